/*
 * Builds focusable Leanback image cards for view-all items and sizes each card from the item's own
 * dimension resources. Binding applies the optional background colour and title, then loads the
 * image through Picasso with a placeholder. Unbinding clears the drawable so a recycled card does
 * not show its previous image.
 */
package com.soltanex.android.tv.home

import android.content.res.Resources
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import com.boomerang.androidtv.R
import com.squareup.picasso.Picasso
import com.tortario.androidtv.home.ViewAllItem

class ViewAllCardPresenter(private val resources : Resources) : Presenter(){
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val context = parent.context
        val cardView  : ImageCardView = ImageCardView(context)
        // Both focus flags are set so the card can take focus and be selected.
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        return Presenter.ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        // This cast throws if the row holds any other item type, so the presenter is only for
        // ViewAllItem rows.
        item as ViewAllItem
        val cardView : ImageCardView = viewHolder.view as ImageCardView
        cardView.setMainImageDimensions(resources.getDimensionPixelSize(item.widthDimen), resources.getDimensionPixelSize(item.heightDimen))
        item.backgroundColorResource?.toInt()?.let {
            cardView.mainImageView.setBackgroundColor(ContextCompat.getColor(cardView.context, it))
        }
        item.titleRes?.toInt()?.let {
            cardView.titleText = resources.getString(it)
        }
        Picasso.get().load(item.imageRes as Int).placeholder(R.drawable.boom_center_placeholder).into(cardView.mainImageView)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        val cardView = viewHolder.view as ImageCardView
        cardView.mainImageView.setImageDrawable(null)
    }

}
