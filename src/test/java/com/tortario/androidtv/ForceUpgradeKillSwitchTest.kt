/*
 * Checks how KillSwitchHelper supplies the text of the upgrade screen. ForceUpgradeViewModel shows
 * string resources chosen by its forced flag until metadata is set on the helper; after that, the
 * metadata's header and body replace them. The metadata is kept in the given SharedPreferences, so
 * a helper created later reads it back. The language selected in AppLanguageHelper decides whether
 * a key's _es variant is used.
 */
package com.tortario.androidtv

import android.app.Activity
import android.content.Context
import com.tortario.androidtv.forceupgrade.ForceUpgradeViewModel
import com.tortario.androidtv.forceupgrade.KillSwitchHelper
import com.tortario.common.locale.AppLanguageHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ForceUpgradeKillSwitchTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("kill_switch_test", Context.MODE_PRIVATE)
    private val languageHelper = AppLanguageHelper(app)
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).get()

    @Test
    fun upgradeScreenShowsTheKillSwitchTextElseTheForcedOrNagText() {
        val killSwitch = KillSwitchHelper(languageHelper, prefs)
        // With no metadata saved, a forced view model (true) gives the force-upgrade header, and a
        // non-forced one (false) gives the nag subheader.
        assertEquals(activity.getString(R.string.force_upgrade_header), ForceUpgradeViewModel(activity, true, killSwitch).getHeader())
        assertEquals(activity.getString(R.string.nag_upgrade_subheader), ForceUpgradeViewModel(activity, false, killSwitch).getBodyText())

        killSwitch.setKillSwitchMetadata(mapOf("header" to "Update now", "body" to "This version is retired"))

        // A new view model over the same helper shows the metadata values, even though it is not
        // forced.
        val viewModel = ForceUpgradeViewModel(activity, false, killSwitch)
        assertEquals("Update now", viewModel.getHeader())
        assertEquals("This version is retired", viewModel.getBodyText())
    }

    @Test
    fun overridesAreKeptInPreferencesAndTheSpanishVariantWinsWhenSpanishIsSelected() {
        KillSwitchHelper(languageHelper, prefs).setKillSwitchMetadata(mapOf(
                "header" to "Update", "header_es" to "Actualiza", "bg_color" to "#000000",
                "header_font_size" to "18.5", "body_font_size" to "large"))

        // A new helper (a later start of the app) reads what the first one saved.
        val killSwitch = KillSwitchHelper(languageHelper, prefs)
        assertEquals("Update", killSwitch.getHeader())
        // Font sizes are parsed from the strings: "18.5" gives 18.5f, while "large" is not a
        // number and gives 0f. No image_url was ever set, so its getter gives null.
        assertEquals(18.5f, killSwitch.getHeaderFontSize())
        assertEquals(0f, killSwitch.getBodyFontSize())
        assertNull(killSwitch.getImageUrl())

        languageHelper.setSelectedLanguage(Locale("es"))
        assertEquals("Actualiza", killSwitch.getHeader())
        // Without a Spanish variant the plain value is used.
        assertEquals("#000000", killSwitch.getBgColor())
    }
}
