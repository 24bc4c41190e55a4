// Stand-in for com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector (ExoPlayer's
// mediasession extension, not served at 2.14.2): mirrors the player's state into the media
// session's playback state, and hands the session's transport controls (play, pause, seek, stop)
// on to the player.
package com.google.android.exoplayer2.ext.mediasession;

import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.Player;

public final class MediaSessionConnector {
    /**
     * The connector offers only play, pause, seek and stop; ExoPlayer's connector also offers
     * actions such as skipping, rewind, fast forward, repeat and shuffle.
     */
    private static final long ACTIONS = PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY
            | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_STOP;

    public final MediaSessionCompat mediaSession;
    private final Player.Listener listener = new Player.Listener() {
        @Override
        public void onEvents(Player player, Player.Events events) {
            invalidateMediaSessionPlaybackState();
        }
    };
    private Player player;

    public MediaSessionConnector(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                if (player == null) return;
                if (player.getPlaybackState() == Player.STATE_IDLE) player.prepare();
                else if (player.getPlaybackState() == Player.STATE_ENDED) player.seekTo(player.getCurrentWindowIndex(), 0);
                player.play();
            }

            @Override
            public void onPause() {
                if (player != null) player.pause();
            }

            @Override
            public void onSeekTo(long positionMs) {
                if (player != null) player.seekTo(positionMs);
            }

            @Override
            public void onStop() {
                if (player != null) player.stop();
            }
        });
    }

    /** Connects the player (null disconnects it) and publishes its state. */
    public void setPlayer(Player player) {
        if (this.player != null) this.player.removeListener(listener);
        this.player = player;
        if (player != null) player.addListener(listener);
        invalidateMediaSessionPlaybackState();
    }

    public void invalidateMediaSessionPlaybackState() {
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        if (player == null) {
            builder.setActions(0).setState(PlaybackStateCompat.STATE_NONE, 0, 0, SystemClock.elapsedRealtime());
        } else {
            float speed = player.isPlaying() ? player.getPlaybackParameters().speed : 0;
            builder.setActions(ACTIONS)
                    .setState(sessionState(player), player.getCurrentPosition(), speed, SystemClock.elapsedRealtime())
                    .setBufferedPosition(player.getBufferedPosition());
        }
        // Only the playback state is published; the session's metadata is never set here, while
        // ExoPlayer's connector also publishes the current item's metadata.
        mediaSession.setPlaybackState(builder.build());
    }

    private static int sessionState(Player player) {
        if (player.getPlayerError() != null) return PlaybackStateCompat.STATE_ERROR;
        switch (player.getPlaybackState()) {
            case Player.STATE_BUFFERING:
                return player.getPlayWhenReady() ? PlaybackStateCompat.STATE_BUFFERING : PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_READY:
                return player.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_ENDED:
                return PlaybackStateCompat.STATE_STOPPED;
            default:
                return PlaybackStateCompat.STATE_NONE;
        }
    }
}
