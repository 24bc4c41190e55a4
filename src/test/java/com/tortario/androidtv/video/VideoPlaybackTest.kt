package com.tortario.androidtv.video

import android.view.View
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.ListRow
import com.boomerang.androidtv.AppHost
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixtedex.common.models.api5.UserHistoryEpisode
import com.tortario.androidtv.account.login.DeviceLoginFragment
import com.tortario.androidtv.account.login.LoginActivity
import com.tortario.androidtv.home.HomeActivity
import com.tortario.androidtv.home.HomeFragment
import com.boomerang.androidtv.LocalServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/**
 * A free episode plays from the start with the real ExoPlayer against the local server's stream,
 * the host's clock running ten times as fast as real time: its position moves, a pause reaches the
 * server's video log, at its end the next episode plays and after the series' last one the screen
 * closes; back on Home, Keep Watching holds both.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlaybackTest {

    private val host = AppHost(15000)
    private val app = host.app
    @get:Rule val local = LocalServerRule()
    private val port get() = local.port

    private fun request(path: String, form: String? = null, token: String? = null): String {
        val connection = URL("http://localhost:$port/$path").openConnection() as HttpURLConnection
        token?.let { connection.setRequestProperty("Authorization", "Token $it") }
        if (form != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
        }
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /** The user's history on the server: episode number to position in seconds, for series 105. */
    private fun history(): Map<Int, Int> {
        val token = JsonParser().parse(request("api/users/login", "email=kid@example.com&password=paper-rockets")).asJsonObject["dfs"].asString
        return JsonParser().parse(request("api/5/user/history", token = token)).asJsonArray.map { it as JsonObject }
                .filter { it["series_id"].asInt == 105 }.associate { it["episode_number"].asInt to it["position"].asInt }
    }

    private fun click(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /** A first start whose terms are accepted, then signing in on the device through the bootstrap. */
    private fun signIn() {
        request("api/users/register", "email=kid@example.com&password=paper-rockets")
        host.start(host.launcher())
        val terms = host.start(host.settle()!!)
        click(host.find(terms.window.decorView, "Accept")!!)
        host.settle()
        host.start(host.bootstrapTo(LoginActivity.newIntent(app, null)))
        val login = host.start(host.settle()!!)
        click(host.find(login.window.decorView, "On This Device")!!)
        host.settle { host.fragments(login).lastOrNull { it is GuidedStepSupportFragment } is DeviceLoginFragment }
        val step = host.fragments(login).filterIsInstance<GuidedStepSupportFragment>().last()
        step.actions[0].title = "kid@example.com"
        step.actions[1].title = "paper-rockets"
        step.onGuidedActionClicked(step.actions[2])
        host.start(host.settle()!!)
        assertEquals(HomeActivity::class.java.name, host.settle()!!.component!!.className)
    }

    @Test
    fun aFreeEpisodePlaysPausesThenWatchNextPlaysTheLastEpisodeAndTheScreenCloses() {
        signIn()
        host.start(host.bootstrapTo(TvVideoActivity.newIntent(app, 105, 2)))
        val video = host.start(host.settle()!!) as TvVideoActivity
        val fast = AppHost(40000, speed = 10)
        val brief = AppHost(2000, speed = 10)
        // the screen shows the position, "/" and the duration (m:ss), "--" before they are known
        val position = { host.texts(video.window.decorView).first().split(":").mapNotNull { it.toIntOrNull() }.fold(0) { s, n -> s * 60 + n } }
        fast.settle { position() >= 20 }
        assertEquals(listOf("/", "1:30"), host.texts(video.window.decorView).drop(1))

        video.controlGlue.pause()
        brief.settle { false }
        val paused = video.controlGlue.currentPosition / 1000
        assertTrue(paused >= 20)
        brief.settle { false }
        assertEquals(paused, video.controlGlue.currentPosition / 1000)
        assertEquals(paused.toInt(), history()[2])

        video.controlGlue.play()
        fast.settle { video.isFinishing }
        assertTrue(video.isFinishing)
        assertEquals(mapOf(3 to 90, 2 to 90), history())

        val home = host.start(HomeActivity.newIntent(app))
        val fragment = host.fragments(home).filterIsInstance<HomeFragment>().first()
        val keepWatching = { (0 until (fragment.adapter?.size() ?: 0)).mapNotNull { fragment.adapter[it] as? ListRow }.firstOrNull { it.headerItem?.name == "Keep Watching" } }
        host.settle { keepWatching() != null }
        val row = keepWatching()!!.adapter
        assertEquals(listOf("Midnight Fridge", "Picnic Panic"), (0 until row.size()).mapNotNull { (row[it] as? UserHistoryEpisode)?.episodeTitle })
    }
}
