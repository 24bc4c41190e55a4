/*
 * Layout that inflates view_fancy_video_loading and drives its loading spinner and
 * FancyVideoRevealView together. revealContent hides the spinner and starts the reveal animation.
 * restartReveal makes the reveal view visible again and brings the spinner back once the hide
 * animation ends. hideAll hides both children and this view.
 */
package com.ixtedex.common.video.fancy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtedex.common.R;
import com.ixtedex.common.video.fancy.reveal.FancyVideoRevealView;
import com.ixtedex.common.video.fancy.reveal.RevealDrawDelegate;

import rx.functions.Action0;

public class FancyVideoLoadingView extends RelativeLayout {

    private final View spinner;
    private final FancyVideoRevealView revealView;

    public FancyVideoLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater
                .from(context)
                .inflate(R.layout.view_fancy_video_loading, this, true);

        spinner = findViewById(R.id.loading_spinner);
        // The cast assumes the layout's reveal_view is a FancyVideoRevealView; if it is not,
        // construction throws ClassCastException.
        revealView = (FancyVideoRevealView) findViewById(R.id.reveal_view);
    }

    public void revealContent() {
        spinner.setVisibility(GONE);
        revealView.reveal();
    }

    public void hideAll() {
        spinner.setVisibility(GONE);
        revealView.setVisibility(GONE);
        setVisibility(GONE);
    }

    public void setVideoRevealDrawDelegate(RevealDrawDelegate drawDelegate) {
        // Set this before the reveal view first draws, since its onDraw calls the delegate
        // directly.
        revealView.setVideoRevealDrawDelegate(drawDelegate);
    }

    public void restartReveal() {
        revealView.reset();
        // The spinner reappears only when the hide animation has finished.
        revealView.hide(new Action0() {
            @Override
            public void call() {
                spinner.setVisibility(VISIBLE);
            }
        });
    }
}
