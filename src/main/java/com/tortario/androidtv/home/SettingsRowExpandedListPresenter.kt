/*
 * A Leanback list-row presenter that sets row activation itself. The row with id 537 stays
 * activated. Every other row is activated only while it is expanded.
 */
package com.tortario.androidtv.home

import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowPresenter

class SettingsRowExpandedListPresenter : ListRowPresenter() {
    init {
        // SYNC_ACTIVATED_CUSTOM stops ListRowPresenter from syncing activation with selection or
        // expansion, so the override below decides it.
        syncActivatePolicy = SYNC_ACTIVATED_CUSTOM
    }

    override fun onRowViewExpanded(holder: RowPresenter.ViewHolder, expanded: Boolean) {
        val row = holder.row

        if(row.id == 537L) {
            // Row 537 always stays activated
            holder.setActivated(true)
        } else {
            // Other rows follow their expanded state
            holder.setActivated(expanded)
        }
        super.onRowViewExpanded(holder, expanded)
    }
}
