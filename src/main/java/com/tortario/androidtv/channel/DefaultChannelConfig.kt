package com.tortario.androidtv.channel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtedex.common.optional.Optional
import com.ixtedex.common.session.UserSession

/**
 * The home-screen preview channel of the branded app: its title, logo and collection for each kind
 * of user (anonymous, registered, premium), and how often its programs are refreshed.
 */
interface DefaultChannelConfig {
    @DrawableRes fun anonymousIconResId(): Int
    @StringRes fun anonymousTitleResId(): Int
    fun anonymousCollectionSlug(): String
    @DrawableRes fun registeredIconResId(): Int
    @StringRes fun registeredTitleResId(): Int
    fun registeredCollectionSlug(): String
    @DrawableRes fun premiumIconResId(): Int
    @StringRes fun premiumTitleResId(): Int
    fun premiumCollectionSlug(): String
    fun updateFrequency(): Long

    val updateIntervalMillis: Long
        get() = updateFrequency()

    @StringRes
    fun getTitleRes(userSession: Optional<UserSession>): Int = when (userType(userSession)) {
        UserType.PREMIUM -> premiumTitleResId()
        UserType.REGISTERED -> registeredTitleResId()
        UserType.ANONYMOUS -> anonymousTitleResId()
    }

    @DrawableRes
    fun getLogoRes(userSession: Optional<UserSession>): Int = when (userType(userSession)) {
        UserType.PREMIUM -> premiumIconResId()
        UserType.REGISTERED -> registeredIconResId()
        UserType.ANONYMOUS -> anonymousIconResId()
    }

    fun getCollectionSlug(userSession: Optional<UserSession>): String = when (userType(userSession)) {
        UserType.PREMIUM -> premiumCollectionSlug()
        UserType.REGISTERED -> registeredCollectionSlug()
        UserType.ANONYMOUS -> anonymousCollectionSlug()
    }

    /**
     * A premium user counts as premium whether logged in or not; no session counts as anonymous.
     */
    fun userType(userSession: Optional<UserSession>): UserType {
        val session = userSession.orNull()
        return when {
            session == null -> UserType.ANONYMOUS
            session.isUserPremium -> UserType.PREMIUM
            session.isLoggedIn -> UserType.REGISTERED
            else -> UserType.ANONYMOUS
        }
    }

    enum class UserType { ANONYMOUS, REGISTERED, PREMIUM }
}
