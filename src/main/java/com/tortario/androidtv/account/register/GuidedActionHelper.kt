/*
 * Builds the three guided actions of the registration form: two editable text fields and a submit
 * button. Each gets a fixed id, and the presenter matches clicks against `ACTION_SUBMIT`. The
 * field titles start as labels. Because the actions are editable, the typed text then replaces the
 * title, which is where the presenter reads it.
 */
package com.tortario.androidtv.account.register

import android.app.Activity
import android.text.InputType
import androidx.leanback.widget.GuidedAction
import com.tortario.androidtv.R

class GuidedActionHelper(val activity: Activity) {
    fun emailAction(): GuidedAction {
        return GuidedAction.Builder(activity)
                .id(ACTION_EMAIL)
                .title(activity.getString(R.string.email))
                .editable(true)
                .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .build()
    }

    /**
     * The password variation is set for both display and editing, so the text stays masked in both
     * states.
     */
    fun passwordAction(): GuidedAction {
        return GuidedAction.Builder(activity)
                .id(ACTION_PASSWORD)
                .title(activity.getString(R.string.password))
                .editable(true)
                .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .editInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .build()
    }

    /**
     * Not editable, so it acts as a button. The presenter later replaces its title with progress
     * or error text.
     */
    fun submitAction(): GuidedAction {
        return GuidedAction.Builder(activity)
                .id(ACTION_SUBMIT)
                .title(activity.getString(R.string.sign_in_button))
                .build()
    }

    /**
     * The ids must stay distinct, because a clicked action is told apart only by its id.
     */
    companion object {
        const val ACTION_EMAIL = 0L
        const val ACTION_PASSWORD = 1L
        const val ACTION_SUBMIT = 2L
    }
}
