/*
 * Shows a franchise detail screen whose FranchiseData comes in through the launching Intent and
 * reaches FranchiseDetailFragment through a Dagger subcomponent built in onCreate. The activity
 * also owns a leanback BackgroundManager, which it attaches to its window on create and releases
 * on stop.
 */
package com.tortario.androidtv.franchise

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.leanback.app.BackgroundManager
import com.tortario.androidtv.R
import com.tortario.androidtv.injection.InjectActivity
import com.tortario.common.api.api5.FranchiseData
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject

class FranchiseDetailActivity : InjectActivity() {

    @Inject
    lateinit var franchiseDetailAnalytics: FranchiseDetailAnalytics
    /**
     * Assigned in onCreate only after setContentView, so reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var franchiseDetailComponent: FranchiseDetailComponent
        private set

    private lateinit var backgroundManager: BackgroundManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the analytics call, because franchiseDetailAnalytics is a lateinit field
        // filled by this injection.
        commonActivityComponent.inject(this)
        franchiseDetailAnalytics.trackFranchiseDetailScreen()
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_franchise_detail)
        val franchiseData = intent.extras!!.getParcelable<FranchiseData>(KEY_FRANCHISE_DATA)
        // FranchiseModule hands this FranchiseData to whatever the subcomponent injects, namely
        // FranchiseDetailFragment.
        franchiseDetailComponent = commonActivityComponent.injectFranchiseDetailBuilder(FranchiseModule(franchiseData))
        backgroundManager = BackgroundManager.getInstance(this)
        backgroundManager.attach(window)
    }

    override fun onStop() {
        super.onStop()
        backgroundManager.release()
    }

    @Subcomponent(modules = arrayOf(FranchiseModule::class))
    interface FranchiseDetailComponent {
        fun inject(franchiseDetailFragment: FranchiseDetailFragment)
    }

    @Module
    class FranchiseModule(private val franchiseData: FranchiseData) {
        @Provides
        fun provideFranchiseData(): FranchiseData {
            return franchiseData
        }

    }

    companion object {
        const val KEY_FRANCHISE_DATA = "collection_data_parcel"

        /**
         * Puts the data in as a Parcelable extra under KEY_FRANCHISE_DATA, the same key onCreate
         * reads it back from.
         */
        fun newIntent(context: Context, franchiseData: FranchiseData): Intent {
            return Intent(context, FranchiseDetailActivity::class.java)
                .putExtra(KEY_FRANCHISE_DATA, franchiseData)
        }
    }
}
