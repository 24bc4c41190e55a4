/*
 * Defines a hook that receives selected page positions, plus a factory for one that ignores every
 * call.
 */
package com.tortario.common.autoscroll

interface AutoScrollAnalytics {
    fun trackPageSelected(position: Int)

    companion object {

        fun disabledByDefault(): AutoScrollAnalytics = object : AutoScrollAnalytics {
            override fun trackPageSelected(position: Int) {
                // no-op
            }
        }
    }
}
