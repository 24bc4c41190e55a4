/*
 * Runs the app's startup screen: it plays a background video, sets up in-app payments, then loads
 * the user session and opens the next activity or shows an error dialog. bind() has to come before
 * start(), because start() uses the lateinit view layer straight away. Whether or not payment
 * setup succeeds, runBootstrap() requests kill-switch and homepage metadata and loads the session.
 * The session load is chained to the view's video-completion stream. The session subscription and
 * the payment setup are held in one CompositeDisposable, which unbind() disposes.
 */
package com.soltanex.android.tv.bootstrap

import android.app.PendingIntent
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import com.soltanex.android.tv.analytics.BoomTvIdentityHelper
import com.ixtedex.billing.PaymentManager
import com.ixtedex.common.api.Api5
import com.ixtedex.common.error.ErrorCode
import com.ixtedex.common.rx2.scheduleInBackground
import com.ixtedex.common.rx2.subscribeUsing
import com.ixtedex.common.rx2.subscribeUsingSingle
import com.ixtedex.common.rx2.subscribeUsingWithMessage
import com.ixtedex.common.rx2.toV2Single
import com.ixtedex.common.session.BootstrapActivityHelper
import com.ixtedex.common.session.UserSession
import com.ixtedex.common.session.UserSessionManager
import com.google.gson.Gson
import com.tortario.androidtv.collections.HomeCollectionHelper
import com.tortario.androidtv.error.ErrorType
import com.tortario.androidtv.forceupgrade.KillSwitchHelper
import com.tortario.common.privacy.PrivacyHelper
import timber.log.Timber

class BootstrapPresenterImpl(
  private val userSessionManager: UserSessionManager,
  private val bootstrapActivityHelper: BootstrapActivityHelper,
  private val gson: Gson,
  private val paymentManager: PaymentManager,
  private val boomTvIdentityHelper: BoomTvIdentityHelper,
  private val api5: Api5,
  private val killSwitchHelper: KillSwitchHelper,
  private val homeCollectionHelper: HomeCollectionHelper,
  private val privacyHelper: PrivacyHelper
) : BootstrapPresenter {

  /**
   * Set only in bind(), so calling start() before bind() throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var viewLayer: BootstrapPresenter.ViewLayer

  internal var pendingIntent: PendingIntent? = null
  /**
   * Written in start()'s callbacks before runBootstrap() is called, so ghostSubFlatMap() sees the
   * final value.
   */
  internal var isPaymentManagerSuccessfulSetup = false
  internal var compositeDisposable: CompositeDisposable = CompositeDisposable()
  /**
   * Lets the background video be shown once, on the first session notification, and then clears.
   */
  var isVideoStarted = true

  override fun bind(viewLayer: BootstrapPresenter.ViewLayer, pendingIntent: PendingIntent?) {
    this.viewLayer = viewLayer
    this.pendingIntent = pendingIntent
  }

  override fun unbind() {
    compositeDisposable.dispose()
  }

  override fun start() {
    viewLayer.playBackgroundVideo()
    // The bootstrap runs whether or not in-app purchases could be set up
    paymentManager.setup()
        .toV2Single()
        .subscribeUsingSingle({
          Timber.d("IAP setup successful")
          isPaymentManagerSuccessfulSetup = true
          runBootstrap()
        }, {
          Timber.d("IAP setup failed")
          isPaymentManagerSuccessfulSetup = false
          runBootstrap()
        }).addTo(compositeDisposable)
  }

  /**
   * Either payment callback calls this, so it runs after setup finishes, whatever the result.
   */
  private fun runBootstrap() {
    Timber.d("Running Bootstrap...")

    // The result only feeds killSwitchHelper, and a failure just logs the given message without
    // stopping the bootstrap.
    api5.getMetadataCollectionBySlug("kill-switch-ott")
        .toFlowable()
        .scheduleInBackground()
        .subscribeUsingWithMessage({
          killSwitchHelper.setKillSwitchMetadata(it.data)
        }, "Cannot load metadata for killswitch screen")

    api5.getMixedCollectionItems("homepage-v2", 1)
        .toFlowable()
        .scheduleInBackground()
        .subscribeUsingWithMessage({
          homeCollectionHelper.setHomepageMetadata(it)
        }, "Cannot load home collection metadata")

    // cache() makes loadSession run once, even though the result is subscribed twice: once through
    // sessionFlowable and once through takeUntil in the delay selector.
    val bootstrapObservable = bootstrapActivityHelper.loadSession()
        .toFlowable()
        .flatMap(ghostSubFlatMap())
        .scheduleInBackground()
        .cache()

    // doOnEach also fires on an error, so the video is shown even when the session load fails.
    val sessionFlowable = bootstrapObservable.doOnEach {
      if (isVideoStarted) {
        viewLayer.showBackgroundVideo()
        isVideoStarted = false
      }
    }.delay { viewLayer.videoCompletion().takeUntil(bootstrapObservable) }

    sessionFlowable.subscribeUsing({
      this.bootstrapCompleted(it)
    }, {
      handleError(
          determineErrorType(gson, it),
          ErrorCode.fromThrowable(it)
      )
      Timber.e(it, "Session Failed")
    }
    ).addTo(compositeDisposable)

  }

  /**
   * Shows the background video too if the flag is still set, so the error dialog appears over it.
   */
  private fun handleError(errorType: ErrorType, errorCode: String?) {
    if (isVideoStarted) {
      viewLayer.showBackgroundVideo()
    }

    // A session error logs the user out before the dialog, so stale credentials aren't reused.
    if (errorType == ErrorType.SESSION) {
      userSessionManager.logout()
    }
    viewLayer.showErrorDialog(errorType, errorCode)
  }


  private fun determineErrorType(gson: Gson, throwable: Throwable): ErrorType {
    // Order matters: a throwable that counts as both a session and a maintenance error is treated
    // as SESSION.
    return when {
      ErrorCode.isSessionError(gson, throwable) -> ErrorType.SESSION
      ErrorCode.isMaintenanceError(throwable) -> ErrorType.MAINTENANCE
      else -> ErrorType.DEFAULT
    }
  }

  /**
   * Runs the privacy update, the video hide and the activity start in order, then updates the
   * analytics identity.
   */
  private fun bootstrapCompleted(userSession: UserSession) {
    privacyHelper.setPremiumContentSignin(userSession.premiumInformation.premiumResource)
    viewLayer.hideBackgroundVideo()
    viewLayer.startNextActivity(pendingIntent)
    boomTvIdentityHelper.updateIdentity()
  }

  // Sends pending receipt data only when the payment manager was set up
  private fun ghostSubFlatMap(): Function<UserSession, Flowable<UserSession>> = if (isPaymentManagerSuccessfulSetup) {
    Function { userSession -> paymentManager.sendReceiptDataIfNeeded().call(userSession).toV2Single().toFlowable() }

  } else {
    Function { userSession -> Flowable.just(userSession) }
  }

}
