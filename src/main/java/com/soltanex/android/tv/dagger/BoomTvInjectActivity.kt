/*
 * Base activity that builds a per-activity Dagger component from the application component and
 * disposes that component's router when the activity is destroyed.
 */
package com.soltanex.android.tv.dagger

import android.os.Bundle
import com.soltanex.android.tv.App
import com.ixtedex.common.activity.FragmentActivityModule
import com.tortario.androidtv.bootstrap.BootstrappedActivity

abstract class BoomTvInjectActivity : BootstrappedActivity() {

    lateinit var component: ActivityComponent

    override val activity: BoomTvInjectActivity
        get() = this

    /**
     * The component is assigned before super.onCreate, so it already exists while the superclass
     * and subclasses run their own onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        component = App.get(this)
            .appComponent()
            .createActivityComponent(FragmentActivityModule(this), BootstrapModule())
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // router may be null, so dispose is only called when one exists.
        component.router?.dispose()
    }

    companion object
}
