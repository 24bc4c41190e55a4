/*
 * Fades a view in or out over a fixed 300 ms. Both public calls go through fade, which shows the
 * view at its start alpha and animates it to the end alpha. The fade attaches a
 * VisibilityListener, which is given that end alpha so it can tell which direction ran.
 */
package com.ixtedex.common.animation

import android.animation.Animator
import android.annotation.TargetApi
import android.os.Build
import android.view.View

object CrossFader {
    @JvmStatic
    fun fadeIn(view: View) {
        fade(view, 300, 0f, 1f)
    }


    @JvmStatic
    fun fadeOut(view: View) {
        fade(view, 300, 1f, 0f)
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private fun fade(view: View, duration: Long, startAlpha: Float, finishAlpha: Float) {
        // Visibility is forced on first, because a view hidden by an earlier fade-out would
        // otherwise animate unseen.
        view.visibility = View.VISIBLE
        view.alpha = startAlpha
        view.requestLayout()
        view.animate().alpha(finishAlpha).setDuration(duration).setListener(VisibilityListener(view, finishAlpha)).start()
    }


    // Shows the target when fading in, hides it and restores its alpha once a fade out ends.
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private class VisibilityListener(private val target: View, private val endAlpha: Float) : Animator.AnimatorListener {


        override fun onAnimationStart(animator: Animator) {
            // Exact float checks suffice because fade is only ever called with 0f or 1f.
            if (endAlpha == 1f) {
                target.visibility = View.VISIBLE
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            if (endAlpha == 0f) {
                target.visibility = View.GONE
                // Alpha returns to 1 so the hidden view is opaque if it is later shown without
                // fadeIn.
                target.alpha = 1f
            }
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }
}
