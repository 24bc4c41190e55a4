/*
 * Turns playback events into a paused flag and publishes the player position on a 500 ms tick. The
 * constructor subscribes to the event bus so that pause, seek, completion and open events set the
 * flag and resume, seek end and stream start clear it; then it builds the ticker, whose filter
 * reads the same flag. The ticker is a ConnectableObservable, so callers attach through getTicker
 * and nothing is emitted until start first connects it.
 */
package com.ixtedex.video.playback.tracking;

import com.ixtedex.common.extensions.ToggleState;
import com.ixtedex.common.rx.RxUtils;
import com.ixtedex.video.playbackbus.PlaybackEvent;
import com.ixtedex.video.playbackbus.PlaybackEventBus;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PlaybackPositionTracker {

    /**
     * Holds the event-bus listeners so that stop can drop them together.
     */
    private CompositeSubscription subscriptions;
    /**
     * Set by start and called on every tick; it stays null until start runs.
     */
    private Func0<Long> positionSupplier;

    private ConnectableObservable<Long> ticker;
    /**
     * Written by the event listeners and read by the ticker's filter, so ticks pass or drop
     * according to the latest playback event.
     */
    private ToggleState pausedFlag = new ToggleState(false);
    /**
     * Guards start so that connect is called only on the first start.
     */
    private boolean started;

    public PlaybackPositionTracker(PlaybackEventBus playbackEventBus) {
        subscriptions = new CompositeSubscription();
        subscriptions.add(playbackEventBus.watchEvent(PlaybackEvent.PAUSE, createStateListener(true)));
        subscriptions.add(playbackEventBus.watchEvent(PlaybackEvent.RESUME, createStateListener(false)));
        subscriptions.add(playbackEventBus.watchEvent(PlaybackEvent.SEEK, createStateListener(true)));
        subscriptions.add(playbackEventBus.watchEvent(PlaybackEvent.SEEK_ENDED, createStateListener(false)));
        subscriptions.add(playbackEventBus.watchEvent(PlaybackEvent.RESUME, createStateListener(false)));
        subscriptions.add(playbackEventBus.watchEvent(PlaybackEvent.STREAM_STARTED, createStateListener(false)));
        subscriptions.add(playbackEventBus.watchEvent(PlaybackEvent.VIDEO_COMPLETED, createStateListener(true)));
        subscriptions.add(playbackEventBus.watchEvent(PlaybackEvent.OPENED, createStateListener(true)));
        setupTicker();
    }

    /**
     * Each listener ignores the event's content and only writes the fixed value it was built with.
     */
    private Action1<PlaybackEvent> createStateListener(final boolean paused) {
        return new Action1<PlaybackEvent>() {
            @Override
            public void call(PlaybackEvent playbackEvent) {
                pausedFlag.enabled = paused;
            }
        };
    }

    // Emits the current playback position every 500 ms while not paused
    private void setupTicker() {
        ticker = Observable.interval(500, TimeUnit.MILLISECONDS)
                .filter(RxUtils.isFlagOff(pausedFlag))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long pulse) {

                        // Runs on the Android main thread because of the observeOn above.
                        return positionSupplier.call();
                    }
                }).publish();
    }

    public ConnectableObservable<Long> getTicker() {
        return ticker;
    }

    public void start(Func0<Long> positionSupplier) {
        this.positionSupplier = positionSupplier;

        // The first call connects the ticker and records it; later calls replace the supplier and
        // call reset on the flag.
        if (!started) {
            ticker.connect();
            started = true;
        } else {
            pausedFlag.reset();
        }
    }

    public void stop() {
        // clear unsubscribes and removes every event listener but leaves the composite usable for
        // new additions.
        subscriptions.clear();

        ticker.refCount().subscribe().unsubscribe();
    }
}
