package com.boomerang.androidtv

import android.app.Activity
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.android.providers.tv.TvProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Collections
import java.util.IdentityHashMap

/**
 * What the device does for the app under Robolectric: starts the activities that the app asks
 * for, runs the main looper while the app works on its threads and the local server answers, and
 * reads what a screen shows. AppStart and the start tests go through it.
 * While it waits, its clock runs as a device's does (Robolectric's clock moves only when the host
 * moves it: delayed handlers and ExoPlayer's playback loop wait on it), [speed] times as fast as
 * real time.
 */
class AppHost(private val wait: Long = 10000, private val speed: Long = 1) {

    val app = RuntimeEnvironment.getApplication()

    /** The launcher activity of the manifest. */
    fun launcher(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** The bootstrap with the given screen as its pending intent, as the app opens a screen itself. */
    fun bootstrapTo(target: Intent): Intent = call("com.soltanex.android.tv.bootstrap.BootstrapActivity", "newIntent", app,
            PendingIntent.getActivity(app, 0, target, PendingIntent.FLAG_IMMUTABLE))

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Runs the main looper until done() or the wait is over; returns the next activity started, if any. */
    fun settle(done: () -> Boolean = { shadowOf(app).peekNextStartedActivity() != null }): Intent? {
        var last = System.currentTimeMillis()
        val end = last + wait
        // runs the main looper with its clock moved on by the real time since the last tick, times speed
        fun tick() {
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((now - last) * speed))
            last = now
        }
        while (System.currentTimeMillis() < end) {
            tick()
            if (done()) break
            Thread.sleep(20)
        }
        tick()
        return shadowOf(app).nextStartedActivity
    }

    /** Calls an intent factory of the app (a companion, object or static method) by name and argument count. */
    fun call(className: String, name: String, vararg args: Any?): Intent {
        val cls = Class.forName(className)
        val holder = listOf("Companion", "INSTANCE").firstNotNullOfOrNull { runCatching { cls.getField(it).get(null) }.getOrNull() }
        val method = listOfNotNull(holder?.javaClass, cls).flatMap { it.methods.toList() }.first { m ->
            m.name == name && m.parameterTypes.size == args.size &&
                    m.parameterTypes.zip(args).all { (type, arg) -> arg == null || type.isPrimitive || type.isInstance(arg) }
        }
        return method.invoke(if (java.lang.reflect.Modifier.isStatic(method.modifiers)) null else holder, *args) as Intent
    }

    /** The intent of a named screen: home, search, series:ID, video:SERIES_ID:EPISODE_ID, login, agegate, premium, settings. */
    fun screen(name: List<String>): Intent {
        val ctx: Context = app
        return when (name[0]) {
            "home" -> call("com.tortario.androidtv.home.HomeActivity", "newIntent", ctx)
            "search" -> call("com.tortario.androidtv.search.SearchActivity", "newIntent", ctx)
            "series" -> call("com.tortario.androidtv.series.details.load.LoadSeriesDetailActivity", "newIntent", ctx, name[1].toInt())
            "video" -> call("com.tortario.androidtv.video.TvVideoActivity", "newIntent", ctx, name[1].toInt(), name[2].toInt(), null, null, null)
            "login" -> call("com.tortario.androidtv.account.login.LoginActivity", "newIntent", ctx, null)
            "agegate" -> call("com.soltanex.android.tv.gates.AgeGateActivity", "newIntent", ctx,
                    PendingIntent.getActivity(ctx, 0, screen(listOf("home")), PendingIntent.FLAG_IMMUTABLE), null)
            "premium" -> call("com.soltanex.android.tv.premium.PremiumActivity", "newIntent", ctx)
            "settings" -> call("com.soltanex.android.tv.settings.BoomAtvAccountOptionsActivity", "newIntent", ctx, 0)
            else -> throw IllegalArgumentException("unknown screen ${name[0]}")
        }
    }

    fun fragments(activity: Activity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return (activity as? FragmentActivity)?.let { all(it.supportFragmentManager.fragments) } ?: emptyList()
    }

    /** The shown view that carries the given text. */
    fun find(view: View, text: String): View? = when {
        text.isEmpty() || !view.isShown -> null
        view is TextView && view.text?.toString()?.trim() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the view, or the nearest view around it that listens for clicks, as a press on it does. */
    fun click(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /** The texts that a screen shows. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    // The TV device's parts that the app's home channel uses: the system's TV provider and its
    // tv_input service (TvInputHostService); and its job scheduler, which starts the jobs that the
    // app schedules when they are due, once the main thread is idle.
    private val startedJobs = Collections.newSetFromMap(IdentityHashMap<JobInfo, Boolean>())

    init {
        Robolectric.setupContentProvider(TvProvider::class.java, TvContract.AUTHORITY)
        TvInputHostService.publish(app)
        Looper.getMainLooper().queue.addIdleHandler { runScheduledJobs(); true }
    }

    /**
     * Starts the service of each job that the app has scheduled since, with that job's parameters,
     * as the system does with a job that is due: a one-shot job after its latency of moments, a
     * periodic job within its first interval (a job scheduled again is a new job).
     */
    private fun runScheduledJobs() {
        for (job in app.getSystemService(JobScheduler::class.java).allPendingJobs) {
            if (!startedJobs.add(job)) continue
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(job.service.className) as Class<out JobService>).create().get()
            service.onStartJob(JobParameters(null, null, job.id, job.extras, job.transientExtras, job.clipData, job.clipGrantFlags,
                    false, job.isExpedited, job.isUserInitiated, null, null, null))
        }
    }
}
