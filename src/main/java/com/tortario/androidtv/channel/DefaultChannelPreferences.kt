package com.tortario.androidtv.channel

import android.content.Context

/**
 * The id of the preview channel this app created, kept so that later runs update it instead of
 * inserting another one.
 */
object DefaultChannelPreferences {
    private const val PREFS_NAME = "default_channel"
    private const val KEY_CHANNEL_ID = "channel_id"

    fun getChannelId(context: Context): Long? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return if (prefs.contains(KEY_CHANNEL_ID)) prefs.getLong(KEY_CHANNEL_ID, 0) else null
    }

    fun setChannelId(context: Context, channelId: Long) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putLong(KEY_CHANNEL_ID, channelId).apply()
    }
}
