/*
 * Only declares the player members this app and leanback use; the constants keep ExoPlayer's
 * values.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/** Stand-in for ExoPlayer's Player (ExoPlayer is not served): the members this app and the leanback adapter call. */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_READY = 3;
    int REPEAT_MODE_ONE = 1;

    interface EventListener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }

    interface TextComponent {
        List<Cue> getCurrentCues();
    }

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    int getPlaybackState();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void setRepeatMode(int repeatMode);

    void seekTo(long positionMs);

    long getDuration();

    long getCurrentPosition();

    long getBufferedPosition();

    TextComponent getTextComponent();

    void release();
}
