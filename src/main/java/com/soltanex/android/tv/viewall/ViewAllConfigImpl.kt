/*
 * Gives the view-all grid a fixed column count.
 */
package com.soltanex.android.tv.viewall

import com.tortario.androidtv.viewall.ViewAllConfig

class ViewAllConfigImpl : ViewAllConfig {
    companion object {
        private const val COLUMN_COUNT = 5
    }
    /**
     * The list is ignored, so the result is 5 even when it is empty.
     */
    override fun getGridColumnCount(collections: List<Any>): Int {
        return COLUMN_COUNT
    }
}
