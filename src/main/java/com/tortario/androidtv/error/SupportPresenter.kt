package com.tortario.androidtv.error

import android.app.Activity
import androidx.databinding.ObservableField

/**
 * The "get support" screen: its title is the message with the support address. The button and
 * back close it.
 */
class SupportPresenter(private val activity: Activity) {
    val title = ObservableField<String>()

    fun onActionClicked() {
        activity.finish()
    }

    fun onBackPressed() {
        activity.finish()
    }
}
