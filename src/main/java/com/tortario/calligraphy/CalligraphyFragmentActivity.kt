package com.tortario.calligraphy

import android.content.Context
import androidx.fragment.app.FragmentActivity
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

/**
 * A FragmentActivity whose views take their fonts through Calligraphy.
 */
abstract class CalligraphyFragmentActivity : FragmentActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }
}
