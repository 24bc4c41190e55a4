package com.ixtedex.video.subtitles.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.ixtedex.common.dialogs.DialogResultListener
import com.ixtedex.video.subtitles.models.Languages
import com.ixtedex.video.subtitles.settings.language.LanguageListAdapter

/**
 * Tab clicks of the subtitle settings dialog. A language picked in a list is stored as the
 * subtitle or audio language and reported to the host with its request code.
 */
class SubtitleSettingsHandler(
        subtitleAdapter: LanguageListAdapter,
        audioAdapter: LanguageListAdapter?,
        private val dialog: DialogFragment,
        private val model: SubtitleListModel,
        private val listener: DialogResultListener?
) {

    init {
        subtitleAdapter.onLanguageSelected = { language ->
            Languages.setSelectedSubtitleLanguage(dialog.requireContext(), language)
            listener?.onDialogResult(REQUEST_SUBTITLE_LANGUAGE, Bundle().apply { putParcelable(KEY_LANGUAGE, language) })
        }
        audioAdapter?.onLanguageSelected = { language ->
            Languages.setSelectedAudioLanguage(dialog.requireContext(), language)
            listener?.onDialogResult(REQUEST_AUDIO_LANGUAGE, Bundle().apply { putParcelable(KEY_LANGUAGE, language) })
        }
    }

    fun onFontPressed(view: View) = model.select(SubtitleListModel.Tab.FONT)

    fun onBackgroundPressed(view: View) = model.select(SubtitleListModel.Tab.BACKGROUND)

    fun onColorPressed(view: View) = model.select(SubtitleListModel.Tab.COLOR)

    fun onSizePressed(view: View) = model.select(SubtitleListModel.Tab.SIZE)

    fun onEdgePressed(view: View) = model.select(SubtitleListModel.Tab.EDGE)

    companion object {
        const val REQUEST_SUBTITLE_LANGUAGE = 1
        const val REQUEST_AUDIO_LANGUAGE = 2
        const val KEY_LANGUAGE = "language"
    }
}
