/*
 * Inflates the skip-intro layout and binds its root by hand. It then checks that the button's text
 * tracks an observable title source, that the click listener is wired, and that swapping the
 * source stops following the old one. Rebinding waits until the main looper runs or
 * executePendingBindings is called, so each text check follows an idle or an explicit flush.
 */
package com.tortario.androidtv.databinding

import android.os.Looper
import android.view.LayoutInflater
import com.tortario.androidtv.R
import com.tortario.common.ui.databinding.ObservableString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SkipIntroBindingTest {

    @Test
    fun buttonShowsTheTitleSourceAndFollowsItsChanges() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.view_skip_intro, null)
        // As the mapper binds the layout's root.
        val binding = SkipIntroBinding(null, root)
        val title = ObservableString("Skip intro")
        var clicks = 0
        binding.setTitleSource(title)
        binding.setClickListener { clicks++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Skip intro", binding.button.text.toString())
        binding.button.performClick()
        assertEquals(1, clicks)

        title.set("Skip recap")
        // A change to the followed source only marks the binding dirty; the text changes on the
        // next looper pass.
        assertTrue(binding.hasPendingBindings())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Skip recap", binding.button.text.toString())

        // A replaced source is no longer followed.
        binding.setTitleSource(ObservableString("Next"))
        // Setting the old source after the swap must not reach the button: the flush shows the new
        // source's value.
        title.set("Stale")
        binding.executePendingBindings()
        assertEquals("Next", binding.button.text.toString())
    }
}
