package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Format (ExoPlayer is not served): what the track dialog shows of a track. */
public final class Format {
    public final String id;
    public final int width;
    public final int height;
    public final String language;

    public Format(String id, int width, int height, String language) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.language = language;
    }
}
