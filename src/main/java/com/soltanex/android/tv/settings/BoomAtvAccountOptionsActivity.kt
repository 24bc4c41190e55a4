/*
 * Hosts the account and privacy settings screens, using an int extra on the launching intent to
 * pick which guided-step fragment becomes the root. A privacy claim watcher is started in onCreate
 * with the activity's disposables container, and onDestroy disposes that container.
 */
package com.soltanex.android.tv.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import com.soltanex.android.tv.dagger.BoomTvInjectActivity
import com.soltanex.android.tv.privacy.PrivacyClaimWatcherBoomAtv
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

internal class BoomAtvAccountOptionsActivity : BoomTvInjectActivity() {

    @Inject
    lateinit var privacyClaimWatcherBoomAtv: PrivacyClaimWatcherBoomAtv
    internal var disposables: CompositeDisposable = CompositeDisposable()

    companion object {
        const val LAUNCH_SETTINGS_FRAG_KEY = "launch_account_frag"
        const val LAUNCH_PRIVACY_FRAG = 0
        const val LAUNCH_ACCOUNT_FRAG = 1

        fun newIntent(context: Context, showAccountFrag: Int) =
            Intent(context, BoomAtvAccountOptionsActivity::class.java)
                .putExtra(LAUNCH_SETTINGS_FRAG_KEY, showAccountFrag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before observe, because privacyClaimWatcherBoomAtv is lateinit and
        // stays unset until injected.
        component.inject(this)

        // 3813 is the request code handed to the privacy claim watcher
        privacyClaimWatcherBoomAtv.observe(activity as Activity, lifecycleProvider, disposables, 3813)

        // Fragments are added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            // A missing extra gives -1, which matches neither constant, so no fragment is added
            // and the screen stays empty.
            val accountFragment = intent.getIntExtra(LAUNCH_SETTINGS_FRAG_KEY, -1)
            when (accountFragment) {
                LAUNCH_PRIVACY_FRAG -> {
                    GuidedStepSupportFragment.addAsRoot(this, BoomTvPrivacyOptionsFragment(), android.R.id.content)
                }
                LAUNCH_ACCOUNT_FRAG -> {
                    GuidedStepSupportFragment.addAsRoot(this, BoomAcctOptionsFragment(), android.R.id.content)
                }
            }
        }
    }

    override fun onDestroy() {
        disposables.takeIf { !it.isDisposed }?.dispose()
        super.onDestroy()
    }
}
