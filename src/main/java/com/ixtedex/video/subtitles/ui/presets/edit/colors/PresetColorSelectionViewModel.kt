/*
 * Shows the PresetColor values as a three-column grid of swatches. Each bound row gets a display
 * model for its colour and an event handler that sends that same colour to colorAction. The colour
 * list is fixed at construction, so the adapter's item count never changes. The adapter and the
 * layout manager from getLayoutManager go on the same RecyclerView to produce the grid.
 */
package com.ixtedex.video.subtitles.ui.presets.edit.colors

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtedex.video.databinding.PresetColorItemBinding
import com.ixtedex.video.subtitles.presets.colors.PresetColor
import com.ixtedex.video.subtitles.presets.colors.PresetColorItemEventHandler
import com.ixtedex.video.subtitles.presets.colors.PresetColorItemViewModel
import rx.functions.Action1

/**
 * The colour swatches of the preset editor's popup; a pressed swatch goes to colorAction. The
 * transparent swatch is offered only where the preset allows it.
 */
class PresetColorSelectionViewModel(private val colorAction: Action1<PresetColor>, showTransparentColor: Boolean) {

    /**
     * Keeps the enum order. When showTransparentColor is false, only TRANSPARENT is removed, so
     * the list holds one entry fewer than PresetColor.values().
     */
    private val colors = PresetColor.values().filter { showTransparentColor || it != PresetColor.TRANSPARENT }

    val adapter: RecyclerView.Adapter<*> = object : RecyclerView.Adapter<ColorViewHolder>() {
        // Inflates without a parent, so the row root takes the RecyclerView's default layout
        // params.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                ColorViewHolder(PresetColorItemBinding.inflate(LayoutInflater.from(parent.context)))

        override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
            // The position indexes colors directly, which stays in range because getItemCount
            // returns colors.size.
            val color = colors[position]
            holder.binding.setColorItemModel(PresetColorItemViewModel(color, holder.binding.root.context))
            holder.binding.setColorModel(PresetColorItemEventHandler(color, colorAction))
            // Applies both models at once, so a recycled holder does not show its previous colour
            // until the next frame.
            holder.binding.executePendingBindings()
        }

        override fun getItemCount() = colors.size
    }

    fun getLayoutManager(context: Context): RecyclerView.LayoutManager = GridLayoutManager(context, COLUMNS)

    class ColorViewHolder(val binding: PresetColorItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val COLUMNS = 3
    }
}
