/*
 * Supplies the upgrade screen's texts. A header or body set by the kill-switch helper wins;
 * otherwise isForce picks the string resource, with forced wording when true and nag wording when
 * false.
 */
package com.tortario.androidtv.forceupgrade

import android.app.Activity
import com.tortario.androidtv.R

class ForceUpgradeViewModel(val activity: Activity, val isForce: Boolean, private val killSwitchHelper: KillSwitchHelper) {

    fun getHeader(): String {
        if (killSwitchHelper.getHeader() != null) {
            return killSwitchHelper.getHeader().toString()
        } else if (isForce) {
            return activity.getString(R.string.force_upgrade_header)
        } else {
            return activity.getString(R.string.nag_upgrade_header)
        }
    }

    fun getBodyText(): String {
        if (killSwitchHelper.getBody() != null) {
            return killSwitchHelper.getBody().toString()
        } else if (isForce) {
            return activity.getString(R.string.force_upgrade_subheader)
        } else {
            return activity.getString(R.string.nag_upgrade_subheader)
        }
    }

    /**
     * The call-to-action label is the same resource whether or not the upgrade is forced.
     */
    fun getForceUpgradeCta() = activity.getString(R.string.force_upgrade_cta)

}
