package com.tortario.boomerang.common.analytics

/**
 * Sends who the user is (and their language and subscription) to analytics again, after any of it
 * changed.
 */
interface IdentityHelper {
    fun updateIdentity()
}
