package com.tortario.androidtv.background

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.tortario.androidtv.LifecycleActivity

/**
 * Holds the Picasso targets of its background loads. Picasso keeps targets only weakly, so without
 * this a load could be dropped before it finishes.
 */
abstract class UpdateBackgroundActivity : LifecycleActivity() {
    private val targets = mutableListOf<Target>()

    fun addTarget(target: Target) {
        targets.add(target)
    }

    override fun onDestroy() {
        targets.forEach { Picasso.get().cancelRequest(it) }
        targets.clear()
        super.onDestroy()
    }
}
