package com.boomerang.androidtv

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tortario.boomerang.common.ResourceIds
import org.junit.Assert.assertEquals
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
        assertEquals("com.tortario.androidtv.search.SearchProvider",
                pm.resolveContentProvider("com.boomerang.androidtv.search", 0)!!.name)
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

    private fun ours(name: String) = name.startsWith("activity_") || name.startsWith("view_") || name.startsWith("dialog_subtitle") ||
            name == "include_gate_keypad" || name == "text_centered_title_bar"
}
