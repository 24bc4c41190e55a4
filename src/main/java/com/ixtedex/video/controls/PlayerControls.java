package com.ixtedex.video.controls;

import android.view.View;

import com.ixtedex.video.intro.SkipVideoIntroHelper;

/**
 * The controls the player screen shows over the video for the skip intro and recap button.
 */
public interface PlayerControls extends SkipVideoIntroHelper.SkipIntroUiDelegate {

    void setSkipClickListener(View.OnClickListener listener);
}
