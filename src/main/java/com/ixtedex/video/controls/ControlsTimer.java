package com.ixtedex.video.controls;

import android.app.Activity;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * Hides the controls 4 seconds after the latest scheduleHide call. At most one hide task is
 * pending at a time.
 */
public class ControlsTimer {
    private static final long hideDelayMillis = TimeUnit.SECONDS.toMillis(4);
    private Timer timer;
    public Activity activity;
    private TimerTask hideTask;
    private Action0 onHide;
    private boolean hidden;

    public ControlsTimer(Activity activity, Action0 onHide) {
        this.activity = activity;
        this.onHide = onHide;
        this.timer = new Timer();
    }

    public void scheduleHide() {
        // The controls count as shown from here on, so isHidden is false even when touch
        // exploration skips the countdown below.
        hidden = false;
        AccessibilityManager accessibilityManager = (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Controls are never hidden automatically while touch exploration is on
        if (accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled()) {
            return;
        }
        // Drops any pending hide, so the 4-second delay restarts from this call.
        if (hideTask != null) {
            cancelHide();
        }

        hideTask = new TimerTask() {
            @Override
            public void run() {
                // The hide action runs through the main-thread scheduler
                Single.create(new Single.OnSubscribe<Object>() {
                    @Override
                    public void call(SingleSubscriber<? super Object> singleSubscriber) {
                        onHide.call();
                        hidden = true;
                    }
                })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe();
            }
        };

        timer.schedule(hideTask, hideDelayMillis);
    }

    public void cancelHide() {
        if (hideTask != null) {
            hideTask.cancel();
            // purge removes cancelled tasks from the timer's queue. Clearing the field makes a
            // second cancelHide do nothing.
            timer.purge();
            hideTask = null;
        }
    }

    public boolean isHidden() {
        return hidden;
    }

    public void resetHide() {
        cancelHide();
        scheduleHide();
    }

    /**
     * Calls onHide on the caller's thread, with no delay.
     */
    public void hideNow() {
        onHide.call();
        hidden = true;
    }
}
