/*
 * Maps the START and STOP LifecycleEvent ordinals to case numbers 1 and 2 for an int switch; all
 * other constants stay 0.
 */
package com.ixtedex.video.components.mediasession;

import com.ixtedex.common.activity.LifecycleEvent;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 16})
public final class PlaybackActionSwitchMap {
    // Sized to the enum's constant count, so every ordinal is a valid index.
    public static final int[] $SwitchMap$com$ixtedex$common$activity$LifecycleEvent = new int[LifecycleEvent.values().length];

    static {
        $SwitchMap$com$ixtedex$common$activity$LifecycleEvent[LifecycleEvent.START.ordinal()] = 1;
        $SwitchMap$com$ixtedex$common$activity$LifecycleEvent[LifecycleEvent.STOP.ordinal()] = 2;
    }
}
