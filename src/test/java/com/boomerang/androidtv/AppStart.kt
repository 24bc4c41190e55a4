package com.boomerang.androidtv

import android.content.Intent
import android.graphics.BitmapFactory
import android.media.tv.TvContract
import android.net.Uri
import androidx.leanback.app.SearchSupportFragment
import com.segment.analytics.Analytics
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
 * -Dcatalog=FILE runs the local server on another catalog (the shipped catalog.json by default).
 * At the end it prints the analytics messages that Segment delivered to the local server.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    private val host = AppHost(Integer.getInteger("wait", 8000).toLong(), Integer.getInteger("speed", 1).toLong())

    @Test
    fun start() {
        val server = LocalServer(System.getProperty("catalog"))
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
            printHomeChannel()
            printSegment(server)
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
                host.click(button)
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

    /** The app's channel on the TV home screen, as the host's TV provider holds it: title, logo and programs. */
    private fun printHomeChannel() {
        val resolver = host.app.contentResolver
        fun rows(uri: Uri, vararg columns: String) = resolver.query(uri, columns, null, null, null)!!.use { c ->
            generateSequence { if (c.moveToNext()) columns.indices.map { c.getString(it) } else null }.toList()
        }
        host.settle { rows(TvContract.PreviewPrograms.CONTENT_URI, "_id").isNotEmpty() }
        for ((id, name, browsable) in rows(TvContract.Channels.CONTENT_URI, "_id", "display_name", "browsable")) {
            val logo = runCatching { resolver.openInputStream(TvContract.buildChannelLogoUri(id.toLong()))!!.use { BitmapFactory.decodeStream(it) } }.getOrNull()
            println("== TV home channel $id: $name${if (browsable == "1") " (browsable)" else ""}, logo ${logo?.run { "${width}x$height" }}")
            for ((title, intent) in rows(TvContract.buildPreviewProgramsUriForChannel(id.toLong()), "title", "intent_uri")) {
                println("   $title -> ${Intent.parseUri(intent, Intent.URI_INTENT_SCHEME).component?.className}")
            }
        }
    }

    /** What Segment delivered to the local server once its queue is flushed, as its own timer does every 30 s. */
    private fun printSegment(server: LocalServer) {
        val before = server.segment.messages().size
        Analytics.with(host.app).flush()
        host.settle { server.segment.messages().size > before }
        println("== Segment (received by the local server)")
        for (m in server.segment.messages()) {
            val context = m.getAsJsonObject("context")
            println("   ${m["type"].asString} ${(m["event"] ?: m["name"] ?: m["userId"])?.asString ?: ""}" +
                    " session_id=${context["session_id"]} deviceType=${context["deviceType"]?.asString}" +
                    (m.getAsJsonObject("traits")?.let { " do_not_sell=${it["do_not_sell"]}" } ?: ""))
        }
    }
}
