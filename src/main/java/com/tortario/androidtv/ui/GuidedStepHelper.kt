/*
 * A contract for a guided-step screen to find actions by id, refresh one by position and report
 * that the step is done.
 */
package com.tortario.androidtv.ui

import androidx.leanback.widget.GuidedAction

interface GuidedStepHelper {

    fun findActionPositionById(id: Long): Int

    fun notifyActionChanged(position: Int)

    /**
     * The default looks up the action's position from its id and refreshes that position.
     */
    fun notifyActionChanged(action: GuidedAction) {
        notifyActionChanged(findActionPositionById(action.id))
    }

    fun onStepComplete()
}
