package com.evtatix.player;

/** androidx's VideoSupportFragmentGlueHost for this package's VideoSupportFragment. */
public class VideoSupportFragmentGlueHost extends androidx.leanback.app.VideoSupportFragmentGlueHost {

    public VideoSupportFragmentGlueHost(VideoSupportFragment fragment) {
        super(fragment);
    }
}
