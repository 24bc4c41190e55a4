/*
 * Drives a video screen's playback lifecycle: start wires an optional loading view to playback
 * events and shows the player, pause hides it, stop releases it, and resume shows it again. Event
 * subscriptions go into the supplied CompositeSubscription, and this class never unsubscribes
 * them.
 */
package com.ixtedex.video.presenter;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.ixtedex.common.rx.ErrorSubscriber;
import com.ixtedex.common.video.fancy.FancyVideoLoadingView;
import com.ixtedex.video.playbackbus.PlaybackEvent;
import com.ixtedex.video.playbackbus.PlaybackEventBus;
import com.ixtedex.video.presenter2.VideoPresenter;
import com.ixtedex.video.ui.ScreenController;
import com.ixtedex.video.videoplayers.VideoPlayer;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class VideoPlaybackPresenter {

    private final PlaybackEventBus events;
    private final VideoPresenter player;
    private final ScreenController screenLock;
    private final CompositeSubscription subscriptions;
    private final Activity activity;
    private final VideoPlayer analytics;

    public VideoPlaybackPresenter(PlaybackEventBus events, VideoPresenter player, ScreenController screenLock,
                                  CompositeSubscription subscriptions, Activity activity, VideoPlayer analytics) {
        this.events = events;
        this.player = player;
        this.screenLock = screenLock;
        this.subscriptions = subscriptions;
        this.activity = activity;
        this.analytics = analytics;
    }

    /**
     * The activity parameter, not the field, gets the keep-screen-on flag; the field is used only
     * by stop. With a null loadingView no subscriptions are made, and only the flag, show and
     * autoplay steps run.
     */
    public void start(final Activity activity, final FancyVideoLoadingView loadingView, Boolean autoPlay) {
        if (loadingView != null) {

            subscriptions.add(events.watchEvent(PlaybackEvent.STREAM_STARTED, new Action1<PlaybackEvent>() {
                @Override
                public void call(PlaybackEvent event) {
                    // Reveal happens only while the loading view is visible; otherwise
                    // STREAM_STARTED is ignored.
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.revealContent();
                    }
                }
            }));

            subscriptions.add(events.watchForError().subscribe(new Action1<Exception>() {
                @Override
                public void call(Exception e) {
                    loadingView.hideAll();
                }
            }));

            // take(1) limits the restart to the first OPENED event; later OPENED events leave the
            // loading view alone.
            subscriptions.add(events
                    .watchEvents(PlaybackEvent.OPENED)
                    .take(1)
                    .subscribe(new ErrorSubscriber<PlaybackEvent>("Failed to watch video opened playback event") {
                        @Override
                        public void onNext(PlaybackEvent event) {
                            loadingView.restartReveal();
                        }
                    })
            );

            // Shown only after the three subscriptions are in place.
            loadingView.setVisibility(View.VISIBLE);
        }

        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        player.show();

        player.setAutoPlay(autoPlay);
    }

    public void pause() {
        player.hide();
    }

    public void stop() {
        // The analytics pause is skipped while the activity is finishing or when no analytics
        // object was injected; release runs in every case.
        if (analytics != null && !activity.isFinishing()) {
            analytics.pause();
        }
        player.release();
    }

    public void resume() {
        // Shows the player only when analytics was injected; with a null analytics, resume does
        // nothing.
        if (player != null && analytics != null) {
            player.show();
        }
    }

    public void setScreenOn(boolean isOn) {
        // Only enabling is handled; false leaves screenLock untouched.
        if (isOn) {
            screenLock.enable();
        }
    }

}
