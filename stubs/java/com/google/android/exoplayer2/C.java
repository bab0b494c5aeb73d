package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's C (ExoPlayer is not served): the constants this app and the stand-in use. */
public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final int DEFAULT_BUFFER_SEGMENT_SIZE = 64 * 1024;
    public static final int TRACK_TYPE_AUDIO = 1;
    public static final int TRACK_TYPE_VIDEO = 2;
    public static final int TRACK_TYPE_TEXT = 3;

    private C() {
    }
}
