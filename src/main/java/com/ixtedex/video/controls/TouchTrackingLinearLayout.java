/*
 * Container that pauses and restarts an auto-hide timer around each gesture. A finger going down
 * cancels the pending hide, and lifting or cancelling schedules it again. The event is then
 * dispatched as usual, so children still get every touch.
 */
package com.ixtedex.video.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class TouchTrackingLinearLayout extends RelativeLayout {
    private ControlsTimer controlsTimer;

    public TouchTrackingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            controlsTimer.cancelHide();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            controlsTimer.scheduleHide();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Call this before the first touch reaches the view, because dispatchTouchEvent uses the timer
     * without a null check.
     */
    public void setControlsTimer(ControlsTimer controlsTimer) {
        this.controlsTimer = controlsTimer;
    }
}
