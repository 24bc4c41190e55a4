package com.ixtedex.common.access

/**
 * Why content cannot be played.
 */
enum class AccessReason { NEEDS_PREMIUM, NEEDS_REGISTRATION, NO_ACCESS }
