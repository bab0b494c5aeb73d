package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ExoPlayer's SimpleExoPlayer (ExoPlayer is not served). It renders and loads
 * nothing: it keeps the source it was prepared with, its play state and position, tells its
 * listeners when they change, and on prepare hands the track selector a fixed mapping (a video
 * renderer with two tracks, an audio renderer with two languages, a text renderer with one).
 */
public class SimpleExoPlayer implements Player, Player.TextComponent {
    private final DefaultTrackSelector trackSelector;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    private BaseMediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode;
    private long positionMs;

    private SimpleExoPlayer(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    /** The source given to the last prepare, or null. */
    public BaseMediaSource getMediaSource() {
        return mediaSource;
    }

    public void prepare(BaseMediaSource mediaSource) {
        this.mediaSource = mediaSource;
        positionMs = 0;
        // Goes straight to STATE_READY and tells listeners before prepare returns, unlike
        // ExoPlayer, which buffers first and reports READY later.
        playbackState = STATE_READY;
        if (trackSelector != null) {
            trackSelector.onSelectionActivated(defaultMapping());
        }
        notifyStateChanged();
    }

    private static MappingTrackSelector.MappedTrackInfo defaultMapping() {
        TrackGroupArray video = new TrackGroupArray(new TrackGroup(
                new Format("video-1080", 1920, 1080, null),
                new Format("video-720", 1280, 720, null)));
        TrackGroupArray audio = new TrackGroupArray(
                new TrackGroup(new Format("audio-en", -1, -1, "en")),
                new TrackGroup(new Format("audio-vi", -1, -1, "vi")));
        TrackGroupArray text = new TrackGroupArray(
                new TrackGroup(new Format("text-vi", -1, -1, "vi")));
        return new MappingTrackSelector.MappedTrackInfo(
                new int[] {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT},
                new TrackGroupArray[] {video, audio, text});
    }

    private void notifyStateChanged() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyStateChanged();
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public void seekTo(long positionMs) {
        // Only stores the position, and no listener hears of the seek, unlike ExoPlayer, which
        // seeks asynchronously and reports the jump.
        this.positionMs = positionMs;
    }

    @Override
    public long getDuration() {
        // Always unknown here, while ExoPlayer gives the media duration once it is known.
        return C.TIME_UNSET;
    }

    @Override
    public long getCurrentPosition() {
        // Does not advance while playing, unlike ExoPlayer.
        return positionMs;
    }

    @Override
    public long getBufferedPosition() {
        return positionMs;
    }

    @Override
    public TextComponent getTextComponent() {
        return this;
    }

    @Override
    public List<Cue> getCurrentCues() {
        return Collections.emptyList();
    }

    @Override
    public void release() {
        listeners.clear();
        videoListeners.clear();
        mediaSource = null;
        playbackState = STATE_IDLE;
        playWhenReady = false;
    }

    public static final class Builder {
        private DefaultTrackSelector trackSelector;

        public Builder(Context context, DefaultRenderersFactory renderersFactory) {
        }

        public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
            this.trackSelector = trackSelector;
            return this;
        }

        public Builder setLoadControl(DefaultLoadControl loadControl) {
            return this;
        }

        public Builder setBandwidthMeter(DefaultBandwidthMeter bandwidthMeter) {
            return this;
        }

        public SimpleExoPlayer build() {
            // A builder without setTrackSelector leaves the selector null, so prepare hands out no
            // mapping, unlike ExoPlayer's builder, which then makes its own DefaultTrackSelector.
            return new SimpleExoPlayer(trackSelector);
        }
    }
}
