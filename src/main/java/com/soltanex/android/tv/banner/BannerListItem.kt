package com.soltanex.android.tv.banner

import androidx.leanback.widget.Row

import com.tortario.common.api.banner.BannerItem

/** The home row that holds the banners, shown by [BannerPresenter]. */
class BannerListItem(val items: List<BannerItem>) : Row()
