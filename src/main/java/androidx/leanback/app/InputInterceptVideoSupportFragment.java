package androidx.leanback.app;

import android.view.InputEvent;

/**
 * Join for com.evtatix.player.VideoSupportFragment: PlaybackSupportFragment keeps
 * onInterceptInputEvent package-private, so a fragment outside this package cannot override it.
 * This class, inside the package, overrides it as public; an override in a subclass anywhere then
 * overrides the one the leanback grid calls, and its super call reaches leanback's own handling.
 */
public class InputInterceptVideoSupportFragment extends VideoSupportFragment {

    @Override
    public boolean onInterceptInputEvent(InputEvent event) {
        return super.onInterceptInputEvent(event);
    }
}
