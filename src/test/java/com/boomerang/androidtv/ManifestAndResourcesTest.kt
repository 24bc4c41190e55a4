package com.boomerang.androidtv

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.soltanex.android.tv.databinding.GatesButtonsBinding
import com.soltanex.android.tv.gates.GateKeypadEventHandler
import com.squareup.picasso.Picasso
import com.tortario.boomerang.common.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ManifestAndResourcesTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launcherAndStartedComponentsResolveFromTheManifest() {
        val pm = app.packageManager
        val bootstrap = "com.soltanex.android.tv.bootstrap.BootstrapActivity"
        for (category in listOf(Intent.CATEGORY_LEANBACK_LAUNCHER, Intent.CATEGORY_LAUNCHER)) {
            val launch = Intent(Intent.ACTION_MAIN).addCategory(category).setPackage(app.packageName)
            assertEquals(bootstrap, pm.queryIntentActivities(launch, 0).single().activityInfo.name)
        }
        // BootstrapHelper relaunches through ManifestIntentResolver, which reads this meta-data.
        val meta = pm.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        assertEquals(bootstrap, meta.getString("bootstrap_activity_name_key"))
        for (name in listOf("com.tortario.androidtv.home.HomeActivity", "com.tortario.androidtv.error.ErrorActivity",
                "com.tortario.androidtv.video.TvVideoActivity", "com.soltanex.android.tv.termsandconditions.TermsActivity",
                "com.tortario.androidtv.account.login.LoginActivity", "com.soltanex.android.tv.gates.AgeGateErrorActivity")) {
            pm.getActivityInfo(ComponentName(app, name), 0)
        }
        val job = pm.getServiceInfo(ComponentName(app, "com.tortario.androidtv.channel.PopulateDefaultChannelJob"), 0)
        assertEquals("android.permission.BIND_JOB_SERVICE", job.permission)
        assertEquals("com.soltanex.android.tv.search.BoomSearchProvider",
                pm.resolveContentProvider("com.boomerang.androidtv.search", 0)!!.name)
        // The libraries' providers (their manifests are not merged) start on first use, as on a device at launch.
        for (authority in listOf("com.boomerang.androidtv.com.squareup.picasso", "com.boomerang.androidtv.lifecycle-process")) {
            app.contentResolver.acquireContentProviderClient(authority)!!.close()
        }
        assertNotNull(Picasso.get())
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)
    }

    @Test
    fun subscriptionTextsReadThroughLiteralIdsAreTheNamedStrings() {
        val names = listOf("amazon_subscription", "apple_subscription", "google_play_subscription", "manage_subscription",
                "plan_type_annual", "plan_type_monthly", "roku_subscription", "subscription_active",
                "subscription_comped_user", "subscription_info", "subscription_info_unavailable",
                "subscription_merchant_next_pay_date", "subscription_next_pay_date", "subscription_not_active",
                "subscription_plan_unavailable", "web_subscription")
        for (name in names) {
            val literal = ResourceIds.StringIds::class.java.getField(name).getInt(null)
            assertEquals(name, R.string::class.java.getField(name).getInt(null), literal)
            assertEquals(name, app.resources.getResourceEntryName(literal))
        }
        // SubscriptionInfo's format arguments: merchant, next pay date, price.
        assertEquals("Subscribed through Google Play. Your next payment is on May 1, 2027 for \$4.99.",
                app.getString(ResourceIds.StringIds.subscription_info, "Google Play", "May 1, 2027", "4.99"))
        assertEquals("Your Roku Annual plan is Active.", app.getString(ResourceIds.StringIds.subscription_comped_user,
                app.getString(ResourceIds.StringIds.roku_subscription), app.getString(ResourceIds.StringIds.plan_type_annual),
                app.getString(ResourceIds.StringIds.subscription_active)))
    }

    @Test
    fun namedLayoutsInflateWithTheirBindingRootTag() {
        val inflater = LayoutInflater.from(app)
        val unbound = setOf("activity_load", "view_fancy_video_loading")
        var inflated = 0
        for (field in R.layout::class.java.fields) {
            val name = field.name
            val file = app.resources.getString(field.getInt(null)) // res/layout[-qualifier]/name.xml
            if (!file.startsWith("res/layout") || name.startsWith("abc_") || !ours(name)) continue
            val root = try {
                if (name in unbound) inflater.inflate(field.getInt(null), FrameLayout(app), true) else inflater.inflate(field.getInt(null), null)
            } catch (e: Exception) {
                // A project view that is still left out of the build; any other failure is a fault.
                val missing = generateSequence<Throwable>(e) { it.cause }.any { it is ClassNotFoundException && it.message!!.contains("com.") && !it.message!!.contains("android") }
                assertTrue("$name: $e", missing)
                continue
            }
            if (name !in unbound) assertTrue(name, (root.tag as String).matches(Regex("layout(-w\\d+dp)?/${name}_0")))
            inflated++
        }
        assertTrue("inflated $inflated", inflated >= 35)
        // The captions' default font (SubtitleStylePreset.CaptionFont) is read from the assets.
        app.assets.open("fonts/Roboto-Regular.ttf").use { assertTrue(it.read() >= 0) }
    }

    @Test
    fun ageGateKeysSendTheDigitTheyShow() {
        val binding = GatesButtonsBinding(null, LayoutInflater.from(app).inflate(R.layout.include_gate_keypad, null))
        val pressed = mutableListOf<String>()
        binding.setGates(object : GateKeypadEventHandler {
            override fun numberClicked(n: Int) { pressed += n.toString() }
            override fun deleteClicked() { pressed += app.getString(R.string.gate_delete) }
        })
        binding.executePendingBindings()
        val keys = listOf(binding.tvLabel, binding.tvHint, binding.tvFooter, binding.tvPrice, binding.tvDuration, binding.tvAction,
                binding.tvSubtitle, binding.tvCaption, binding.tvBadge, binding.tvNote, binding.tvTitle)
        keys.forEach { it.performClick() }
        assertEquals(keys.map(TextView::getText).map(CharSequence::toString), pressed)
        assertEquals(11, pressed.toSet().size)
    }

    private fun ours(name: String) = name.startsWith("activity_") || name.startsWith("view_") || name.startsWith("dialog_subtitle") ||
            name == "include_gate_keypad" || name == "text_centered_title_bar"
}
