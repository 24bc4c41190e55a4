/*
 * Bundles a row's title resource ID, its settings card items and their Presenter.
 */
package com.tortario.androidtv.home

import androidx.leanback.widget.Presenter

class HomeScreenSettingsRow(val titleRes: Int, val items: List<SettingsCardItem>, val presenter: Presenter)
