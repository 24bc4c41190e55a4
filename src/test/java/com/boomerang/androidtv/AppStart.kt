package com.boomerang.androidtv

import android.content.Intent
import androidx.leanback.app.SearchSupportFragment
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URI

/**
 * Starts the app the way its host does: Robolectric launches the launcher activity of the manifest
 * with the real App, against the local server (stubs/server) at the URL that the app reads
 * (boomerang.server.url), and prints screen by screen the activity shown and its visible texts.
 * Not part of the test suite (its name ends in no "Test"); README.md gives the command.
 * -Dscreen= opens a named screen through the app's own intents, handed to the bootstrap as its
 * pending intent after a first start whose terms are accepted: home, search:QUERY, series:ID,
 * video:SERIES_ID:EPISODE_ID, login, agegate, premium, settings. -Dclick=TEXT clicks the view with
 * that text on a screen that waits for the user (e.g. Accept on the terms of a first start).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    private val host = AppHost(Integer.getInteger("wait", 8000).toLong(), Integer.getInteger("speed", 1).toLong())

    @Test
    fun start() {
        val server = LocalServer()
        server.start(URI(System.getProperty("boomerang.server.url", BuildConfig.SERVER_URL)).port)
        try {
            val screen = System.getProperty("screen", "").split(":")
            if (screen[0].isEmpty()) {
                follow(host.launcher(), System.getProperty("click", ""))
            } else {
                println("== (first start: the terms are accepted)")
                follow(host.launcher(), "Accept", quiet = true)
                follow(host.bootstrapTo(host.screen(screen)), System.getProperty("click", ""), screen)
            }
        } finally {
            server.stop()
        }
    }

    private fun follow(first: Intent, click: String, screen: List<String> = emptyList(), quiet: Boolean = false) {
        var intent: Intent? = first
        var n = 0
        while (intent != null && n < Integer.getInteger("screens", 8)) {
            val activity = host.start(intent)
            if (screen.firstOrNull() == "search" && intent.component!!.className.endsWith(".SearchActivity")) {
                host.settle { false }
                host.fragments(activity).filterIsInstance<SearchSupportFragment>().firstOrNull()?.setSearchQuery(screen.getOrElse(1) { "" }, true)
            }
            var next = host.settle()
            val button = if (next == null) host.find(activity.window.decorView, click) else null
            if (button != null) {
                if (!quiet) println("   (click: $click)")
                button.performClick()
                next = host.settle()
            }
            n++
            if (!quiet) {
                println("== Screen $n: ${activity.javaClass.name}${if (activity.isFinishing) " (finished)" else ""}")
                host.texts(activity.window.decorView).forEach { println("   $it") }
            }
            // after a first start the program rests on Home
            if (quiet && activity.javaClass.name.endsWith(".HomeActivity")) return
            intent = next
        }
    }
}
