/*
 * Backs one banner item on the TV home screen. bind stores the banner, its activity and a
 * CompositeDisposable taken from that activity's component, and imageUrl and onClick read those
 * values afterwards. onClick passes the banner to BannerClickHelper along with an inner
 * BannerClickHandler, whose callbacks open a screen for the banner's target. Callbacks that need
 * network data fetch it through Api5 and start the target activity on success. On error they fall
 * back to loading the banner's own content id as a collection, and show a toast if that also
 * fails.
 */
package com.soltanex.android.tv.banner

import android.app.Activity
import android.content.Context
import androidx.databinding.BaseObservable
import com.boomerang.androidtv.R
import com.soltanex.android.tv.premium.PremiumActivity
import com.ixtedex.common.api.Api5
import com.ixtedex.common.error.ErrorCode
import com.ixtedex.common.images.ImageAssetBuilder
import com.ixtedex.common.rx2.scheduleInBackground
import com.ixtedex.common.rx2.subscribeUsing
import com.ixtedex.common.view.Toaster
import com.tortario.androidtv.franchise.LoadFranchiseDetailActivity
import com.tortario.androidtv.home.HomeAnalytics
import com.tortario.androidtv.injection.InjectActivity
import com.tortario.androidtv.series.simple.SimpleSeriesDetailSeasonsActivity
import com.tortario.androidtv.video.TvVideoActivity
import com.tortario.androidtv.viewall.ViewAllActivity
import com.tortario.boomerang.common.banners.BannerClickHelper
import com.tortario.boomerang.common.banners.BannerClicker
import com.tortario.common.api.banner.BannerItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class BannerItemPresenter @Inject constructor(
  private val imageAssetBuilder: ImageAssetBuilder,
  private val bannerClickHelper: BannerClickHelper,
  private val homeAnalytics: HomeAnalytics,
  private val api5: Api5) : BaseObservable() {

  private lateinit var bannerItem: BannerItem
  private lateinit var activity: Activity
  /**
   * Every request made by the click handler is added here, so those subscriptions share this
   * container's lifetime.
   */
  private lateinit var disposable: CompositeDisposable

  /**
   * Must run before imageUrl or onClick, because reading any lateinit field before it is set
   * throws UninitializedPropertyAccessException.
   */
  fun bind(bannerItem: BannerItem, activity: Activity) {
    this.bannerItem = bannerItem
    this.activity = activity
    // The activity must implement InjectActivity, or this cast throws ClassCastException.
    this.disposable = (activity as InjectActivity).commonActivityComponent.getEventBus()
  }

  /**
   * Builds the medium-size banner asset URL from the content image, and may yield null.
   */
  fun imageUrl(): String? = imageAssetBuilder.bannerMedium(bannerItem.content.image)

  fun onClick() {

    bannerClickHelper.clickBanner(activity, bannerItem, BannerClickHandler())

  }

  /**
   * Declared inner so its callbacks can read the outer bannerItem, activity and disposable without
   * taking them as parameters.
   */
  internal inner class BannerClickHandler : BannerClicker {

    override fun loadUpsell(context: Context) {
      context.startActivity(PremiumActivity.newIntent(context))
    }

    override fun playEpisode(context: Context, seriesId: Int, episodeNumber: Int) {
      // Passes the home screen name from HomeAnalytics along with the series and episode.
      context.startActivity(TvVideoActivity.newIntent(
        context, seriesId, episodeNumber, homeAnalytics.screenName()))
    }

    override fun loadFranchiseDetail(context: Context, franchiseId: String) {
      // Uses franchiseId as given for the collection id, unlike loadSeriesDetail, which first
      // formats the guid through formatId.
      api5.getCollectionData(franchiseId).scheduleInBackground()
        .subscribeUsing(
          onSuccess = {
            context.startActivity(LoadFranchiseDetailActivity.newIntent(context, it))
          },
          onError = {
            timber.log.Timber.e(it, "Error loading collection for FranchiseDetail Banner with franchiseId: $franchiseId")
            fallbackProcedure(context, bannerItem)
          }
        )
        .addTo(disposable)

    }

    override fun loadPlaylistDetail(context: Context, playlistId: String) {
      api5.getCollectionData(playlistId).scheduleInBackground()
        .subscribeUsing(
          onSuccess = {
            context.startActivity(ViewAllActivity.newIntent(
              context, it))
          },
          onError = {
            timber.log.Timber.e(it, "Error loading playlist for Playlist Banner with playlistId: $playlistId")
            fallbackProcedure(context, bannerItem)
          }
        )
        .addTo(disposable)

    }

    override fun loadSeriesDetail(context: Context, seriesId: Int, seasonNumber: Int?) {
      // Pairs the loaded series with its collection; yields null when the series has no collection guid
      api5.getSeries(seriesId).flatMap({
        // When the series has no guid, this lambda returns null. RxJava 2 turns a null mapper
        // result into an error, so that case reaches onError and then the fallback.
        it.collectionInfo?.guid?.let { seriesGuid ->
          api5.getCollectionData(bannerClickHelper.formatId(seriesGuid, true)).map { collection ->
            Pair(it, collection)
          }
        }
      }).scheduleInBackground()
        .subscribeUsing(
          onSuccess = {
            context.startActivity(SimpleSeriesDetailSeasonsActivity.newIntent(
              activity, it.first, it.second, seasonNumber))
          },
          onError = {
            timber.log.Timber.e(it, "Error loading Series for Series Banner with seriesId: $seriesId")
            fallbackProcedure(context, bannerItem)
          }
        ).addTo(disposable)
    }

    override fun loadMarketingBanner(context: Context, url: String) {
      throw IllegalStateException(" Marketing Banner not currently supported")
    }

    /**
     * Fetches the banner's content id as a collection. An error here ends in a toast rather than
     * another fallback, so a click makes at most two failed requests.
     */
    override fun fallbackProcedure(context: Context, bannerItem: BannerItem) {
      timber.log.Timber.d("Calling FallbackProcedure for clicked banner: $bannerItem")
      api5.getCollectionData(bannerItem.content.id).scheduleInBackground()
        .subscribeUsing(
          onSuccess = {
            context.startActivity(LoadFranchiseDetailActivity.newIntent(context, it))
          },
          onError = {
            timber.log.Timber.e(it, "Error calling fallBack procedure for $bannerItem")
            Toaster.showToast(context, context.getString(R.string.loading_error, ErrorCode.fromThrowable(it)))
          }
        ).addTo(disposable)
    }

  }

}
