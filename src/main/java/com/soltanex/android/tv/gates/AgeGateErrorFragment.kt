/*
 * Leanback guided-step screen offering retry or cancel after a failed age entry. Each choice sets
 * the hosting activity's result and finishes it, so whoever started that activity for a result can
 * reset the gate or close it.
 */
package com.soltanex.android.tv.gates

import android.app.Activity
import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import com.boomerang.androidtv.R

class AgeGateErrorFragment : GuidedStepSupportFragment() {
    companion object {
        fun newInstance(): AgeGateErrorFragment = AgeGateErrorFragment()
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        return GuidanceStylist.Guidance(
            getString(R.string.non_final_age_gate_failure_dialog_title),
            getString(R.string.non_final_age_gate_failure_dialog_message),
            "",
            null
        )
    }

    override fun onCreateActions(
        actions: MutableList<GuidedAction>,
        savedInstanceState: Bundle?
    ) {
        super.onCreateActions(actions, savedInstanceState)

        actions.addAll(
            listOf(
                GuidedAction.Builder(activity)
                    .id(0L)
                    .title(getString(R.string.gate_retry))
                    .build(),
                GuidedAction.Builder(activity)
                    .id(1L)
                    .title(getString(R.string.gate_cancel))
                    .build()
            )
        )
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        when (action.id) {
            // Retry is reported as RESULT_OK, so the caller must read OK as a request to try again
            // rather than as success.
            0L -> activity?.setResult(Activity.RESULT_OK)
            1L -> activity?.setResult(Activity.RESULT_CANCELED)
            else -> throw IllegalStateException(("Invalid action ID"))
        }
        // Finishing after either choice is what delivers the result to the caller.
        activity?.finish()
    }
}
