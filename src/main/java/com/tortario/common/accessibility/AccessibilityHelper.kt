package com.tortario.common.accessibility

import android.app.Application
import android.content.Context
import android.view.accessibility.AccessibilityManager

/**
 * Tells whether an accessibility service (a screen reader) is on, so that screens can stop moving
 * content by themselves.
 */
class AccessibilityHelper(private val application: Application) {

    fun isAccessibilityEnabled(): Boolean =
            (application.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled
}
