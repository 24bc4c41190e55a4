/*
 * An ObservableField holding a String, which starts as an empty string unless another value is
 * passed.
 */
package com.tortario.common.ui.databinding

import androidx.databinding.ObservableField

class ObservableString(value: String = "") : ObservableField<String>(value)
