/*
 * Shows a Leanback guided-step picker for a video's tracks, as either captions or audio depending
 * on which factory created it. The factory stores the tracks and a choice type of 1 or 2 in the
 * fragment arguments, and onCreate copies them into fields. The guidance title and the initially
 * checked row both depend on that type. Each track becomes one checkable row, recorded in
 * actionMap. A click looks the track up, passes it to the hosting activity as a
 * VideoTrackSelectionListener, then presses back to close the step.
 */
package com.tortario.androidtv.video

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import com.ixtedex.video.subtitles.models.Language
import com.ixtedex.video.subtitles.models.Languages
import com.ixtedex.video.subtitles.models.MediaTracks
import com.tortario.androidtv.R

/**
 * A dialog to present the video's audio and captions tracks for selection.
 */
class VideoTrackSelectorDialog : GuidedStepSupportFragment() {

    private lateinit var mediaTracks: MediaTracks
    // 1 for captions tracks, 2 for audio tracks
    private var choiceType = -1

    /**
     * Links each row built in onCreateActions back to its track, so that a click can recover which
     * track was chosen.
     */
    private val actionMap = HashMap<GuidedAction, MediaTracks.Track>()


    override fun onCreate(savedInstanceState: Bundle?) {
        val args = arguments
        if (args != null) {
            // Arguments are read before super.onCreate so the fields are set before the base class
            // starts building the step; without arguments mediaTracks stays uninitialised and
            // reading it throws.
            mediaTracks = args.getParcelable("media_tracks")!!
            choiceType = args.getInt("choice_type")
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        return GuidanceStylist.Guidance(
            if (choiceType == 1)
                resources.getString(R.string.captions)
            else
                resources.getString(R.string.audio),
            "",
            null,
            null
        )
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // Holds the Language currently selected for this choice type, which is compared with each
        // track by code below.
        val currentTrackIdx = (if (choiceType == 1)
            Languages.getSelectedSubtitleLanguage(activity as FragmentActivity)
        else
            Languages.getSelectedAudioLanguage(activity as FragmentActivity))

        mediaTracks.tracks.forEach {
            // Tracks whose language is OFF get the localized off label, and the others show their
            // language name capitalized.
            val name = if (it.language == Language.OFF)
                getString(R.string.off)
            else
                it.language.name.capitalize()

            val action = GuidedAction.Builder(activity)
                .id(it.id.toLong())
                .title(name)
                .checkSetId(GuidedAction.DEFAULT_CHECK_SET_ID)
                .checked(it.language.code?.toLowerCase() == currentTrackIdx.code?.toLowerCase())
                .build()

            actionMap[action] = it
            actions.add(action)

        }
    }

    override fun onProvideTheme(): Int = R.style.DialogGuidedStepStyle

    override fun onGuidedActionClicked(action: GuidedAction) {
        val track = actionMap[action]

        // The host activity must implement VideoTrackSelectionListener, or the click throws
        // instead of dispatching.
        if (activity !is VideoTrackSelectionListener)
            throw IllegalStateException("The current activity must extend VideoTrackSelectionListener")

        // The type is read again from the arguments: 1 goes to the subtitle callback and any other
        // value goes to audio. The track is null if the action is not in actionMap.
        if (arguments?.getInt("choice_type") == 1)
            (activity as VideoTrackSelectionListener).onSubtitleTrackSelected(track)
        else
            (activity as VideoTrackSelectionListener).onAudioTrackSelected(track)

        (activity as FragmentActivity).onBackPressed()
    }

    companion object {

        /**
         * Creates a new instance to present a captions track picker.
         *
         * @param mediaTracks tracks to present for selection
         * @return The picker dialog
         */
        fun newTextTrackPickerInstance(mediaTracks: MediaTracks): VideoTrackSelectorDialog {
            val fragment = VideoTrackSelectorDialog()
            val args = Bundle()

            // Type 1 marks the captions picker; onCreate, onCreateGuidance and
            // onGuidedActionClicked all read it back.
            args.putInt("choice_type", 1)
            args.putParcelable("media_tracks", mediaTracks)
            fragment.arguments = args

            return fragment
        }

        /**
         * Creates a new instance to present an audio track picker.
         *
         * @param mediaTracks tracks to present for selection
         * @return The picker dialog
         */
        fun newAudioTrackPickerInstance(mediaTracks: MediaTracks): VideoTrackSelectorDialog {
            val fragment = VideoTrackSelectorDialog()
            val args = Bundle()

            // Type 2 gives the audio picker, which every check in this class reaches as its
            // non-captions branch.
            args.putInt("choice_type", 2)
            args.putParcelable("media_tracks", mediaTracks)
            fragment.arguments = args

            return fragment
        }


    }
}
