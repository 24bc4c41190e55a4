package com.boomerang.androidtv

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.SearchSupportFragment
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URI

/**
 * Starts the app the way its host does: Robolectric launches the launcher activity of the manifest
 * with the real App, against the local server (stubs/server) at the URL that the app reads
 * (boomerang.server.url), and prints screen by screen the activity shown and its visible texts.
 * Not part of the test suite (its name ends in no "Test"); README.md gives the command.
 * -Dscreen= opens a named screen through the app's own intents, handed to the bootstrap as its
 * pending intent: home, search:QUERY, series:ID, video:SERIES_ID:EPISODE_ID, login, agegate,
 * premium, settings. -Dclick=TEXT clicks the view with that text on a screen that waits for the user
 * (e.g. Accept on the terms of a first start).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        val url = URI(System.getProperty("boomerang.server.url", BuildConfig.SERVER_URL))
        val server = LocalServer()
        server.start(url.port)
        try {
            val screen = System.getProperty("screen", "").split(":")
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
                    ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER).setPackage(app.packageName)
                            .let { app.packageManager.queryIntentActivities(it, 0).first().activityInfo }
                            .let { Intent().setClassName(it.packageName, it.name) }
            val target = if (screen[0].isEmpty()) null else intentFor(screen)
            var intent: Intent? = if (target == null) launch else
                call("com.soltanex.android.tv.bootstrap.BootstrapActivity", "newIntent", app,
                        PendingIntent.getActivity(app, 0, target, PendingIntent.FLAG_IMMUTABLE))
            var n = 0
            while (intent != null && n < Integer.getInteger("screens", 8)) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<out Activity>
                val activity = Robolectric.buildActivity(cls, intent).setup().get()
                if (target != null && screen[0] == "search" && cls.name == target.component!!.className) {
                    settle { false }
                    fragments(activity).filterIsInstance<SearchSupportFragment>().firstOrNull()?.setSearchQuery(screen.getOrElse(1) { "" }, true)
                }
                var next = settle { shadowOf(app).peekNextStartedActivity() != null || activity.isFinishing }
                val click = if (next == null) find(activity.window.decorView, System.getProperty("click", "")) else null
                if (click != null) {
                    println("   (click: ${System.getProperty("click")})")
                    click.performClick()
                    next = settle { shadowOf(app).peekNextStartedActivity() != null || activity.isFinishing }
                }
                println("== Screen ${++n}: ${activity.javaClass.name}${if (activity.isFinishing) " (finished)" else ""}")
                texts(activity.window.decorView).forEach { println("   $it") }
                intent = next
            }
        } finally {
            server.stop()
        }
    }

    /** Runs the main looper while the app works on its background threads and the server answers. */
    private fun settle(done: () -> Boolean): Intent? {
        val end = System.currentTimeMillis() + Integer.getInteger("wait", 8000)
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    private fun intentFor(screen: List<String>): Intent {
        val ctx: Context = app
        return when (screen[0]) {
            "home" -> call("com.tortario.androidtv.home.HomeActivity", "newIntent", ctx)
            "search" -> call("com.tortario.androidtv.search.SearchActivity", "newIntent", ctx)
            "series" -> call("com.tortario.androidtv.series.details.load.LoadSeriesDetailActivity", "newIntent", ctx, screen[1].toInt())
            "video" -> call("com.tortario.androidtv.video.TvVideoActivity", "newIntent", ctx, screen[1].toInt(), screen[2].toInt(), null, null, null)
            "login" -> call("com.tortario.androidtv.account.login.LoginActivity", "newIntent", ctx, null)
            "agegate" -> call("com.soltanex.android.tv.gates.AgeGateActivity", "newIntent", ctx,
                    PendingIntent.getActivity(ctx, 0, intentFor(listOf("home")), PendingIntent.FLAG_IMMUTABLE), null)
            "premium" -> call("com.soltanex.android.tv.premium.PremiumActivity", "newIntent", ctx)
            "settings" -> call("com.soltanex.android.tv.settings.BoomAtvAccountOptionsActivity", "newIntent", ctx, 0)
            else -> throw IllegalArgumentException("unknown screen ${screen[0]}")
        }
    }

    /** Calls an intent factory of the app (a companion, object or static method) by name and argument count. */
    private fun call(className: String, name: String, vararg args: Any?): Intent {
        val cls = Class.forName(className)
        val holder = listOf("Companion", "INSTANCE").firstNotNullOfOrNull { runCatching { cls.getField(it).get(null) }.getOrNull() }
        val method = listOfNotNull(holder?.javaClass, cls).flatMap { it.methods.toList() }.first { m ->
            m.name == name && m.parameterTypes.size == args.size &&
                    m.parameterTypes.zip(args).all { (type, arg) -> arg == null || type.isPrimitive || type.isInstance(arg) }
        }
        return method.invoke(if (java.lang.reflect.Modifier.isStatic(method.modifiers)) null else holder, *args) as Intent
    }

    private fun fragments(activity: Activity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return (activity as? FragmentActivity)?.let { all(it.supportFragmentManager.fragments) } ?: emptyList()
    }

    /** The shown view that carries the given text, or that holds a TextView with it. */
    private fun find(view: View, text: String): View? = when {
        text.isEmpty() || !view.isShown -> null
        view is TextView && view.text?.toString()?.trim() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
