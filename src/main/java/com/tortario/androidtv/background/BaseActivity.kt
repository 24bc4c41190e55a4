package com.tortario.androidtv.background

import com.tortario.androidtv.injection.ActivityComponent
import com.tortario.androidtv.injection.InjectActivity

/**
 * An InjectActivity that hands its activity component to subclasses written in Java.
 */
abstract class BaseActivity : InjectActivity() {
    fun getActivityComponent(): ActivityComponent = commonActivityComponent
}
