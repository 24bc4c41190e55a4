/*
 * Checks which message DeviceRegisterPresenter puts on its submit button for each way a
 * registration can fail. Each call to register builds a fresh presenter over a UserApi stub whose
 * registration call fails with the given error. It fills the email and password actions, clicks
 * submit, and reads the submit action's title back. Server rejections are built as HTTP 400
 * responses with a JSON errors list. The analytics stub collects every failure it is told about,
 * and registerRequests counts the registration calls that reached the API.
 */
package com.tortario.androidtv

import android.content.Context
import android.net.ConnectivityManager
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.ixtedex.common.activity.LifecyclePublisher
import com.ixtedex.common.models.premium.Product
import com.ixtedex.common.session.LogoutNotifier
import com.ixtedex.common.session.UserSessionManager
import com.ixtedex.common.storage.PreferenceStoreImpl
import com.ixtedex.factory.SmartLockHelper
import com.tortario.analytics.AnalyticsHelper
import com.tortario.androidtv.account.register.DeviceRegisterPresenter
import com.tortario.androidtv.account.register.DeviceRegistrationAnalytics
import com.tortario.androidtv.account.register.GuidedActionHelper
import com.tortario.androidtv.ui.GuidedStepHelper
import com.tortario.common.api.user.UserApi
import com.tortario.common.device.DeviceIdHelper
import com.tortario.common.device.SecureSettingsHelper
import com.tortario.common.google.GooglePlayServicesHelper
import io.reactivex.Completable
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import com.boomerang.androidtv.RxImmediateRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RegistrationErrorTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val prefs = activity.getSharedPreferences("registration_test", Context.MODE_PRIVATE)
    private val failures = mutableListOf<Throwable>()
    private var registerRequests = 0

    @get:Rule
    val rxImmediate = RxImmediateRule()

    /**
     * Builds a java.lang.reflect.Proxy for the interface that answers each call with answer(method
     * name) and ignores the arguments.
     */
    private fun <T> stub(type: Class<T>, answer: (String) -> Any?): T =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) } as T

    /** Submits the form to a server that rejects the registration with [error]; gives the text on the submit button. */
    private fun register(email: String, password: String, error: Throwable): String {
        // Only two methods are answered. Registration counts the request and fails with the given
        // error, and loginWithEmail answers with an RxJava 1 rx.Single, unlike the RxJava 2
        // Completable above. Every other method returns null.
        val api = stub(UserApi::class.java) { name ->
            when (name) {
                "registerWithEmailAndOptInV2" -> { registerRequests++; Completable.error(error) }
                "loginWithEmail" -> rx.Single.just<Any>("")
                else -> null
            }
        }
        // Records each failure the presenter reports, so the total can be checked at the end of a
        // test.
        val analytics = object : DeviceRegistrationAnalytics {
            override fun trackAccountCreated() {}
            override fun trackRegistration(error: Throwable) { failures.add(error) }
            override fun trackRegistrationSuccess(product: Product?) {}
            override fun trackRegistrationSubmitted() {}
            override fun trackDeviceRegistrationScreen() {}
        }
        // Every action lookup answers position 0, and the step callbacks do nothing.
        val steps = object : GuidedStepHelper {
            override fun findActionPositionById(id: Long) = 0
            override fun notifyActionChanged(position: Int) {}
            override fun onStepComplete() {}
        }
        val secureSettings = SecureSettingsHelper(activity)
        // The other collaborators are real objects built on the activity and its preferences, with
        // null passed for one argument.
        val presenter = DeviceRegisterPresenter(activity, steps, api,
                UserSessionManager(prefs, activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager, Gson(), LogoutNotifier()),
                analytics, GuidedActionHelper(activity), null, SmartLockHelper(activity, LifecyclePublisher()),
                DeviceIdHelper(GooglePlayServicesHelper(activity.application, secureSettings), PreferenceStoreImpl(prefs), secureSettings),
                stub(AnalyticsHelper::class.java) { null })
        // The presenter reads the entered email and password from the actions' titles and reports
        // the outcome on the submit action's title.
        presenter.emailAction.title = email
        presenter.passwordAction.title = password
        presenter.onGuidedActionClicked(presenter.submitAction)
        return presenter.submitAction.title.toString()
    }

    /**
     * A 400 response whose body wraps the given objects, so rejected("{\"code\":\"SERVER_BUSY\"}")
     * gives {"errors":[{"code":"SERVER_BUSY"}]}.
     */
    private fun rejected(errors: String) = HttpException(Response.error<Any>(400,
            ResponseBody.create(MediaType.parse("application/json"), """{"errors":[$errors]}""")))

    private fun text(id: Int) = activity.getString(id)

    @Test
    fun eachServerRejectionShowsItsOwnMessage() {
        // In the first case the code and the field arrive in separate error objects; an unknown
        // code such as SERVER_BUSY falls back to error_registering.
        assertEquals(text(R.string.user_already_exists), register("a@b.co", "secret1", rejected("""{"code":"USER_ALREADY_EXISTS"},{"field":"/email"}""")))
        assertEquals(text(R.string.invalid_email), register("a@b", "secret1", rejected("""{"field":"/email","code":"INVALID"}""")))
        assertEquals(text(R.string.password_too_short), register("a@b.co", "s", rejected("""{"field":"/password","code":"VALUE_TOO_SHORT"}""")))
        assertEquals(text(R.string.invalid_password), register("a@b.co", "secret", rejected("""{"field":"/password","code":"INVALID"}""")))
        assertEquals(text(R.string.error_registering), register("a@b.co", "secret1", rejected("""{"code":"SERVER_BUSY"}""")))
        // One failure is tracked for each of the five rejections.
        assertEquals(5, failures.size)
    }

    @Test
    fun blankFieldsAreAskedForWithoutARequestAndANetworkFailureShowsTheRegistrationError() {
        // An email that is a single space counts as blank, and so does an empty password; both are
        // asked for again without calling the API.
        assertEquals(text(R.string.please_enter_email), register(" ", "secret1", IOException()))
        assertEquals(text(R.string.please_enter_password), register("a@b.co", "", IOException()))
        assertEquals(0, registerRequests)

        // An IOException is not a server rejection, so it shows the general registration error
        // after exactly one request.
        assertEquals(text(R.string.error_registering), register("a@b.co", "secret1", IOException()))
        assertEquals(1, registerRequests)
    }
}
