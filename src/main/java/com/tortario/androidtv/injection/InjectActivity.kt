/*
 * Base activity that builds a per-activity component in onCreate and keeps its context in the
 * stored app language. It recreates the screen when that language changes.
 */
package com.tortario.androidtv.injection

import android.content.Context
import android.os.Bundle
import com.ixtedex.common.activity.FragmentActivityModule
import com.tortario.androidtv.CommonTvApp
import com.tortario.calligraphy.CalligraphyFragmentActivity
import com.tortario.common.locale.LocaleHelper

abstract class InjectActivity : CalligraphyFragmentActivity() {

    lateinit var commonActivityComponent:ActivityComponent
    private var language:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        val applicationComponent = CommonTvApp.get(this).appComponent()
        // Built before super.onCreate so subclasses can inject from it right after calling super.
        commonActivityComponent = applicationComponent.activityComponent(FragmentActivityModule(this))
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down the component's subscriptions and event bus along with the activity; the ?.
        // calls skip either one that is null.
        commonActivityComponent.getSubscriptions()?.unsubscribe()
        commonActivityComponent.getEventBus()?.dispose()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
        // Records the language in force at attach time, which onResume compares against.
        language = LocaleHelper.retrieveLanguage(this)
    }

    open val activity: InjectActivity get() = this@InjectActivity

    override fun onResume() {
        super.onResume()

        // Rebuild the screen if the app language changed meanwhile
        val updatedLanguage = LocaleHelper.retrieveLanguage(this)
        if (language != updatedLanguage){
            recreate()
        }
    }

    companion object
}
