/*
 * Keeps the subtitle view styled from the stored presets: setupLayout opens a live query over the
 * preset table, maps each row set to SubtitleStylePreset objects and passes the selected one to
 * the SubtitleStyleDelegate. The subscription is held in the shared CompositeSubscription, so
 * clearing that stops the updates.
 */
package com.ixtedex.video.subtitles

import com.ixtedex.common.rx.ErrorSubscriber
import com.ixtedex.video.subtitles.models.SubtitleStylePreset
import com.squareup.sqlbrite.BriteDatabase
import rx.subscriptions.CompositeSubscription

class SubtitleLayoutHandler(
        private val briteDatabase: BriteDatabase,
        private val compositeSubscription: CompositeSubscription,
        private val subtitleStyleDelegate: SubtitleStyleDelegate
) {

    fun setupLayout() {
        // The query is tied to the table name, so it emits again whenever this BriteDatabase
        // writes to that table, and a newly selected preset is applied.
        compositeSubscription.add(briteDatabase.createQuery("subtitle_syle_presets", QUERY)
                .mapToList(SubtitleStylePreset.MAPPER)
                .subscribe(object: ErrorSubscriber<List<SubtitleStylePreset>>("Error occurred while setting up caption styles in layout") {
                    override fun onNext(presets: List<SubtitleStylePreset>) {
                        applyDefaultPreset(presets)
                    }

                    private fun applyDefaultPreset(subtitleStylePresets: List<SubtitleStylePreset>) {
                        // If no row is selected, the style stays unchanged; if several are
                        // selected, the first in row order wins.
                        subtitleStylePresets.find { it.isSelected }?.let {
                            subtitleStyleDelegate.setStyle(it)
                        }
                    }
                }))
    }

    companion object {
        private const val QUERY = "SELECT * FROM subtitle_syle_presets"
    }
}
