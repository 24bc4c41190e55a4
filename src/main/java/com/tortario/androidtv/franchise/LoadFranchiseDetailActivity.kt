/*
 * Acts as a transitional loading screen between a franchise tile and its real destination. It
 * reads CollectionData from its launch intent and asks FranchiseDetailIntentHelper for the target
 * Intent. It then starts that target and finishes itself, so it does not stay on the back stack.
 * While it is visible, the leanback BackgroundManager shows the default home background: it is
 * attached in onCreate, set in onStart and released in onStop. On failure it opens ErrorActivity
 * for a result, where OK retries the load and anything else closes this screen.
 */
package com.tortario.androidtv.franchise

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.leanback.app.BackgroundManager
import com.ixtedex.common.rx2.subscribeUsing
import com.tortario.androidtv.R
import com.tortario.androidtv.injection.InjectActivity
import com.tortario.androidtv.error.ErrorActivity
import com.tortario.common.api.api5.CollectionData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class LoadFranchiseDetailActivity : InjectActivity() {

    companion object {
        private const val REQUEST_CODE_ERROR = 35505
        private const val COLLECTION_DATA_PARCEL = "collection_data"

        /**
         * The extra key here must match the one read back in loadCollection.
         */
        fun newIntent(context: Context, collectionData: CollectionData): Intent {
            return Intent(context, LoadFranchiseDetailActivity::class.java)
                    .putExtra(COLLECTION_DATA_PARCEL, collectionData)
        }
    }

    @Inject lateinit var intentHelper: FranchiseDetailIntentHelper
    @Inject lateinit var compositeDisposable: CompositeDisposable
    private lateinit var backgroundManager: BackgroundManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before loadCollection because that call uses intentHelper.
        commonActivityComponent.inject(this)
        loadCollection()
        backgroundManager = BackgroundManager.getInstance(this)
        backgroundManager.attach(window)
    }

    override fun onStart() {
        super.onStart()
        backgroundManager.drawable = ContextCompat.getDrawable(this, R.drawable.home_default_background_drawable)
    }

    override fun onStop() {
        super.onStop()
        backgroundManager.release()
    }

    private fun loadCollection() {
        val collectionData = intent.getParcelableExtra<CollectionData>(LoadFranchiseDetailActivity.COLLECTION_DATA_PARCEL)
        // The non-null assertion throws if the activity was started without the collection extra,
        // for example not through newIntent.
        intentHelper.getIntent(collectionData!!).subscribeUsing(
                onSuccess = {
                    activity.startActivity(it)
                    activity.finish()
                    activity.overridePendingTransition(0, 0)
                },
                onError = { error ->
                    showError()
                    Timber.e(error, "Error loading franchise detail")
                }).addTo(compositeDisposable)
    }

    private fun showError() {
        startActivityForResult(ErrorActivity.newIntentFromResources(this,
                R.string.error_loading_series, R.string.error_loading_episodes, R.string.retry),
                REQUEST_CODE_ERROR)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the error screen's result is handled here; other request codes are left to the
        // superclass.
        if (requestCode == REQUEST_CODE_ERROR) {
            if (resultCode == Activity.RESULT_OK) {
                loadCollection()
            } else {
                finish()
            }
        }
    }
}
