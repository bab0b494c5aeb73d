package com.evtatix.player;

import androidx.leanback.app.InputInterceptVideoSupportFragment;

/** androidx's VideoSupportFragment, with onInterceptInputEvent open to subclasses. */
public class VideoSupportFragment extends InputInterceptVideoSupportFragment {
}
