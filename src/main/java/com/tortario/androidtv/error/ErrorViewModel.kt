package com.tortario.androidtv.error

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * What the error screen shows: heading, message, button text and whether "get support" is offered.
 */
class ErrorViewModel {
    val title = ObservableField<String>()
    val message = ObservableField<String>()
    val action = ObservableField<String>()
    val isSupportVisible = ObservableBoolean(false)
}
