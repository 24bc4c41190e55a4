/*
 * Builds the caption preset table in the video test app's database and checks two paths. In the
 * first, the layout handler's setup leaves presets 1 to 4 with only the first selected and hands
 * that one to the style delegate; a click in the settings model's styles view then moves the
 * selection. In the second, a caption style is built from a preset, either outlined or plain.
 */
package com.ixtedex.video

import android.graphics.Color
import android.view.View
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.ixtedex.video.subtitles.SubtitleLayoutHandler
import com.ixtedex.video.subtitles.SubtitleStyleDelegate
import com.ixtedex.video.subtitles.models.Language
import com.ixtedex.video.subtitles.models.MediaTracks
import com.ixtedex.video.subtitles.models.SubtitleStylePreset
import com.ixtedex.video.subtitles.presets.CaptionUtils
import com.ixtedex.video.subtitles.settings.SubtitleListModel
import com.ixtedex.video.subtitles.settings.language.LanguageListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rx.subscriptions.CompositeSubscription

/** The caption presets of a new database, choosing one in the settings, and the style the player gets from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VideoTestApp::class)
class SubtitlePresetsTest {

    private val app = RuntimeEnvironment.getApplication() as VideoTestApp
    /**
     * Every preset the delegate receives, in order; the tests read only the last entry, the one
     * the player would show now.
     */
    private val applied = mutableListOf<SubtitleStylePreset>()

    /**
     * Reads the whole preset table by blocking on the query's first emission, so each call sees
     * the rows as they stand at that moment.
     */
    private fun presets(): List<SubtitleStylePreset> =
            app.database.createQuery("subtitle_syle_presets", "SELECT * FROM subtitle_syle_presets")
                    .mapToList(SubtitleStylePreset.MAPPER).toBlocking().first()

    @Test
    fun choosingAPresetSelectsOnlyItAndThePlayerRestylesItsCaptions() {
        // The handler is set up before any read, and its delegate records each preset it is asked
        // to apply.
        SubtitleLayoutHandler(app.database, CompositeSubscription(), object : SubtitleStyleDelegate {
            override fun setStyle(subtitleStylePreset: SubtitleStylePreset) { applied += subtitleStylePreset }
            override val subtitleView: View = View(app)
        }).setupLayout()
        val initial = presets()
        assertEquals(listOf(1L, 2L, 3L, 4L), initial.map { it.id })
        assertEquals(listOf(1L), initial.filter { it.isSelected }.map { it.id })
        assertEquals(1L, applied.last().id)

        val subtitles = LanguageListAdapter(MediaTracks.Factory.forSubtitle(emptyList()), Language.OFF)
        val settings = SubtitleListModel(subtitles, null, app.resources, initial, app.database, app)
        // Index 2 is the third item of the list, so the preset with id 3 is expected to become the
        // only selected one and the last one applied.
        settings.stylesViewModel.getPresetItemEventHandler(2).presetClicked(View(app))

        assertEquals(listOf(3L), presets().filter { it.isSelected }.map { it.id })
        assertEquals(3L, applied.last().id)
    }

    @Test
    fun anOutlineOnlyWhereThePresetHasAStrokeColour() {
        // Destructuring takes the first and third rows in id order, ids 1 and 3, and only the
        // third is expected to carry an outline.
        val (plain, _, outlined) = presets()
        val style = CaptionUtils.createStyle(app, outlined)
        assertEquals(CaptionStyleCompat.EDGE_TYPE_OUTLINE, style.edgeType)
        assertEquals(Color.BLACK, style.edgeColor)
        assertEquals(Color.TRANSPARENT, style.backgroundColor)
        assertEquals(CaptionStyleCompat.EDGE_TYPE_NONE, CaptionUtils.createStyle(app, plain).edgeType)
        assertEquals(Color.WHITE, CaptionUtils.createStyle(app, plain).foregroundColor)
    }
}
