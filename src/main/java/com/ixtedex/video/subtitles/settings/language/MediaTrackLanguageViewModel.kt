/*
 * Binding view model for the language list that exposes the adapter and supplies a vertical
 * LinearLayoutManager for the RecyclerView.
 */
package com.ixtedex.video.subtitles.settings.language

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MediaTrackLanguageViewModel(val adapter: MediaTrackLanguageAdapter) : BaseObservable() {

    fun getLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    /**
     * Alias for getLayoutManager that also builds a new manager on each call.
     */
    fun createLayoutManager(context: Context): RecyclerView.LayoutManager = getLayoutManager(context)
}
