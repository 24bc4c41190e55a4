package com.tortario.androidtv.account.register

import android.app.Activity
import android.text.InputType
import androidx.leanback.widget.GuidedAction
import com.tortario.androidtv.R

/**
 * Builds the three actions the presenter shows, in the order email, password, submit.
 */
class GuidedActionHelper(val activity: Activity) {
    fun emailAction(): GuidedAction {
        return GuidedAction.Builder(activity)
                .a(ACTION_EMAIL)
                .a(activity.getString(R.string.email))
                .a(true)
                .b(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .a()
    }

    fun passwordAction(): GuidedAction {
        return GuidedAction.Builder(activity)
                .a(ACTION_PASSWORD)
                .a(activity.getString(R.string.password))
                .a(true)
                .b(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .a(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .a()
    }

    fun submitAction(): GuidedAction {
        return GuidedAction.Builder(activity)
                .a(ACTION_SUBMIT)
                .a(activity.getString(R.string.sign_in_button))
                .a()
    }

    companion object {
        /**
         * These ids tell the actions apart when clicked. The presenter only compares against
         * ACTION_SUBMIT, so they must stay distinct.
         */
        const val ACTION_EMAIL = 0L
        const val ACTION_PASSWORD = 1L
        const val ACTION_SUBMIT = 2L
    }
}
