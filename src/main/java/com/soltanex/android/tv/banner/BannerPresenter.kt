/*
 * Leanback row presenter for the home banner. It inflates the banner layout, sizes it to the
 * parent's width at an aspect ratio read from dimen resources, and gets an auto-scroll helper from
 * the activity component. On bind it hands the pager and that helper to BannerViewPresenter.
 * binding and autoScrollHelper are single fields set in createRowViewHolder, so
 * onBindRowViewHolder works on the most recently created holder and must run after it.
 */
package com.soltanex.android.tv.banner

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.RowPresenter
import com.boomerang.androidtv.R
import com.soltanex.android.tv.databinding.BannerBinding
import com.tortario.androidtv.injection.InjectActivity
import com.tortario.common.autoscroll.AutoScrollViewPagerHelper
import kotlin.math.roundToInt

class BannerPresenter(
    val resources: Resources,
    val bannerViewPresenter: BannerViewPresenter
)
    : RowPresenter() {
    private lateinit var binding: BannerBinding
    private lateinit var autoScrollHelper : AutoScrollViewPagerHelper
    override fun createRowViewHolder(parent: ViewGroup): ViewHolder {
        binding = BannerBinding.inflate(LayoutInflater.from(parent.context))
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, calculateHeight(parent))
        binding.model = bannerViewPresenter
        // The parent's context must be an InjectActivity, or this cast throws ClassCastException.
        val context = parent.context as InjectActivity
        autoScrollHelper = context.commonActivityComponent.getNetworkClient()
        return ViewHolder(binding.root)
    }

    // Height that keeps the banner's aspect ratio at the parent's width
    private fun calculateHeight(parent: ViewGroup): Int {
        val value = TypedValue()
        parent.resources.getValue(R.dimen.home_banner_width_aspect, value, true)
        val aspectWidth = value.float
        parent.resources.getValue(R.dimen.home_banner_height_aspect, value, true)
        val aspectHeight = value.float
        val parentWidth = parent.width
        // With a 16 by 9 aspect pair and a 1920 px parent, height is 1920 * 9 / 16 = 1080. A
        // parent that is not yet laid out has width 0, which gives height 0.
        val height = parentWidth * aspectHeight / aspectWidth
        return height.roundToInt()
    }

    override fun onBindRowViewHolder(viewHolder: ViewHolder, item: Any) {
        // The row item must be a BannerListItem, or the cast throws.
        val bannerInfoRow: BannerListItem = item as BannerListItem
        bannerViewPresenter.bind(bannerInfoRow, binding.pager, autoScrollHelper)
    }

    override fun isClippingChildren(): Boolean {
        return true
    }

    override fun isUsingDefaultSelectEffect(): Boolean {
        return false
    }
}
