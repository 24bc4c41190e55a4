/*
 * Creates or refreshes the app's Android TV home-screen preview channel, then stores its logo and
 * schedules an update job. The public initialize wraps the real work so that any Throwable is only
 * logged. On the first run, with no stored channel id, a preview channel row is inserted through
 * the content resolver, its id saved in DefaultChannelPreferences, browsing requested and a
 * populate job started. Later runs only rewrite the display name of the stored channel. Both paths
 * then store the logo and schedule the update job, with title and logo resources chosen from the
 * current user session.
 */
package com.tortario.androidtv.channel

import android.app.Application
import android.content.ComponentName
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.ChannelLogoUtils
import androidx.tvprovider.media.tv.TvContractCompat
import com.ixtedex.common.extensions.isNullOrEmpty
import com.tortario.androidtv.CommonTvApp
import com.tortario.androidtv.home.HomeActivity
import com.tortario.androidtv.jobs.Jobs
import timber.log.Timber

class DefaultChannelInitializer(
        private val context: Application
) {
    /**
     * Catching Throwable means a provider error or a bad resource never reaches the caller; it is
     * only logged.
     */
    fun initialize() {
        try {
            initializeInternal()
        } catch (e: Throwable) {
            Timber.e(e, "Failed to initialize default channel")
        }
    }

    private fun initializeInternal() {
        // Preview channels in the TV provider exist only from API 26, so older devices skip
        // everything, including the job scheduling.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Timber.d("Device is pre-oreo, not initializing default channel)")
            return
        }

        val appComponent = CommonTvApp.get(context).appComponent()
        val defaultChannelConfig = appComponent.defaultChannelConfig()
        val currentId = DefaultChannelPreferences.getChannelId(context)
        // The title is picked per user session, so after a session change a later call renames the
        // existing channel through the update branch.
        val channelTitle = context.getString(defaultChannelConfig.getTitleRes(appComponent.userSession()))
        val channelId: Long

        if (currentId == null) {
            Timber.d("Initializing default channel")

            // no channel id has been stored yet, create a new channel.
            val channelUri = createChannel(context, channelTitle)

            // The insert can return no URI; then no id is stored, and the next call tries to
            // create the channel again.
            if (channelUri.isNullOrEmpty()) {
                Timber.w("Failed to create default channel: Content resolver return an invalid URI")
                return
            }

            // parseId reads the trailing numeric path segment, so a URI ending in /channel/42
            // gives 42. The id is saved first, so later calls take the update path even if the
            // steps after this fail.
            channelId = ContentUris.parseId(channelUri!!).apply {
                DefaultChannelPreferences.setChannelId(context, this)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                TvContractCompat.requestChannelBrowsable(context, channelId)
            }

            Jobs.populateDefaultChannel(context)
        } else {
            // The builder carries only the display name, so this update changes only the title and
            // leaves the type, input and app link as they were.
            val channel = Channel.Builder()
                    .setDisplayName(channelTitle)
                    .build()

            val channelUri = TvContractCompat.buildChannelUri(currentId)
            context.contentResolver.update(channelUri, channel.toContentValues(), null, null)

            channelId = currentId
        }

        Timber.d("Updating logo for default channel...")

        // The logo is stored on both paths, so a session change can switch the logo as well as the
        // title.
        if (storeChannelLogo(context, channelId, defaultChannelConfig)) {
            Timber.d("Successfully stored default channel logo")
        } else {
            Timber.w("Failed to store default channel logo")
        }

        Jobs.scheduleDefaultChannelUpdate(context, defaultChannelConfig)
    }

    private fun createChannel(context: Context, channelTitle: String): Uri? {
        val intent = HomeActivity.newIntent(context)
        // The input id ties the channel to the HomeActivity component.
        val inputId = TvContractCompat.buildInputId(ComponentName(context, HomeActivity::class.java))

        val channel = Channel.Builder()
                .setType(TvContractCompat.Channels.TYPE_PREVIEW)
                .setInputId(inputId)
                .setDisplayName(channelTitle)
                .setAppLinkIntentUri(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)))
                .build()

        val channels = context.contentResolver.insert(TvContractCompat.Channels.CONTENT_URI, channel.toContentValues())

        return channels
    }

    /**
     * Stores the default channel logo for the given [channelId].
     *
     * @return `true` if the channel logo was successfully stored;
     *         `false` otherwise
     */
    private fun storeChannelLogo(context: Context, channelId: Long, defaultChannelConfig: DefaultChannelConfig): Boolean {
        val appComponent = CommonTvApp.get(context).appComponent()
        val channelLogo = BitmapFactory.decodeResource(context.resources, defaultChannelConfig.getLogoRes(appComponent.userSession()))

        return ChannelLogoUtils.storeChannelLogo(context, channelId, channelLogo)
    }
}
