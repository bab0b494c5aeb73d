package com.google.android.exoplayer2.source;

import android.net.Uri;

/** Stand-in for ExoPlayer's BaseMediaSource (ExoPlayer is not served): keeps where the media is. */
public abstract class BaseMediaSource {
    public final Uri uri;

    protected BaseMediaSource(Uri uri) {
        this.uri = uri;
    }
}
