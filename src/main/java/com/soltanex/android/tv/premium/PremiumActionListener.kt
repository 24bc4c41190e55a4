package com.soltanex.android.tv.premium

/** The single action of the premium-unavailable screen. */
interface PremiumActionListener {
    fun onActionClicked()
}
