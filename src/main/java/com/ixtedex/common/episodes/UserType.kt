package com.ixtedex.common.episodes

/**
 * The kind of viewer, by what their session allows.
 */
enum class UserType { ANONYMOUS, REGISTERED, PREMIUM }
