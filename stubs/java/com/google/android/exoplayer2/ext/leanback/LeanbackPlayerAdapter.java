package com.google.android.exoplayer2.ext.leanback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.leanback.media.PlaybackGlueHost;
import androidx.leanback.media.PlayerAdapter;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;

/**
 * Stand-in for ExoPlayer's leanback extension adapter (ExoPlayer is not served): reports the
 * player's prepared and play state and its position to the leanback glue, and passes the glue's
 * play, pause and seek on to the player. No video surface is used, as nothing is rendered.
 */
public final class LeanbackPlayerAdapter extends PlayerAdapter implements Runnable {
    private final Player player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int updatePeriodMs;
    private final Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            notifyStateChanged();
        }
    };
    private boolean wasPrepared;

    public LeanbackPlayerAdapter(Context context, Player player, int updatePeriodMs) {
        this.player = player;
        this.updatePeriodMs = updatePeriodMs;
    }

    @Override
    public void onAttachedToHost(PlaybackGlueHost host) {
        player.addListener(playerListener);
        notifyStateChanged();
    }

    @Override
    public void onDetachedFromHost() {
        player.removeListener(playerListener);
        handler.removeCallbacks(this);
    }

    private void notifyStateChanged() {
        Callback callback = getCallback();
        if (isPrepared() != wasPrepared) {
            wasPrepared = isPrepared();
            callback.onPreparedStateChanged(this);
            callback.onDurationChanged(this);
        }
        // Only play state and position are reported here, while ExoPlayer's adapter also reports
        // buffering and, on STATE_ENDED, playback completion, which the glue never hears from this
        // stub.
        callback.onPlayStateChanged(this);
        callback.onCurrentPositionChanged(this);
    }

    @Override
    public void setProgressUpdatingEnabled(boolean enabled) {
        handler.removeCallbacks(this);
        if (enabled) {
            handler.post(this);
        }
    }

    @Override
    public void run() {
        getCallback().onCurrentPositionChanged(this);
        getCallback().onBufferedPositionChanged(this);
        handler.postDelayed(this, updatePeriodMs);
    }

    @Override
    public boolean isPrepared() {
        return player.getPlaybackState() != Player.STATE_IDLE;
    }

    @Override
    public boolean isPlaying() {
        return isPrepared() && player.getPlayWhenReady();
    }

    @Override
    public void play() {
        player.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    @Override
    public long getDuration() {
        long durationMs = player.getDuration();
        return durationMs == C.TIME_UNSET ? -1 : durationMs;
    }

    @Override
    public long getCurrentPosition() {
        return isPrepared() ? player.getCurrentPosition() : -1;
    }

    @Override
    public long getBufferedPosition() {
        return isPrepared() ? player.getBufferedPosition() : -1;
    }
}
