package com.soltanex.android.tv.home

import android.content.Context
import android.widget.ImageView
import com.boomerang.androidtv.R
import com.ixtedex.common.models.api5.UserHistoryEpisode
import com.squareup.picasso.Picasso
import com.tortario.androidtv.home.ImageCardViewPresenter

/**
 * Square cards: width and height both use home_square_image_size. The title is the episode title,
 * empty when it is missing.
 */
class HistoryCardPresenter : ImageCardViewPresenter<UserHistoryEpisode>(R.dimen.home_square_image_size, R.dimen.home_square_image_size, object : ImageCardViewPresenter.Binder<UserHistoryEpisode> {
    override fun getTitle(context: Context, item: UserHistoryEpisode): String =  item.episodeTitle.orEmpty()
    override fun loadImage(imageView : ImageView, item: UserHistoryEpisode) {
        Picasso.get().load(item.episodeThumbnail).fit().centerCrop().into(imageView)
    }
})
