/*
 * Drives two bootstrap starts through Robolectric and reads back what they wrote to the host's TV
 * provider, using the shared rows helper for both the channel table and the preview programs of
 * channel 1. Each start is followed by host.settle with a condition over those rows, because the
 * programs are checked only once the populate job has written them. Between the two starts the
 * test registers and signs in through the app's own component. The second start therefore sees a
 * session token, and the assertions of the second pass depend on that order.
 */
package com.tortario.androidtv.channel

import android.content.Intent
import android.graphics.BitmapFactory
import android.media.tv.TvContract
import android.net.Uri
import com.boomerang.androidtv.AppHost
import com.boomerang.androidtv.R
import com.soltanex.android.tv.App
import com.soltanex.android.tv.bootstrap.BootstrapActivity
import com.tortario.androidtv.video.TvVideoActivity
import com.boomerang.androidtv.LocalServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's channel on the TV home screen, as the bootstrap makes it on the host's TV provider: a
 * first start adds the channel with the signed-out title and logo, and its populate job fills it
 * with the configured collection's episodes; after a sign-in the next start updates the channel.
 */
@RunWith(RobolectricTestRunner::class)
class HomeChannelTest {

    private val host = AppHost()
    private val app = host.app
    @get:Rule val local = LocalServerRule()

    /**
     * Queries the resolver with just the given projection and turns each cursor row into a list of
     * strings in column order, so rows compare directly with nested lists; an empty cursor gives
     * an empty list. The cursor is closed by use even when a later step throws, and the !! fails
     * the test if the provider returns no cursor.
     */
    private fun rows(uri: Uri, vararg columns: String) = app.contentResolver.query(uri, columns, null, null, null)!!.use { c ->
        generateSequence { if (c.moveToNext()) columns.indices.map { c.getString(it) } else null }.toList()
    }

    /**
     * Every channel row as id, name and browsable flag strings; the asserts expect exactly one row
     * with id 1, which programs() and the logo URI assume.
     */
    private fun channel() = rows(TvContract.Channels.CONTENT_URI, "_id", "display_name", "browsable")

    /**
     * Preview programs of channel 1 only, each with its title and the intent URI it opens.
     */
    private fun programs() = rows(TvContract.buildPreviewProgramsUriForChannel(1), "title", "intent_uri")

    /**
     * Decodes the logo stored for channel 1 and compares it pixel by pixel, via sameAs, with the
     * decoded ic_free drawable.
     */
    private fun assertLogoIsFree() {
        val logo = app.contentResolver.openInputStream(TvContract.buildChannelLogoUri(1))!!.use { BitmapFactory.decodeStream(it) }
        assertTrue(logo.sameAs(BitmapFactory.decodeResource(app.resources, R.drawable.ic_free)))
    }

    @Test
    fun firstStartFillsTheChannelAndASignedInStartRetitlesIt() {
        // First start, with no session yet, so the channel gets the signed-out title.
        Robolectric.buildActivity(BootstrapActivity::class.java, host.launcher()).setup()
        // Polls until at least one program exists; checking earlier could see an empty channel.
        host.settle { programs().isNotEmpty() }
        assertEquals(listOf(listOf("1", "Watch Free Episodes", "1")), channel())
        assertLogoIsFree()
        // the episodes of free-episode-playlist (stubs/server/localserver/catalog.json), each opening the video screen
        assertEquals(listOf("Lift-Off", "Boiling Point", "The Missing Dewdrop", "The Last Cookie"), programs().map { it[0] })
        // The program's intent_uri is an intent: URI, and parsing it recovers the component and
        // the series and episode extras; 0 would mean an extra is missing.
        val intent = Intent.parseUri(programs()[0][1], Intent.URI_INTENT_SCHEME)
        assertEquals(listOf(TvVideoActivity::class.java.name, 101, 1),
                listOf(intent.component!!.className, intent.getIntExtra("series_id", 0), intent.getIntExtra("episode_id", 0)))

        val component = App.get(app).appComponent()
        // Registers on the local server, then logs in and stores the returned session so that the
        // next bootstrap start runs signed in.
        component.userApi().registerWithEmailAndOptInV2("kid@example.com", "secret1", false, null, false, null, null,
                null, null, null, null, null, null).blockingAwait()
        component.userSessionManager().sessionToken = component.userApi().loginWithEmail("kid@example.com", "secret1").toBlocking().value().user.session
        Robolectric.buildActivity(BootstrapActivity::class.java, host.launcher()).setup()
        // Waits until the programs have been replaced, which it detects by the first title
        // becoming the signed-in collection's first episode; the channel row still has id 1, so it
        // was updated, not added.
        host.settle { programs().firstOrNull()?.get(0) == "Power Down" }
        assertEquals(listOf(listOf("1", "New This Month", "1")), channel())
        assertLogoIsFree()
        assertEquals(listOf("Power Down", "Storm Fold", "Midnight Fridge"), programs().map { it[0] })
    }
}
