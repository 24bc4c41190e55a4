/*
 * Shows an upgrade screen that is either forced or a skippable prompt, depending on the upgrade
 * check. onCreate injects dependencies and builds a ForceUpgradeViewModel from that check and the
 * kill-switch settings. It hands the same model to the event handler and the binding, then applies
 * optional remote styling. Callers start it through newIntent.
 */
package com.tortario.androidtv.forceupgrade

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import androidx.databinding.DataBindingUtil
import com.ixtedex.common.session.UpgradeNagger
import com.squareup.picasso.Picasso
import com.tortario.androidtv.R
import com.tortario.androidtv.bootstrap.BootstrappedActivity
import com.tortario.androidtv.databinding.AbstractForceUpgradeBinding
import javax.inject.Inject

class ForceUpgradeActivity : BootstrappedActivity() {

    @Inject
    internal lateinit var forceUpgradeHelper: UpgradeNagger

    @Inject
    internal lateinit var eventHandler: ForceUpgradeEventHandler

    @Inject
    internal lateinit var killSwitchHelper: KillSwitchHelper

    private lateinit var binding: AbstractForceUpgradeBinding
    private lateinit var viewModel: ForceUpgradeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup is skipped if the activity is already finishing after the base onCreate, so no
        // fields get initialised then.
        if (!isFinishing) {
            commonActivityComponent.inject(this)
            // Reads injected fields, so it must come after inject.
            viewModel = ForceUpgradeViewModel(this, forceUpgradeHelper.isBehindForceUpgrade(), killSwitchHelper)
            binding = DataBindingUtil.setContentView(this, R.layout.activity_force_upgrade)
            eventHandler.setViewModel(viewModel)
            binding.setPresenter(eventHandler)
            binding.setViewModel(viewModel)
            setupView()
        }
    }

    private fun setupView() {
        if (!killSwitchHelper.getImageUrl().isNullOrEmpty()) {
            Picasso.get().load(killSwitchHelper.getImageUrl()).into(binding.logoImage)
        }
        if (!killSwitchHelper.getBgColor().isNullOrEmpty()) {
            // Colour strings go through Color.parseColor, which throws IllegalArgumentException
            // for a value it cannot parse, i.e. anything other than #RRGGBB, #AARRGGBB or a known
            // colour name.
            binding.container.setBackgroundColor(Color.parseColor(killSwitchHelper.getBgColor()))
        }

        if (killSwitchHelper.getHeaderFontSize() != 0f) {
            // Zero means no override; otherwise sp becomes pixels, e.g. 20 sp at a scaled density
            // of 2.0 gives 40 px.
            val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, killSwitchHelper.getHeaderFontSize(), resources.displayMetrics)
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        if (!killSwitchHelper.getHeaderFontColor().isNullOrEmpty()) {
            binding.titleText.setTextColor(Color.parseColor(killSwitchHelper.getHeaderFontColor()))
        }

        if (killSwitchHelper.getBodyFontSize() != 0f) {
            val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, killSwitchHelper.getBodyFontSize(), resources.displayMetrics)
            binding.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        if (!killSwitchHelper.getBodyFontColor().isNullOrEmpty()) {
            binding.messageText.setTextColor(Color.parseColor(killSwitchHelper.getBodyFontColor()))
        }
    }

    override fun onBackPressed() {
        // When isForce is false the event handler decides what back does; when true the default
        // back behaviour runs.
        if (!viewModel.isForce) {
            eventHandler.handleBackPress()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        fun newIntent(activity: Activity): Intent {
            val intent = Intent(activity, ForceUpgradeActivity::class.java)
            // Wraps the caller's current intent with request code 0 and FLAG_ONE_SHOT, so it can
            // be sent only once.
            val pendingIntent = PendingIntent.getActivity(activity, 0, activity.intent, PendingIntent.FLAG_ONE_SHOT)
            intent.putExtra("pending_intent", pendingIntent)
            return intent
        }
    }
}
