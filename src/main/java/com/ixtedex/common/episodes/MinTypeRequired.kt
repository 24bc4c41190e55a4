package com.ixtedex.common.episodes

/**
 * The least kind of viewer that scheduled content admits.
 */
enum class MinTypeRequired { ANONYMOUS, REGISTERED, PREMIUM, NO_ACCESS, ACCESS_IN_FUTURE }
