/*
 * Hosts a single view-all fragment, chosen from intent extras that the companion factories write.
 * onCreate injects analytics, tracks the screen, picks the fragment variant by testing extras keys
 * in a fixed priority and attaches the background manager. onStart then shows either the intent's
 * background image or a default drawable, and onStop releases the background manager. The
 * background manager field is set in onCreate and used by the two later lifecycle methods, so it
 * relies on that call order.
 */
package com.tortario.androidtv.viewall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.leanback.app.BackgroundManager
import com.squareup.picasso.Picasso
import com.tortario.androidtv.R
import com.tortario.androidtv.background.loadIntoBackgroundManager
import com.tortario.androidtv.bootstrap.BootstrappedActivity
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.comics.model.ComicSeries
import javax.inject.Inject

class ViewAllActivity : BootstrappedActivity() {
    companion object {
        private const val HISTORY = "history"
        private const val KEY_BACKGROUND_IMAGE_URL = "background_image_url"
        private const val KEY_BROWSE_SERIES_ORDER_BY = "series_order_by"
        private const val KEY_COLLECTION_ID = "colletion_id"
        private const val KEY_COLLECTION_SLUG = "collection_slug"
        private const val KEY_COLLECTION_TITLE = "collection_title"
        private const val KEY_COLLECTION_TYPE = "collection_type"
        private const val KEY_COLLECTION_TYPE_ORDER_BY = "type_order_by"
        private const val KEY_COLLECTION_UUID = "colletion_uuid"
        private const val KEY_COMIC_SERIES = "view_all_comic_series"
        private const val KEY_COMIC_SERIES_SHOW_ISSUES = "comic_series_show_issues"

        /**
         * The slug extra is always written, so intents from this factory reach the collection
         * branch in onCreate unless a type or browse key is also present. A null imageUrl leaves
         * the background key absent, which makes onStart use the default drawable.
         */
        fun newIntent(context: Context,
                                    slug: String,
                                    title: String,
                                    id: String? = "",
                                    uuid: String? = "",
                                    imageUrl: String? = null): Intent {

            val intent = Intent(context, ViewAllActivity::class.java)
                .putExtra(KEY_COLLECTION_SLUG, slug)
                .putExtra(KEY_COLLECTION_TITLE, title)
                .putExtra(KEY_COLLECTION_UUID, uuid)
                .putExtra(KEY_COLLECTION_ID, id)
            if (imageUrl != null) {
                intent.putExtra(KEY_BACKGROUND_IMAGE_URL, imageUrl)
            }

            return intent
        }

        /**
         * A null slug or title becomes "", while id and uuid pass through as they are. No image
         * URL is given, so the default background is used.
         */
        fun newIntent(context: Context,
                                    collectionData: CollectionData): Intent {
            return newIntent(
                context,
                collectionData.slug.orEmpty(),
                collectionData.title.orEmpty(),
                collectionData.id,
                collectionData.uuid)
        }

        /**
         * No slug is written, so onCreate skips the collection branch and reaches the history
         * branch.
         */
        fun newIntentWithHistory(context: Context, title: String): Intent {
            return Intent(context, ViewAllActivity::class.java)
                .putExtra(KEY_COLLECTION_TITLE, title)
                .putExtra(HISTORY, true)
        }
    }

    private lateinit var backgroundManager: BackgroundManager

    @Inject
    lateinit var viewAllAnalytics: ViewAllAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commonActivityComponent.inject(this)
        val collectionTitle = intent.getStringExtra(KEY_COLLECTION_TITLE).orEmpty()
        // The !! throws if the intent has no extras at all. Every shown factory adds at least one
        // extra, so their intents pass this check.
        viewAllAnalytics.trackViewAllScreen(collectionTitle, intent.extras!!.getString(KEY_COLLECTION_TYPE))
        // The first matching key wins. For example, an intent carrying both a slug and the history
        // flag opens the collection view, not history.
        val fragment: ViewAllFragment = when {
            intent.extras!!.containsKey(KEY_COLLECTION_TYPE) -> {
                val collectionType = intent.getStringExtra(KEY_COLLECTION_TYPE).orEmpty()
                ViewAllFragment.newInstanceWithCollectionType(
                    collectionType,
                    collectionTitle,
                    intent.getStringExtra(KEY_COLLECTION_TYPE_ORDER_BY))
            }
            intent.extras!!.containsKey(KEY_BROWSE_SERIES_ORDER_BY) -> {
                val orderBy = intent.getStringExtra(KEY_BROWSE_SERIES_ORDER_BY).orEmpty()
                ViewAllFragment.newInstanceWithFilteredSeries(orderBy, collectionTitle)
            }
            intent.extras!!.containsKey(KEY_COLLECTION_SLUG) -> {
                ViewAllFragment.newInstanceWithCollection(collectionTitle,
                    intent.getStringExtra(KEY_COLLECTION_SLUG).orEmpty(),
                    intent.getStringExtra(KEY_COLLECTION_ID).orEmpty(),
                    intent.getStringExtra(KEY_COLLECTION_UUID).orEmpty())
            }
            intent.extras!!.containsKey(HISTORY) -> {
                ViewAllFragment.newInstanceWithHistory(intent.getBooleanExtra(HISTORY, false), collectionTitle)
            }
            intent.extras!!.containsKey(KEY_COMIC_SERIES) -> {
                // When the show-issues flag is absent or false, volumes are shown; only an
                // explicit true shows issues.
                if (!intent.extras!!.getBoolean(KEY_COMIC_SERIES_SHOW_ISSUES, false)) {
                    val comicSeries: ComicSeries = intent.getParcelableExtra(KEY_COMIC_SERIES)!!
                    ViewAllFragment.newInstanceForVolumes(comicSeries)
                }
                else {
                    val comicSeries: ComicSeries = intent.getParcelableExtra(KEY_COMIC_SERIES)!!
                    ViewAllFragment.newInstanceForIssues(comicSeries)
                }
            }
            else -> throw IllegalStateException("Do not know what legacyApi5 to use to view all")
        }
        // After recreation, the fragment manager restores the fragment that was added earlier, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        }
        backgroundManager = BackgroundManager.getInstance(this)
        // Attaching to the window lets the background drawables set in onStart appear behind the
        // fragment.
        backgroundManager.attach(window)
    }

    override fun onStart() {
        super.onStart()

        // This key is present only when the first newIntent received a non-null imageUrl.
        val backgroundUrl = intent.extras!!.getString(KEY_BACKGROUND_IMAGE_URL)
        if (backgroundUrl != null) {
            Picasso.get()
                .load(backgroundUrl)
                .loadIntoBackgroundManager(backgroundManager, this)
        }
        else {
            backgroundManager.setDrawable(ContextCompat.getDrawable(this, R.drawable.home_default_background_drawable))
        }
    }

    override fun onStop() {
        super.onStop()
        // This pairs with the background set in onStart, so every return to the started state
        // loads the background again.
        backgroundManager.release()
    }
}
