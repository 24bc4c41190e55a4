/*
 * LaunchActivity binds itself here; each continuation restarts bootstrap and finishes the
 * activity.
 */
package com.tortario.androidtv.launch

interface LaunchPresenter {
    fun bind(viewLayer: ViewLayer)

    interface ViewLayer {
        fun continueWithSession()
        fun continueWithoutSession()
    }
}
