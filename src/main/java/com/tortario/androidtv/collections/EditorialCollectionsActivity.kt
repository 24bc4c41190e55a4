/*
 * Shows one editorial collection. It reads the collection data from the launch intent, attaches a
 * leanback BackgroundManager to the window, and adds EditorialCollectionsFragment only on a fresh
 * start. Each onStart shows a default drawable, then replaces it with a hero image that Picasso
 * loads. Each onStop releases the manager. Callers should build the launch intent with newIntent,
 * so that the extra is stored under the expected key.
 */
package com.tortario.androidtv.collections

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.leanback.app.BackgroundManager
import com.ixtedex.common.images.PredictiveAssetBuilder
import com.squareup.picasso.Picasso
import com.tortario.androidtv.R
import com.tortario.androidtv.background.loadIntoBackgroundManager
import com.tortario.androidtv.bootstrap.BootstrappedActivity

class EditorialCollectionsActivity: BootstrappedActivity() {
    private lateinit var backgroundManager: BackgroundManager
    lateinit var assetBuilder: PredictiveAssetBuilder
    lateinit var collectionData: EditorialCollectionData


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before onStart, which reads assetBuilder; an uninitialised lateinit
        // would throw there.
        commonActivityComponent.inject(this)

        // Starting this activity without the extra, rather than through newIntent, crashes here.
        collectionData = intent.getParcelableExtra(KEY_COLLECTION_DATA)!!

        // onStart/onStop need the background manager, also after the activity is recreated
        backgroundManager = BackgroundManager.getInstance(this)
        backgroundManager.attach(window)

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would duplicate it.
        if (isFinishing || savedInstanceState != null) {
            return
        }

        supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, EditorialCollectionsFragment.newInstance(collectionData))
                .commit()
    }

    override fun onStart() {
        super.onStart()

        with(backgroundManager) {
            // The default drawable fills the background at once while the hero image is still
            // loading.
            setDrawable(ContextCompat.getDrawable(this@EditorialCollectionsActivity, R.drawable.home_default_background_drawable))
        }

        val asset = assetBuilder.builder()
                .assetKey(collectionData.collection.imagePath)
                .modelId(collectionData.collection.id)
                .assetType("hero-c")
                .modelName("collection")
                .build()

        Picasso.get()
                .load(asset)
                .loadIntoBackgroundManager(backgroundManager, this)
    }

    override fun onStop() {
        super.onStop()

        // This frees the background drawables while the activity is hidden; onStart sets them
        // again.
        backgroundManager.release()
    }

    companion object {
        private const val KEY_COLLECTION_DATA = "collection_data"

        fun newIntent(context: Context, collectionData: EditorialCollectionData): Intent {
            return Intent(context, EditorialCollectionsActivity::class.java)
                    .putExtra(KEY_COLLECTION_DATA, collectionData)
        }
    }
}
