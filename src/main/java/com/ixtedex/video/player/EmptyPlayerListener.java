package com.ixtedex.video.player;

import com.google.android.exoplayer2.ah;
import com.google.android.exoplayer2.i_2;
import com.google.android.exoplayer2.k.h;
import com.google.android.exoplayer2.source.u;
import com.google.android.exoplayer2.x;
import com.google.android.exoplayer2.z;

/**
 * Every callback is left empty, so a subclass overrides only the events it cares about and all the
 * others are ignored.
 */
public class EmptyPlayerListener implements z.a_2 {

    @Override
    public void a(ah timeline, Object manifest, int reason) {

    }

    @Override
    public void b(boolean enabled) {

    }

    @Override
    public void a(boolean enabled) {

    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void a(int value) {

    }

    @Override
    public void a(i_2 error) {

    }

    @Override
    public void b(int value) {

    }

    @Override
    public void a(x playbackParameters) {

    }

    @Override
    public void h_() {

    }

    @Override
    public void a(u trackGroups, h trackSelections) {

    }
}
