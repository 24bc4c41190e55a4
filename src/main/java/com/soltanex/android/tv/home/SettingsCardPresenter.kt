/*
 * Binds settings items into square image cards, titled from a string resource and showing an
 * optional drawable resource over the brand colour.
 */
package com.soltanex.android.tv.home

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.boomerang.androidtv.R
import com.squareup.picasso.Picasso
import com.tortario.androidtv.home.ImageCardViewPresenter
import com.tortario.androidtv.home.SettingsCardItem

class SettingsCardPresenter : ImageCardViewPresenter<SettingsCardItem>(R.dimen.home_square_image_size, R.dimen.home_square_image_size, object : ImageCardViewPresenter.Binder<SettingsCardItem> {
    override fun getTitle(context: Context, item: SettingsCardItem): String =  context.getString(item.titleRes)

    override fun loadImage(imageView: ImageView, item: SettingsCardItem) {
        // The colour is set before the optional image, so items without imageRes still show a
        // filled square.
        imageView.setBackgroundColor(ContextCompat.getColor(imageView.context, R.color.brand_color))
        item.imageRes?.toInt()?.let {
            Picasso.get().load(it).fit().centerCrop().into(imageView)
        }
    }
})
