/*
 * Sets the keep-screen-on flag on a window that is fetched lazily, on the first enable call. The
 * window therefore does not have to exist when this controller is constructed.
 */
package com.ixtedex.video.ui;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import dagger.Lazy;

/**
 * Keeps the screen of the player activity on.
 */
public class ScreenController {

    private final Lazy<Window> window;

    public ScreenController(Activity activity, Lazy<Window> window) {
        this.window = window;
    }

    public void enable() {
        window.get().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
