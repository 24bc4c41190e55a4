package com.soltanex.android.tv.gates

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.GuidedStepSupportFragment

/** Hosts [AgeGateErrorFragment]; its result tells the age gate to retry or to give up. */
class AgeGateErrorActivity : FragmentActivity() {

    companion object {
        fun newIntent(activity: Activity): Intent = Intent(activity, AgeGateErrorActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            GuidedStepSupportFragment.addAsRoot(this, AgeGateErrorFragment.newInstance(), android.R.id.content)
        }
    }
}
