/*
 * Acts as a loading screen. It shows a load layout, resolves a collection from the Intent extras
 * through an injected helper, then starts whatever Intent the load produces. If the load fails, it
 * opens an error screen instead. A slug extra takes priority over a parcelled CollectionData
 * extra, and newIntent supplies only the slug.
 */
package com.tortario.androidtv.collections.load

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.ixtedex.common.rx2.scheduleInBackground
import com.ixtedex.common.rx2.subscribeUsing
import com.tortario.androidtv.R
import com.tortario.androidtv.bootstrap.BootstrappedActivity
import com.tortario.androidtv.error.ErrorActivity
import com.tortario.common.api.api5.CollectionData
import timber.log.Timber
import javax.inject.Inject

class LoadEditorialCollectionsActivity : BootstrappedActivity() {

  @Inject
  lateinit var loadEditorialHelper: LoadEditorialCollectionsHelper

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_load)

    // Injection must happen before loadEditorialHelper is read below. Touching the lateinit field
    // earlier throws UninitializedPropertyAccessException.
    commonActivityComponent.inject(this)

    // If both extras are present, the slug wins. If neither is present, loadCollection is null,
    // nothing is subscribed, and the screen stays on the load layout.
    val loadCollection = when {
      intent.hasExtra(KEY_COLLECTION_SLUG) -> {
        intent.getStringExtra(KEY_COLLECTION_SLUG)!!.let { loadEditorialHelper.loadBySlug(it) }
      }
      intent.hasExtra(KEY_COLLECTION_DATA) -> {
        intent.getParcelableExtra<Parcelable>(KEY_COLLECTION_DATA).let { loadEditorialHelper.loadByData(it as CollectionData) }
      }
      else -> null
    }
    // On success, the emitted value is handed to startActivity. On error, the failure is logged
    // and ErrorActivity is opened with the collection-loading message and an OK button.
    loadCollection?.scheduleInBackground()?.subscribeUsing(
        onSuccess = { startActivity(it) },
        onError = {
          Timber.e(it, "Error loading collection details")
          startActivity(
              ErrorActivity.newIntentFromResources(this, R.string.error_loading_collection, R.string.please_retry_or_contact_support, R.string.ok))
        }
    )
  }

  companion object {
    private const val KEY_COLLECTION_SLUG = "collection_slug"
    private const val KEY_COLLECTION_DATA = "collection_data"

    /**
     * Only the slug extra is set here, so the parcelled-data branch is reached only through an
     * Intent built elsewhere.
     */
    fun newIntent(context: Context, collectionSlug: String) = Intent(context, LoadEditorialCollectionsActivity::class.java)
        .putExtra(KEY_COLLECTION_SLUG, collectionSlug)
  }

}
