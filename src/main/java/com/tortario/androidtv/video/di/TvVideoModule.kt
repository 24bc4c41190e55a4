/*
 * Dagger module that supplies the objects a TV playback screen needs, built from the fragment,
 * start bundle, controls container, host activity and premium helper passed to its constructor.
 * Most providers expose an injected implementation under its interface, while the start bundle
 * feeds both the container info and the info extractor. The DRM provider builds a session manager
 * whose license requests go through an HTTP data source and returns null if that setup throws. The
 * error delegate turns playback failures into an ErrorActivity or premium screen and finishes the
 * host activity after each.
 */
package com.tortario.androidtv.video.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import com.ixtedex.common.application.CommonApp
import com.ixtedex.common.optional.Optional
import com.ixtedex.common.logging.ContainerInfo
import com.ixtedex.common.session.UserSession
import com.ixtedex.video.controls.VideoControlsDelegate
import com.ixtedex.video.error.VideoErrorDelegate
import com.ixtedex.video.injection.DashMediaDataSourceFactory
import com.ixtedex.video.injection.MediaDataSourceFactory
import com.ixtedex.video.controller.InfoExtractor
import com.ixtedex.video.playbackinfo.series.SeriesInfoExtractor
import com.ixtedex.video.playbackinfo.series.SeriesInformationMapper
import com.ixtedex.video.subtitles.factory.ExoPlayerTrackManager
import com.ixtedex.video.subtitles.factory.VideoTrackManager
import com.ixtedex.video.videoplayers.ExoVideoPlayer2
import com.ixtedex.video.videoplayers.VideoPlayer
import com.ixtedex.video.analytics.StubYouboraPlugin
import com.ixtedex.video.youbora.YouboraPluginDelegate
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.tortario.androidtv.R
import com.tortario.androidtv.error.ErrorActivity
import com.tortario.androidtv.premium.PremiumIntentHelper
import com.tortario.androidtv.video.TvExoplayerAdapter
import com.tortario.androidtv.video.TvPlaybackFragment
import com.tortario.androidtv.video.TvVideoControlsDelegate
import dagger.Lazy
import dagger.Module
import dagger.Provides
import timber.log.Timber

@Module
class TvVideoModule(
    private val tvVideoFragment: TvPlaybackFragment,
    private val startBundle: Bundle,
    private val container: ViewGroup,
    private val activity: Activity,
    private val premiumIntentHelper: PremiumIntentHelper
) {

    /**
     * Returns the same fragment instance given at construction rather than creating one.
     */
    @Provides
    fun provideTvVideoPlaybackFragment(): TvPlaybackFragment = tvVideoFragment

    @Provides
    fun providesContainerInfo(): ContainerInfo =
        startBundle.getParcelable(SeriesInformationMapper.EXTRA_CONTAINER_INFO) ?: ContainerInfo.noneAvailable()

    @Provides
    fun provideVideoPlayer(exoVideoPlayer: ExoVideoPlayer2): VideoPlayer = exoVideoPlayer

    @Provides
    fun provideVideoTrackManager(exoPlayerTrackManager: ExoPlayerTrackManager): VideoTrackManager = exoPlayerTrackManager

    /**
     * The extractor is bound to the module's start bundle before it is exposed as InfoExtractor.
     */
    @Provides
    fun provideInfoExtractor(extractor: SeriesInfoExtractor): InfoExtractor = extractor.bind(startBundle)

    @Provides
    fun provideFactory(factory: DashMediaDataSourceFactory) : MediaDataSourceFactory = factory


    @Provides
    fun provideControls(adapter: Lazy<TvExoplayerAdapter>): VideoControlsDelegate = TvVideoControlsDelegate(adapter, container)

    @Provides
    fun provideDrmSessionManager(
        application: Application,
        userSession: Optional<UserSession>
    ): DrmSessionManager? {

        val userAgent = Util.getUserAgent(application, CommonApp.get(application).versionName)
        val bandwidthMeter = DefaultBandwidthMeter()
        // This HTTP factory, carrying the app's user agent, is what HttpMediaDrmCallback uses for
        // its requests.
        val dataSourceFactory = DefaultHttpDataSourceFactory(userAgent, bandwidthMeter)

        return try {
            DefaultDrmSessionManager.Builder().build(
                HttpMediaDrmCallback(
                    userSession.orNull()?.consumerConfig?.widevineConfig?.wvModLicUrl ?: "",
                    dataSourceFactory
                )
            )
        } catch (e: UnsupportedDrmException) {
            // Catching here logs the failure and yields null instead of letting the exception
            // escape the provider.
            Timber.e(e, "Error initializing DrmSessionManager")
            null
        }
    }

    @Provides
    fun provideErrorDelegate(): VideoErrorDelegate {
        return object : VideoErrorDelegate {
            override fun onError(throwable: Throwable) {
                // The throwable is not inspected; the message is always the no-code resource.
                activity.startActivity(ErrorActivity.newIntentFromResources(activity, R.string.video_playback_error,
                    R.string.video_error_message_no_code, R.string.ok,
                    true))

                // Finishing after starting ErrorActivity removes the playback activity so the user
                // does not return to it.
                activity.finish()
            }

            override fun onError(errorCode: Int?) {
                activity.startActivity(ErrorActivity.newIntentFromResources(activity, R.string.video_playback_error,
                    errorCode ?: R.string.video_error_message_no_code, R.string.ok,
                    true))

                activity.finish()
            }

            override fun onError() {
                // onError() calls onError(null), which resolves to the Int? overload and shows the
                // no-code message.
                onError(null)
            }

            override fun onCancel() {
                // do nothing
            }

            override fun onPremiumRequired() {
                activity.startActivity(premiumIntentHelper.createIntent(activity))
                activity.finish()
            }

            /**
             * Same behaviour as the no-argument overload; the throwable is ignored.
             */
            override fun onPremiumRequired(throwable: Throwable?) {
                activity.startActivity(premiumIntentHelper.createIntent(activity))
                activity.finish()
            }
        }
    }

    @Provides
    fun provideYouboraPluginDelegate(stubYouboraPlugin: StubYouboraPlugin): YouboraPluginDelegate {
        // StubYouboraPlugin is injected and handed out as the YouboraPluginDelegate.
        return stubYouboraPlugin
    }
}
