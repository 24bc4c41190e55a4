package com.ixtedex.common.episodes

/**
 * What a viewer meets in front of scheduled content.
 */
enum class WallResolution { ALLOWED, NEEDS_PREMIUM, NEEDS_REGISTRATION, NO_ACCESS, ACCESS_IN_FUTURE }
