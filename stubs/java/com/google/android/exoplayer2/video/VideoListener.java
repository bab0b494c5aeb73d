package com.google.android.exoplayer2.video;

/** Stand-in for ExoPlayer's VideoListener (ExoPlayer is not served): no video is rendered, so nothing is called. */
public interface VideoListener {
}
