package com.ixtedex.video.subtitles.settings

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableInt
import com.ixtedex.video.subtitles.models.SubtitleStylePreset
import com.ixtedex.video.subtitles.presets.SubtitleStylesViewModel
import com.ixtedex.video.subtitles.settings.language.LanguageListAdapter
import com.ixtedex.video.subtitles.settings.language.MediaTrackLanguageViewModel
import com.squareup.sqlbrite.BriteDatabase

/**
 * State of the subtitle settings dialog: which tab is open (subtitle language, audio language,
 * caption style, outline), the lists behind them and the style presets. The active tab's label is
 * bold.
 */
class SubtitleListModel(
        subtitleAdapter: LanguageListAdapter,
        audioAdapter: LanguageListAdapter?,
        private val resources: Resources,
        presets: List<SubtitleStylePreset>,
        briteDatabase: BriteDatabase,
        context: Context
) : BaseObservable() {

    enum class Tab { FONT, BACKGROUND, COLOR, SIZE, EDGE }

    private var tab = Tab.FONT
    private var settingsVisible = true

    val fontViewModel = MediaTrackLanguageViewModel(subtitleAdapter)
    val colorViewModel = audioAdapter?.let { MediaTrackLanguageViewModel(it) }
    val languageViewModel: MediaTrackLanguageViewModel
        get() = fontViewModel

    @get:Bindable
    val stylesViewModel = SubtitleStylesViewModel(context, presets, briteDatabase, this)

    val edgeVisibility = ObservableInt(View.GONE)

    fun select(newTab: Tab) {
        tab = newTab
        edgeVisibility.set(visibleIf(tab == Tab.EDGE))
        notifyChange()
    }

    fun setPresets(presets: List<SubtitleStylePreset>) = stylesViewModel.setNewStylePresets(presets)

    /**
     * The tabs are hidden while a preset is edited.
     */
    fun setSettingsVisible(visible: Boolean) {
        settingsVisible = visible
        notifyChange()
    }

    fun getVisibility() = visibleIf(settingsVisible)

    fun isFontActivated() = tab == Tab.FONT

    fun isBackgroundActivated() = tab == Tab.BACKGROUND

    fun isColorActivated() = tab == Tab.COLOR

    fun isBackgroundVisible() = colorViewModel != null

    fun getFontTypeface(): Typeface = typeface(isFontActivated())

    fun getBackgroundTypeface(): Typeface = typeface(isBackgroundActivated())

    fun getColorTypeface(): Typeface = typeface(isColorActivated())

    fun getFontListVisibility() = visibleIf(settingsVisible && tab == Tab.FONT)

    /** The audio languages, under either the background or the colour tab. */
    fun getColorListVisibility() = visibleIf(settingsVisible && colorViewModel != null && (tab == Tab.COLOR || tab == Tab.BACKGROUND))

    fun getSizeVisibility() = visibleIf(tab == Tab.SIZE)

    private fun typeface(active: Boolean): Typeface = if (active) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE
}
