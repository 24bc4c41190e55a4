/*
 * Extends ExoPlayer's DefaultTrackSelector with parameters that cap video at screenSize and prefer
 * the audio and subtitle languages that Languages reports for the application. The parameters are
 * set once on construction and rebuilt by updateTextTrack, which then calls invalidate so the
 * player selects tracks again under them. Text track choice is left to the base class and only
 * logged first.
 */
package com.ixtedex.video.trackselection

import android.app.Application
import android.graphics.Point
import android.util.Pair
import com.ixtedex.video.subtitles.models.Languages
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import timber.log.Timber

class IxteDexTrackSelector(
        private val application: Application,
        val screenSize: Point,
        selectionFactory: ExoTrackSelection.Factory) : DefaultTrackSelector(selectionFactory) {

    init {
        initParams(screenSize)
    }

    private fun initParams(point: Point) {
        // A fresh ParametersBuilder is used, so parameters set elsewhere on this selector are
        // replaced rather than merged.
        setParameters(ParametersBuilder().setMaxVideoSize(point.x, point.y)
            .setPreferredAudioLanguage(Languages.getSelectedAudioLanguage(application).code)
            .setPreferredTextLanguage(Languages.getSelectedSubtitleLanguage(application).code))
    }

    override fun selectTextTrack(
        groups: TrackGroupArray,
        formatSupport: Array<IntArray>,
        params: Parameters,
        selectedAudioLanguage: String?
    ): Pair<ExoTrackSelection.Definition, TextTrackScore>? {
        Timber.d("Selected text track: " + selectedAudioLanguage)
        return super.selectTextTrack(groups, formatSupport, params, selectedAudioLanguage)
    }

    fun updateTextTrack() {
        initParams(screenSize)
        invalidate()
    }

}
