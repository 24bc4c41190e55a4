/*
 * Maps each row item's class to a card presenter for leanback rows. createPresenterSelector
 * registers the episode card through addEpisodeCardPresenter, then chains the series, playlist,
 * history and view-all presenters onto the selector it was given; getPresenter runs that on an
 * empty selector. Each image card binder picks the title and image by the item's runtime type and
 * hands the URL to Picasso, fitted and center-cropped to the card's size. Every presenter method
 * builds a new presenter on each call, so no presenter is shared between selectors.
 */
package com.soltanex.android.tv.theme

import android.content.Context
import android.content.res.Resources
import android.widget.ImageView
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import com.boomerang.androidtv.R
import com.ixtedex.common.images.PredictiveAssetBuilder
import com.ixtedex.common.models.api5.UserHistoryEpisode
import com.ixtedex.common.search.response.EpisodeSearchRecord
import com.ixtedex.common.search.response.MovieSearchRecord
import com.soltanex.android.tv.home.HistoryCardPresenter
import com.soltanex.android.tv.home.ViewAllCardPresenter
import com.squareup.picasso.Picasso
import com.tortario.androidtv.cardpresenter.CardPresenterConfig
import com.tortario.androidtv.home.ImageCardViewPresenter
import com.tortario.androidtv.home.ViewAllItem
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Series

/**
 * The app's content cards: episodes (wide), series and movies (posters) and playlists, each an
 * image card whose picture comes from the asset server (episodeAssetBuilder for episodes,
 * assetBuilder for the rest).
 */
class BoomCardPresenterConfigImpl(private val episodeAssetBuilder: PredictiveAssetBuilder,
                                  private val assetBuilder: PredictiveAssetBuilder,
                                  private val resources: Resources) : CardPresenterConfig {

    override fun viewAllPresenter(): Presenter = ViewAllCardPresenter(resources)

    override fun createPresenterSelector(presenterSelector: ClassPresenterSelector): PresenterSelector {
        // Episodes are registered through addEpisodeCardPresenter, so this selector and any caller
        // adding only the episode card get the same episode presenter.
        addEpisodeCardPresenter(presenterSelector)
        // addClassPresenter returns the same selector, so the chain adds to and returns the object
        // the caller passed in.
        return presenterSelector
                .addClassPresenter(Series::class.java, seriesPresenter())
                .addClassPresenter(CollectionData::class.java, playlistPresenter())
                .addClassPresenter(UserHistoryEpisode::class.java, HistoryCardPresenter())
                .addClassPresenter(ViewAllItem::class.java, viewAllPresenter())
    }

    override fun getPresenter(): PresenterSelector = createPresenterSelector(ClassPresenterSelector())

    override fun addEpisodeCardPresenter(presenterSelector: ClassPresenterSelector) {
        presenterSelector.addClassPresenter(Episode::class.java, episodePresenter())
    }

    override fun seriesPresenter(): Presenter = posterPresenter()

    override fun moviePresenter(): Presenter = posterPresenter()

    override fun episodePresenter(): Presenter =
            ImageCardViewPresenter(R.dimen.episode_card_width, R.dimen.episode_card_height, object : ImageCardViewPresenter.Binder<Any> {
                // Types other than the two listed yield null, which orEmpty turns into an empty
                // title instead of a failure.
                override fun getTitle(context: Context, item: Any): String = when (item) {
                    is Episode -> item.title
                    is EpisodeSearchRecord -> item.episodeTitle
                    else -> null
                }.orEmpty()

                override fun loadImage(imageView: ImageView, item: Any) {
                    // Any other item type returns before a load starts, leaving the image view as
                    // it was.
                    val url = when (item) {
                        is Episode -> episodeImage(item.id.toString(), item.assetKey)
                        is EpisodeSearchRecord -> episodeImage(item.episodeId ?: item.externalId, item.assetKey)
                        else -> return
                    }
                    // fit waits until the view is measured and loads at that size; centerCrop
                    // fills the card and cuts off the overflow.
                    Picasso.get().load(url).fit().centerCrop().into(imageView)
                }
            })

    override fun playlistPresenterSelector(): PresenterSelector =
            ClassPresenterSelector().addClassPresenter(CollectionData::class.java, playlistPresenter())

    /**
     * The thumb asset of the episode model; a null id or key goes to the builder unchanged.
     */
    private fun episodeImage(id: String?, assetKey: String?) =
            episodeAssetBuilder.builder().modelName("episode").modelId(id).assetKey(assetKey).assetType("thumb").build()

    private fun posterPresenter() =
            ImageCardViewPresenter(R.dimen.home_movie_width, R.dimen.home_movie_height, object : ImageCardViewPresenter.Binder<Any> {
                override fun getTitle(context: Context, item: Any): String = when (item) {
                    is Series -> item.title
                    is MovieSearchRecord -> item.title
                    else -> null
                }.orEmpty()

                override fun loadImage(imageView: ImageView, item: Any) {
                    // A movie search record shows its series' poster, so both types resolve to a
                    // series id.
                    val seriesId = when (item) {
                        is Series -> item.id
                        is MovieSearchRecord -> item.seriesId
                        else -> return
                    }
                    // With no asset key, the poster is looked up by series id alone.
                    val url = assetBuilder.builder().modelName("series").modelId(seriesId).assetKey(null).assetType("poster").build()
                    Picasso.get().load(url).fit().centerCrop().into(imageView)
                }
            })

    /**
     * Playlist cards reuse the episode card's width and height.
     */
    private fun playlistPresenter() =
            ImageCardViewPresenter(R.dimen.episode_card_width, R.dimen.episode_card_height, object : ImageCardViewPresenter.Binder<CollectionData> {
                override fun getTitle(context: Context, item: CollectionData): String = item.title.orEmpty()

                override fun loadImage(imageView: ImageView, item: CollectionData) {
                    // The collection's slug serves as the asset key.
                    val url = assetBuilder.builder().modelName("collection").modelId(item.id).assetKey(item.slug).assetType("playlists").build()
                    Picasso.get().load(url).fit().centerCrop().into(imageView)
                }
            })
}
