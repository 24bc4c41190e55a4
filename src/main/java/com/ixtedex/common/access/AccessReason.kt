package com.ixtedex.common.access

/**
 * Why a video cannot be played by the current user.
 */
enum class AccessReason { NEEDS_PREMIUM, NEEDS_REGISTRATION, NO_ACCESS }
