package com.ixtedex.video.views.overlay.videocontroller

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * What the transport controls show: the cover behind them, the title, whether playing and whether
 * the close button is offered.
 */
class PlayerControlsState(val isCloseVisible: Boolean, var title: String?) {

    val coverDrawable = ObservableField<Drawable>()
    val playing = ObservableBoolean()
    val activated = ObservableBoolean()
}
