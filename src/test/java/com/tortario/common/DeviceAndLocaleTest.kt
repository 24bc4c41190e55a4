/*
 * Covers two device helpers on the Robolectric application. One is the app-language choice, which
 * is stored and applied again through LocaleHelper.onAttach. The other is the advertising info
 * read from the secure settings when Play services give none.
 */
package com.tortario.common

import android.provider.Settings
import com.tortario.common.device.SecureSettingsHelper
import com.tortario.common.google.GooglePlayServicesHelper
import com.tortario.common.locale.AppLanguageHelper
import com.tortario.common.locale.Language
import com.tortario.common.locale.LocaleHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DeviceAndLocaleTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun chosenLanguageIsStoredAndAppliedToEachScreen() {
        val helper = AppLanguageHelper(app)
        // English counts as selected before any choice is stored.
        assertTrue(helper.isLanguageSelected(Language.ENGLISH))

        helper.setSelectedLanguage(Locale("es"))

        assertTrue(helper.isLanguageSelected(Language.SPANISH))
        // onAttach returns a context whose configuration carries the stored language.
        assertEquals("es", LocaleHelper.onAttach(app).resources.configuration.locales[0].language)
    }

    @Test
    fun withoutPlayServicesTheAdvertisingIdComesFromSecureSettingsElseZero() {
        // With no value in the secure setting, the id is "0" and tracking reads as disabled.
        val playServices = GooglePlayServicesHelper(app, SecureSettingsHelper(app))
        playServices.getAdvertisingInfo().run {
            assertEquals("0", id)
            assertFalse(trackingEnabled)
        }

        // Once the secure setting holds a value, that value becomes the id and tracking reads as
        // enabled.
        Settings.Secure.putString(app.contentResolver, "advertising_id", "ad-1")
        playServices.getAdvertisingInfo().run {
            assertEquals("ad-1", id)
            assertTrue(trackingEnabled)
        }
    }
}
