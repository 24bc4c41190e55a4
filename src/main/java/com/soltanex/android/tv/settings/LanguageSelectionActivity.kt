/*
 * Injects itself through the component, then adds a new LanguageSelectionFragment as the root
 * guided step, filling the content view.
 */
package com.soltanex.android.tv.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import com.soltanex.android.tv.dagger.BoomTvInjectActivity

/** Hosts [LanguageSelectionFragment], which it injects through its component. */
class LanguageSelectionActivity : BoomTvInjectActivity() {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, LanguageSelectionActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            GuidedStepSupportFragment.addAsRoot(this, LanguageSelectionFragment(), android.R.id.content)
        }
    }
}
