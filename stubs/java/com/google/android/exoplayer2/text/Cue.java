package com.google.android.exoplayer2.text;

/** Stand-in for ExoPlayer's Cue (ExoPlayer is not served): one subtitle text. */
public class Cue {
}
