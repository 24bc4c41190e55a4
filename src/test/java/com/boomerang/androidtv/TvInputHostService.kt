package com.boomerang.androidtv

import android.content.ContentValues
import android.content.Context
import android.media.tv.ITvInputManager
import android.media.tv.TvContract
import android.media.tv.TvInputInfo
import android.net.Uri
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.util.ReflectionHelpers

/**
 * The host's tv_input service, which a TV device has and Robolectric lacks: it lists no TV inputs,
 * and grants an app's request to show its channel on the home screen as the home screen does for
 * an app's first channel, by making the channel browsable in the TV provider. AppHost publishes it.
 */
class TvInputHostService(private val context: Context) {

    fun getTvInputList(@Suppress("UNUSED_PARAMETER") userId: Int): List<TvInputInfo> = emptyList()

    fun requestChannelBrowsable(channelUri: Uri, @Suppress("UNUSED_PARAMETER") userId: Int) {
        context.contentResolver.update(channelUri, ContentValues().apply { put(TvContract.Channels.COLUMN_BROWSABLE, 1) }, null, null)
    }

    companion object {
        /** Publishes the service under Context.TV_INPUT_SERVICE; calls it does not answer do nothing. */
        fun publish(context: Context) = ShadowServiceManager.addBinderService(Context.TV_INPUT_SERVICE, ITvInputManager::class.java,
                ReflectionHelpers.createDelegatingProxy(ITvInputManager::class.java, TvInputHostService(context)))
    }
}
