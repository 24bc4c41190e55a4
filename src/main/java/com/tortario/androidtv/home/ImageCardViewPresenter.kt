package com.tortario.androidtv.home

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter

/**
 * A base presenter for ImageCardView
 *
 * @param widthDimen: The width dimension of the card view
 * @param heightDimen: The height dimension of the card view
 * @param binder: The ImageCardViewPresenter.Binder to bind the image card and appropriately load
 *  the image.
 * @param backgroundColorResource A resource ID for the background color
 */
open class ImageCardViewPresenter<T>(private val widthDimen: Int, private val heightDimen: Int, private val binder: Binder<T>,
                                        private val backgroundColorResource: Int? = null) : Presenter() {

    /**
     * widthDimen and heightDimen are dimension resource IDs, resolved to pixels per device here.
     */
    open override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val context = parent.context
        val resources = context.resources

        // Create the card
        val cardView = ImageCardView(context).apply {
            // Cards must be focusable so D-pad navigation can select them within leanback rows.
            isFocusable = true
            isFocusableInTouchMode = true

            // Set the image dimensions and, if given, the background color
            setMainImageDimensions(resources.getDimensionPixelSize(widthDimen), resources.getDimensionPixelSize(heightDimen))
            // The info area color is changed only when a resource is given; otherwise
            // ImageCardView keeps its own default.
            backgroundColorResource?.let { setInfoAreaBackgroundColor(ContextCompat.getColor(context, backgroundColorResource)) }
        }

        return Presenter.ViewHolder(cardView)
    }

    open override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        val cardView = viewHolder.view as ImageCardView
        val context = cardView.context

        cardView.apply {
            // This cast is unchecked because T is erased, so only T items may reach this
            // presenter. A mismatch surfaces inside the binder.
            titleText = binder.getTitle(context, item as T)
            binder.loadImage(mainImageView, item)
        }
    }

    open override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        (viewHolder.view as ImageCardView).apply {
            // Clearing the image stops a recycled card from briefly showing the previous item's
            // picture, and releases the drawable.
            mainImageView.setImageDrawable(null)
        }
    }

    /**
     * Contravariant in T, so a Binder written for a supertype can serve a presenter of any
     * subtype.
     */
    interface Binder<in T> {
        fun loadImage(imageView: ImageView, item: T)

        fun getTitle(context: Context, item: T): String
    }
}
