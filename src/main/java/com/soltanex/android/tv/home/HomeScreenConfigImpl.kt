/*
 * Supplies the Android TV home screen's row layout: a fixed list of five collection rows plus
 * extra rows built at runtime. addAdditionalHomeRows fetches the homepage banner and, for
 * logged-in users, the watch history in parallel. It then inserts a banner row at index 0 and a
 * "keep watching" row at index 1, and appends a settings row whose cards depend on login and
 * premium state. The history row is refilled on each RESUME lifecycle event through a subscription
 * held in the caller's CompositeDisposable. Nested singleton objects supply the Intents and click
 * actions that the cards use.
 */
package com.soltanex.android.tv.home

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import com.boomerang.androidtv.R
import com.soltanex.android.tv.banner.BannerListItem
import com.soltanex.android.tv.banner.BannerPresenter
import com.soltanex.android.tv.gates.AgeGateActivity
import com.soltanex.android.tv.premium.PremiumActivity
import com.soltanex.android.tv.settings.BoomAtvAccountOptionsActivity
import com.ixtedex.common.activity.LifecycleEvent
import com.ixtedex.common.activity.LifecyclePublisher
import com.ixtedex.common.api.Api5
import com.ixtedex.common.application.AppConfig
import com.ixtedex.common.extensions2.toOptional
import com.ixtedex.common.models.api5.UserHistoryEpisode
import com.ixtedex.common.optional.Optional
import com.ixtedex.common.rx2.loggingSubscribe
import com.ixtedex.common.rx2.scheduleInBackground
import com.ixtedex.common.session.UserSessionManager
import com.tortario.analytics.AnalyticsHelper
import com.tortario.androidtv.collections.HomeCollectionHelper
import com.tortario.androidtv.home.HomeScreenConfig
import com.tortario.androidtv.home.HomeScreenSettingsRow
import com.tortario.androidtv.home.SettingsCardItem
import com.tortario.androidtv.home.ViewAllItem
import com.tortario.androidtv.viewall.ViewAllActivity
import com.tortario.boomerang.common.banners.BannerHelper
import com.tortario.common.api.banner.BannerList

/**
 * All collaborators are injected, and the class holds no mutable state of its own, so each call
 * builds fresh presenters, adapters and rows.
 */
class HomeScreenConfigImpl(
    private val appConfig: AppConfig,
    private val userSessionManager: UserSessionManager,
    private val analyticsHelper: AnalyticsHelper,
    private val bannerHelper: BannerHelper,
    private val api5: Api5,
    private val bannerPresenter: BannerPresenter,
    private val homeCollectionHelper: HomeCollectionHelper
) : HomeScreenConfig {

    override fun getViewAllItemPresenter(context: Context): Presenter {
        return ViewAllCardPresenter(context.resources)
    }

    /**
     * Each row pairs a display title with a collection slug and a position from 0 to 4. The title
     * comes from homeCollectionHelper when it returns one, otherwise from a local string resource.
     * The list is built synchronously and wrapped in Single.just, so subscribers receive it at
     * once.
     */
    override fun getHomeScreenDataRows(activity: Activity): Single<List<HomeScreenConfig.HomeScreenDataRowInfo>> {
        val rows = mutableListOf<HomeScreenConfig.HomeScreenDataRowInfo>()
        val topShows = homeCollectionHelper.getCollectionTitle("top-shows") ?: activity.getString(R.string.top_shows)
        // Only top-shows, popular-movies and top-playlists get a trailing ViewAllItem. The movie
        // card passes the movie width and height dimensions, while shows and playlists pass the
        // square size twice.
        rows += HomeScreenConfig.HomeScreenDataRowInfo(
            topShows,
            "top-shows",
            0,
            ViewAllItem(
                R.dimen.home_square_image_size,
                R.dimen.home_square_image_size,
                R.drawable.ic_viewall_shows,
                R.color.brand_color,
                R.string.all_shows,
                AllShowsIntentFactory
            )
        )
        val newAndExclusive = homeCollectionHelper.getCollectionTitle("new-and-exclusive")
            ?: activity.getString(R.string.new_and_exclusive)
        rows += HomeScreenConfig.HomeScreenDataRowInfo(newAndExclusive, "new-and-exclusive", 1)
        val bestOf =
            homeCollectionHelper.getCollectionTitle("best-of-boomerang-homepage") ?: activity.getString(R.string.best_of)
        rows += HomeScreenConfig.HomeScreenDataRowInfo(bestOf, "best-of-boomerang-homepage", 2)
        val popularMovies = homeCollectionHelper.getCollectionTitle("popular-movies")
            ?: activity.getString(R.string.popular_movies)
        rows += HomeScreenConfig.HomeScreenDataRowInfo(
            popularMovies,
            "popular-movies",
            3,
            ViewAllItem(
                R.dimen.home_movie_width,
                R.dimen.home_movie_height,
                R.drawable.ic_viewall_movies,
                R.color.brand_color,
                R.string.all_movies,
                AllMoviesIntentFactory
            )
        )
        val topPlaylists = homeCollectionHelper.getCollectionTitle("top-playlists")
            ?: activity.getString(R.string.top_playlists)
        rows += HomeScreenConfig.HomeScreenDataRowInfo(
            topPlaylists,
            "top-playlists",
            4,
            ViewAllItem(
                R.dimen.home_square_image_size,
                R.dimen.home_square_image_size,
                R.drawable.ic_viewall_playlists,
                R.color.brand_color,
                R.string.all_playlists,
                AllPlaylistsIntentFactory
            )
        )
        return Single.just(rows)
    }

    override fun addAdditionalHomeRows(
        activity: Activity,
        rowsAdapter: ArrayObjectAdapter,
        classPresenter: ClassPresenterSelector,
        compositeDisposable: CompositeDisposable,
        lifecyclePublisher: LifecyclePublisher
    ): Completable {
        // The banner presenter is registered before any BannerListItem can be added to
        // rowsAdapter, so the banner row can be matched to a presenter when it is rendered.
        classPresenter.addClassPresenter(BannerListItem::class.java, bannerPresenter)

        // Logged-out users skip the history request entirely. Both branches are mapped to an
        // Optional, so the zip below has one type, and an absent value later suppresses the
        // history row.
        val historyCall: Single<Optional<List<UserHistoryEpisode>>> =
            if (userSessionManager.isLoggedIn) api5.getHistory().map { it.toOptional() } else Single.just(
                Optional.absent()
            )

        // zip emits only after both requests succeed. If either one fails, doOnSuccess never runs
        // and the returned Completable errors, so no banner, history or settings row is added.
        val historyAndFeaturedObs = Single.zip(
            api5.getHomepageBanner().scheduleInBackground(),
            historyCall.scheduleInBackground(),
            BiFunction<BannerList, Optional<List<UserHistoryEpisode>>, Pair<BannerList, Optional<List<UserHistoryEpisode>>>> { banners, history ->
                banners to history
            }
        )

        return historyAndFeaturedObs
            .doOnSuccess { historyAndFeatured ->
                if (bannerHelper.toBannerItems(historyAndFeatured.first).isNotEmpty()) {
                    rowsAdapter.add(
                        0,
                        BannerListItem(bannerHelper.toBannerItems(historyAndFeatured.first))
                    )
                }

                val history = historyAndFeatured.second
                // The history row needs a present, non-empty list. It is inserted at index 1 to
                // sit just below the banner; with no banner it follows whatever row already
                // occupies index 0.
                if (history.isPresent && history.get().isNotEmpty()) {
                    // This row mixes two item types: episode cards and the trailing "see more"
                    // ViewAllItem card. Each type is mapped to its own presenter.
                    val userHistoryPresenter = ClassPresenterSelector()
                        .addClassPresenter(UserHistoryEpisode::class.java, HistoryCardPresenter())
                        .addClassPresenter(ViewAllItem::class.java, ViewAllCardPresenter(activity.resources))
                    val historyAdapter = ArrayObjectAdapter(userHistoryPresenter)
                    addHistoryRow(historyAdapter, history.get())
                    rowsAdapter.add(
                        1,
                        ListRow(HeaderItem(activity.getString(R.string.keep_watching)), historyAdapter)
                    )

                    // This refresh stream is set up only when the history row was shown at first.
                    // Each RESUME triggers a new history fetch, and a failed fetch becomes an
                    // empty Observable, so one error does not end the stream. The subscription
                    // goes into compositeDisposable, so the caller controls when it stops.
                    lifecyclePublisher
                        .observeEvents(LifecycleEvent.RESUME)
                        .flatMap {
                            api5.getHistory().scheduleInBackground().toObservable()
                                .onErrorResumeNext(Observable.empty())
                        }
                        .loggingSubscribe("Error updating history", compositeDisposable) {
                            // The adapter is cleared and refilled, then the whole range is
                            // reported as changed so the visible cards rebind to the new episodes.
                            historyAdapter.clear()
                            addHistoryRow(historyAdapter, it)
                            historyAdapter.notifyArrayItemRangeChanged(0, historyAdapter.size())
                        }
                }
                // The settings row is appended after the banner and history rows, so it ends up
                // last among the rows added here.
                addSettingsRow(activity, rowsAdapter)
            }
            .ignoreElement()
    }

    /**
     * Episodes are inserted at the front and the "see more" card is appended after them. For
     * example, after a clear, 3 episodes give 4 items, with the view-all card at index 3.
     */
    private fun addHistoryRow(rowsAdapter: ArrayObjectAdapter, list: List<UserHistoryEpisode>) {
        rowsAdapter.addAll(0, list)
        rowsAdapter.add(
            ViewAllItem(
                R.dimen.home_square_image_size,
                R.dimen.home_square_image_size,
                R.drawable.ic_viewall_history,
                R.color.brand_color,
                R.string.see_more,
                HistoryViewAllIntentFactory
            )
        )
    }

    /**
     * The row id is the adapter's size before the add, so it matches the new row's position. For
     * example, with 7 existing rows the settings row gets id 7 and lands at index 7.
     */
    private fun addSettingsRow(activity: Activity, rowsAdapter: ArrayObjectAdapter) {
        val settingsRow = buildSettingsRow()
        val listRowAdapter = ArrayObjectAdapter(settingsRow.presenter)
        listRowAdapter.addAll(0, settingsRow.items)
        rowsAdapter.add(
            ListRow(rowsAdapter.size().toLong(), HeaderItem(activity.getString(settingsRow.titleRes)), listRowAdapter)
        )
    }

    /**
     * Premium users get the lane_account title and two cards: privacy and grownups. Other users
     * get the lane_start_trial title, and the subscribe card is placed first, before those two.
     */
    private fun buildSettingsRow(): HomeScreenSettingsRow {
        val rowNameId = when (userSessionManager.isUserPremium()) {
            true -> R.string.lane_account
            else -> R.string.lane_start_trial
        }

        val items = mutableListOf<SettingsCardItem>()
        val subscribeItem =
            SettingsCardItem(rowNameId, R.drawable.ic_account_subscribe) { _, context ->
                analyticsHelper.trackEvent("Subscribe Clicked")
                context.startActivity(PremiumActivity.newIntent(context))
            }

        if (!userSessionManager.isUserPremium())
            items.add(subscribeItem)

        val privacySettingsItem =
            SettingsCardItem(R.string.card_name_privacy_settings, R.drawable.ic_account_settings, AccountSettingsAction)

        // The grownups card reads "settings" when the user is logged out or premium. It reads
        // "account" only for a logged-in user who is not premium.
        val cardNameId = when {
            (!userSessionManager.isLoggedIn || userSessionManager.isUserPremium()) -> R.string.card_name_settings
            else -> R.string.card_name_account
        }

        val grownupsItem =
            SettingsCardItem(cardNameId, R.drawable.ic_action_grownups) { _, context ->
                analyticsHelper.trackEvent("Grownups Clicked")
                // The account-options intent (argument 1) is wrapped in a one-shot PendingIntent
                // with request code 0 and handed to the age gate, which receives it as its target.
                val targetIntent = PendingIntent.getActivity(
                    context,
                    0,
                    BoomAtvAccountOptionsActivity.newIntent(context, 1),
                    PendingIntent.FLAG_ONE_SHOT
                )
                context.startActivity(AgeGateActivity.newIntent(context, targetIntent))
            }

        items.addAll(listOf(privacySettingsItem, grownupsItem))
        return HomeScreenSettingsRow(rowNameId, items, SettingsCardPresenter())
    }

    /**
     * No item has a background asset, so callers always get null.
     */
    override fun getScreenBackgroundAsset(context: Context, item: Any?): String? = null

    /**
     * Opens account options with argument 0, whereas the grownups card passes 1 through the age
     * gate.
     */
    object AccountSettingsAction : (SettingsCardItem, Context) -> Unit {
        override fun invoke(item: SettingsCardItem, context: Context) {
            context.startActivity(BoomAtvAccountOptionsActivity.newIntent(context, 0))
        }
    }

    /**
     * Uses a history-specific ViewAllActivity intent titled with the history string, with no
     * collection slug.
     */
    object HistoryViewAllIntentFactory : (Context) -> Intent {
        override fun invoke(context: Context): Intent {
            val title = context.getString(R.string.history)
            return ViewAllActivity.newIntentWithHistory(context, title)
        }
    }

    /**
     * This factory and the two below each resolve their title string and pass a fixed "all-" slug
     * to ViewAllActivity.newIntent.
     */
    object AllShowsIntentFactory : (Context) -> Intent {
        override fun invoke(context: Context): Intent {
            val title = context.getString(R.string.all_shows)
            return ViewAllActivity.newIntent(context, "all-shows", title)
        }
    }

    object AllMoviesIntentFactory : (Context) -> Intent {
        override fun invoke(context: Context): Intent {
            val title = context.getString(R.string.all_movies)
            return ViewAllActivity.newIntent(context, "all-movies", title)
        }
    }

    object AllPlaylistsIntentFactory : (Context) -> Intent {
        override fun invoke(context: Context): Intent {
            val title = context.getString(R.string.all_playlists)
            return ViewAllActivity.newIntent(context, "all-playlists", title)
        }
    }
}
