/*
 * Extends the standard list row presenter. After the usual binding, it passes the bound row item
 * to selectionBinder and sets the returned listener on the row's horizontal content grid. If
 * selectionBinder returns null, or the grid is not found, the listener is left as it was.
 */
package com.tortario.androidtv.explore

import androidx.leanback.R
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.RowPresenter

class SelectionListenerListRowPresenter(private val selectionBinder: (Any) -> OnChildViewHolderSelectedListener?) : ListRowPresenter() {

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(holder, item)

        holder.view.findViewById<HorizontalGridView>(R.id.row_content)
            ?.apply { selectionBinder(item)?.let { setOnChildViewHolderSelectedListener(it) } }
    }
}
