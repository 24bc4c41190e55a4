/*
 * Handles clicks on series cards by opening TvVideoActivity for that series, passing along
 * currentCollectionSlug inherited from CardClickedConfig.
 */
package com.soltanex.android.tv.cardconfigs

import android.content.Context
import com.tortario.androidtv.analytics.TvAnalyticsTrackingData
import com.tortario.androidtv.cardpresenter.CardClickedConfig
import com.tortario.androidtv.video.TvVideoActivity
import com.tortario.common.api.api5.Series

class BoomCardClickConfig : CardClickedConfig() {
    override fun seriesClicked(context: Context, series: Series, trackingData: TvAnalyticsTrackingData?) {
        context.startActivity(TvVideoActivity.newIntent(context, series, currentCollectionSlug))
    }
}
