package com.tortario.androidtv.cardpresenter

import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

/**
 * The card presenters of the branded app. createPresenterSelector adds the content card presenters
 * to the given selector, which may already hold presenters of its own (such as the view-all tile).
 */
interface CardPresenterConfig {
    fun viewAllPresenter(): Presenter
    fun createPresenterSelector(presenterSelector: ClassPresenterSelector): PresenterSelector
    fun getPresenter(): PresenterSelector
    fun addEpisodeCardPresenter(presenterSelector: ClassPresenterSelector)
    fun seriesPresenter(): Presenter
    fun moviePresenter(): Presenter
    fun episodePresenter(): Presenter
    fun playlistPresenterSelector(): PresenterSelector
}
