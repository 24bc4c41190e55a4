package com.ixtedex.video.subtitles.settings.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtedex.video.databinding.SubtitleLanguageItemBinding
import com.ixtedex.video.subtitles.models.Language
import com.ixtedex.video.subtitles.models.MediaTracks

/**
 * The languages of the tracks, one checked. A click checks that language and tells the listener.
 */
class LanguageListAdapter(mediaTracks: MediaTracks, selectedLanguage: Language) : RecyclerView.Adapter<LanguageListAdapter.ItemViewHolder>() {

    private val languages = mediaTracks.tracks.map { it.language }

    var selectedLanguage: Language = selectedLanguage
        private set

    var onLanguageSelected: ((Language) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemViewHolder(SubtitleLanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val language = languages[position]
        holder.binding.setItem(SubtitleLanguageItem(language, language.code == selectedLanguage.code) { select(it) })
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = languages.size

    private fun select(language: Language) {
        selectedLanguage = language
        notifyDataSetChanged()
        onLanguageSelected?.invoke(language)
    }

    class ItemViewHolder(val binding: SubtitleLanguageItemBinding) : RecyclerView.ViewHolder(binding.root)
}

typealias MediaTrackLanguageAdapter = LanguageListAdapter
