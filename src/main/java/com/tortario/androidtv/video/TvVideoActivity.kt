/*
 * Launches and hosts TV video playback. The companion factory methods pack a series, an episode or
 * their ids, plus referral and collection extras, into an Intent. onCreate then rewrites any
 * platform search extra into series and episode ids and adds or recovers the playback fragment. It
 * next builds the injection component from the intent extras and renderer container, obtains the
 * presenter and records referral analytics. The presenter is started only from
 * tvPlaybackFragmentCreated, and focus, resume, pause and finish are forwarded to it afterwards.
 */
package com.tortario.androidtv.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ixtedex.common.intent.intExtraOrNull
import com.ixtedex.common.logging.CollectionContainerInfo
import com.ixtedex.common.video.fancy.reveal.RevealDrawDelegate
import com.ixtedex.video.presenter.VideoPlaybackPresenter
import com.ixtedex.video.subtitles.models.MediaTracks
import com.tortario.androidtv.R
import com.tortario.androidtv.bootstrap.BootstrappedActivity
import com.tortario.androidtv.databinding.VideoPlayerBaseBinding
import com.tortario.androidtv.video.glue.CustomPlaybackTransportControlGlue
import com.tortario.androidtv.video.di.TvVideoModule
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Series
import javax.inject.Inject
import javax.inject.Provider

class TvVideoActivity : BootstrappedActivity(), VideoTrackSelectionListener {

  /**
   * A Provider is used so the presenter is created only after injection in onCreate; the resulting
   * instance lives in videoActivityHelper.
   */
  @Inject lateinit var videoActivityHelperProvider: Provider<VideoPlaybackPresenter>
  /**
   * Stays null until onCreate reaches the provider, which is why every lifecycle call on it uses a
   * safe call.
   */
  private var videoActivityHelper: VideoPlaybackPresenter? = null

  private lateinit var binding: VideoPlayerBaseBinding

  /**
   * Built once in onCreate and only settable here; its interface covers injection of both this
   * activity and TvPlaybackFragment.
   */
  var tvActivityComponent: TvVideoActivityComponent? = null
    private set
  @Inject lateinit var controlGlue: CustomPlaybackTransportControlGlue
  @Inject lateinit var videoAnalytics: VideoAnalytics
  @Inject lateinit var revealDrawDelegate: RevealDrawDelegate

  interface TvVideoActivityComponent {
    fun inject(tvVideoActivity: TvVideoActivity)
    fun inject(tvPlaybackFragment: TvPlaybackFragment)
  }

  companion object {
    fun newIntent(context: Context,
                  series: Series,
                  referringPageName: String? = null,
                  collectionSlug: String? = null): Intent {
      val bundle = Bundle()
      bundle.putParcelable("series_parcel", series)
      return newIntent(context, bundle, referringPageName, collectionSlug)
    }

    /**
     * Franchise extras are written only when non-null, so callers that omit them leave those keys
     * absent and initializeAnalytics reads null.
     */
    fun newIntent(context: Context,
                  series: Series,
                  referringPageName: String? = null,
                  franchiseId: String? = null,
                  franchiseName: String? = null,
                  collectionSlug: String? = null): Intent {
      val bundle = Bundle()
      bundle.putParcelable("series_parcel", series)
      if (franchiseId != null) {
        bundle.putString("extra_franchise_id", franchiseId)
      }
      if (franchiseName != null) {
        bundle.putString("extra_franchise_name", franchiseName)
      }
      return newIntent(context, bundle, referringPageName, collectionSlug)
    }

    fun newIntent(context: Context,
                  series: Series,
                  episode: Episode,
                  referringPageName: String? = null,
                  collectionSlug: String? = null): Intent {
      val bundle = Bundle()
      bundle.putParcelable("series_parcel", series)
      bundle.putParcelable("episode_parcel", episode)
      return newIntent(context, bundle, referringPageName, collectionSlug)
    }

    /**
     * This is the only overload that passes a collection uuid, wrapped as CollectionContainerInfo.
     */
    fun newIntent(context: Context,
                  seriesId: Int,
                  episodeId: Int,
                  referringPageName: String? = null,
                  collectionSlug: String? = null,
                  currentCollectionUuid: String? = null): Intent {
      // These int keys are the same ones onCreate writes for a platform search, so both launch
      // paths are read identically later.
      val bundle = Bundle()
      bundle.putInt("series_id", seriesId)
      bundle.putInt("episode_id", episodeId)
      return newIntent(context, bundle, referringPageName, collectionSlug, currentCollectionUuid)
    }

    /**
     * Shared builder: each optional extra is added only when non-null, and collectionUuid defaults
     * to null for every overload except the id-based one.
     */
    private fun newIntent(context: Context,
                          bundle: Bundle,
                          referringPageName: String?,
                          collectionSlug: String?,
                          collectionUuid: String? = null): Intent {
      if (referringPageName != null) {
        bundle.putString("extra_referring_page_name", referringPageName)
      }
      if (collectionSlug != null) {
        bundle.putString("playlist_id", collectionSlug)
      }
      if (collectionUuid != null) {
        bundle.putParcelable("container_info", CollectionContainerInfo(collectionUuid))
      }

      val intent = Intent(context, TvVideoActivity::class.java)
      intent.putExtras(bundle)
      return intent
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // If the base class already finished the activity during super.onCreate, none of the setup
    // below runs.
    if (isFinishing) {
      return
    }

    // A platform search result carries the series and episode ids packed into a single extra
    val shortUrl = intent.getStringExtra("intent_extra_data_key")
    if (shortUrl != null) {
      // The pair's first value is stored as the series id and the second as the episode id, before
      // intent.extras is handed to TvVideoModule.
      val keyResult = Episode.parseSeriesAndEpisodeIds(shortUrl)
      intent.putExtra("series_id", keyResult.first)
      intent.putExtra("episode_id", keyResult.second)
    }

    binding = DataBindingUtil.setContentView(this, R.layout.activity_tv_video)

    var playbackFragment: TvPlaybackFragment? = null

    // After recreation the fragment manager restores the fragment, so looking it up by tag avoids
    // adding a second copy.
    if (savedInstanceState != null) {
      playbackFragment = supportFragmentManager.findFragmentByTag(
          "playback_fragment") as TvPlaybackFragment?
    }

    if (playbackFragment == null) {
      playbackFragment = TvPlaybackFragment.newInstance()
      supportFragmentManager
          .beginTransaction()
          .add(R.id.playback_fragment_container, playbackFragment, "playback_fragment")
          .commit()
    }

    // The layout binding must supply a view model, because the renderer container comes from it; a
    // non-FrameLayout container fails the cast.
    if (binding.viewModel == null) {
      throw IllegalStateException(
          "View must have a ViewVideoPlayerBinding")
    }
    val rendererContainer = binding.viewModel?.rendererContainer as FrameLayout

    // Must come after the fragment is resolved and the search ids are written, since the module is
    // given both the fragment and the extras.
    tvActivityComponent = commonActivityComponent
        .injectTvVideoBuilder(
            TvVideoModule(
                playbackFragment,
                intent.extras!!,
                rendererContainer,
                this,
                commonActivityComponent.preferences
            )
        )

    tvActivityComponent?.inject(this)

    // Only valid after inject, which sets the provider field.
    videoActivityHelper = videoActivityHelperProvider.get()

    // A non-null search extra marks this launch as coming from platform search.
    initializeAnalytics(shortUrl != null)

    binding.loadingView.setVideoRevealDrawDelegate(revealDrawDelegate)
  }

  private fun initializeAnalytics(platformSearch: Boolean) {
    val referringPageName = intent.getStringExtra("extra_referring_page_name")
    val seriesId = intent.intExtraOrNull("series_id")
    val episodeId = intent.intExtraOrNull("episode_id")
    val episode = intent.getParcelableExtra<Episode?>("episode_parcel")
    val series = intent.getParcelableExtra<Series?>("series_parcel")
    val franchiseId = intent.getStringExtra("extra_franchise_id")
    val franchiseName = intent.getStringExtra("extra_franchise_name")

    videoAnalytics.setReferral(series,
        episode,
        seriesId,
        episodeId,
        referringPageName,
        franchiseId,
        franchiseName
    )
    // Ordinary launches record only the referral.
    if (!platformSearch) {
      return
    }

    // A search launch that yields no ids fails loudly rather than reporting an incomplete
    // selection event.
    if (seriesId == null || episodeId == null) {
      throw IllegalStateException(
          "seriesId and episodeId cannot be null when performing a platform search")
    }

    videoAnalytics.platformSearchResultsSelected(seriesId, episodeId)
  }

  /**
   * Starts the presenter with the loading view; if called before onCreate has obtained the
   * presenter, the safe call makes it a no-op.
   */
  fun tvPlaybackFragmentCreated() {
    videoActivityHelper?.start(this, binding.loadingView, null)
  }

  override fun onBackPressed() {
    // Fragment back stack entries are popped first, and the activity closes only when none remain.
    if (supportFragmentManager.backStackEntryCount > 0) {
      supportFragmentManager.popBackStack()
    } else {
      super.onBackPressed()
    }
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    videoActivityHelper?.setScreenOn(hasFocus)
  }

  override fun onResume() {
    super.onResume()
    videoActivityHelper?.resume()
  }

  override fun onPause() {
    super.onPause()
    videoActivityHelper?.pause()
  }

  override fun finish() {
    // Stopping before super.finish halts playback on every finish path, including a back press
    // with an empty stack.
    videoActivityHelper?.stop()
    super.finish()
  }

  /**
   * A null track is forwarded unchanged to the glue.
   */
  override fun onAudioTrackSelected(track: MediaTracks.Track?) {
    controlGlue.setAudioTrack(track)
  }

  override fun onSubtitleTrackSelected(track: MediaTracks.Track?) {
    controlGlue.setTextTrack(track)
  }
}
