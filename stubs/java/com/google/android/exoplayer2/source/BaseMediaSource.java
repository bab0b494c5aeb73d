package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/** Stand-in for ExoPlayer's BaseMediaSource (ExoPlayer is not served): keeps where the media is and the factory it would be read through. */
public abstract class BaseMediaSource {
    public final DefaultDataSourceFactory dataSourceFactory;
    public final Uri uri;

    protected BaseMediaSource(DefaultDataSourceFactory dataSourceFactory, Uri uri) {
        this.dataSourceFactory = dataSourceFactory;
        this.uri = uri;
    }
}
