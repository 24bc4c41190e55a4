/*
 * Shows a centered text screen bound to the injected SubscriptionInfo. The account options'
 * manage-subscription action opens it through newIntent.
 */
package com.soltanex.android.tv.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.boomerang.androidtv.R
import com.soltanex.android.tv.dagger.BoomTvInjectActivity
import com.soltanex.android.tv.databinding.TextCenteredBinding
import com.tortario.boomerang.common.subscription.SubscriptionInfo
import javax.inject.Inject

internal class ManageSubscriptionActivity : BoomTvInjectActivity() {

    @Inject
    internal lateinit var viewModel: SubscriptionInfo

    companion object {
        fun newIntent(context: Context) = Intent(context, ManageSubscriptionActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is already finishing after super.onCreate, injection and layout are both
        // skipped.
        if (!isFinishing) {
            component.inject(this)

            val binding =
                DataBindingUtil.setContentView<TextCenteredBinding>(this, R.layout.activity_manage_subscription)

            // This depends on the injection above, because reading the lateinit viewModel before
            // injection would throw.
            binding.setTitleModel(viewModel)
        }
    }
}
