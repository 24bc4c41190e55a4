/*
 * Reads the stored channel id, asks the API for the first page of the collection
 * DefaultChannelConfig picks for the current session, and on success deletes the channel's preview
 * programs and inserts one per episode. The request runs asynchronously, so onStartJob returns
 * true and the subscription ends the job with jobFinished: without a reschedule on success, with
 * one on error. onStopJob cancels the pending request.
 */
package com.tortario.androidtv.channel

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.ContentValues
import android.content.Intent
import android.media.tv.TvContract
import com.ixtedex.common.rx2.scheduleInBackground
import com.tortario.androidtv.CommonTvApp
import com.tortario.androidtv.video.TvVideoActivity
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.EpisodeItem
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Fills the default preview channel with the episodes of the collection for the current kind of
 * user, replacing the programs it had. Does nothing until the channel exists.
 */
class PopulateDefaultChannelJob : JobService() {

    /**
     * Holds the request so onStopJob can cancel it.
     */
    private val disposables = CompositeDisposable()

    override fun onStartJob(params: JobParameters): Boolean {
        // Returning false tells the system the job is already done.
        val channelId = DefaultChannelPreferences.getChannelId(this) ?: return false
        val appComponent = CommonTvApp.get(this).appComponent()
        val slug = appComponent.defaultChannelConfig().getCollectionSlug(appComponent.userSession())
        val imageAssetBuilder = appComponent.imageAssetBuilder()

        disposables.add(appComponent.api5().getMixedCollectionItems(slug, 1)
                .scheduleInBackground()
                .subscribe({ page ->
                    val episodes = page.items.mapNotNull { (it as? EpisodeItem)?.episode ?: it as? Episode }
                    // Deleting first leaves only this page's episodes; a page without episodes
                    // leaves the channel empty.
                    contentResolver.delete(TvContract.buildPreviewProgramsUriForChannel(channelId), null, null)
                    episodes.forEach { episode ->
                        val intent = TvVideoActivity.newIntent(this, episode.seriesId, episode.episodeNumber)
                        val values = ContentValues().apply {
                            put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId)
                            put(TvContract.PreviewPrograms.COLUMN_TYPE, TvContract.PreviewPrograms.TYPE_TV_EPISODE)
                            put(TvContract.PreviewPrograms.COLUMN_TITLE, episode.title)
                            put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI,
                                    imageAssetBuilder.episode(episode.seriesId, episode.episodeNumber))
                            // URI_INTENT_SCHEME turns the intent into a URI that the launcher can
                            // parse back into the intent.
                            put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, intent.toUri(Intent.URI_INTENT_SCHEME))
                        }
                        contentResolver.insert(TvContract.PreviewPrograms.CONTENT_URI, values)
                    }
                    Timber.d("Populated default channel with ${episodes.size} programs")
                    jobFinished(params, false)
                }, {
                    Timber.e(it, "Failed to populate default channel")
                    // true asks the system to run the job again later.
                    jobFinished(params, true)
                }))
        // true keeps the job running until a jobFinished call.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        disposables.clear()
        // true asks the system to reschedule the stopped job.
        return true
    }
}
