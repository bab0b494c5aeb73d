/*
 * Tests ImageActivity, which shows one image among its siblings and a strip of thumbnails
 * (recycler) driven by the remote's keys. open signs in and passes a FileEntry, a mode and a
 * parent link code. The first test checks which sibling list each mode yields and the refetch of
 * URLs that fail. The second walks the key handling and the strip's hide timer, with time moved on
 * the main looper's clock. Glide is torn down after each test, so its state does not carry into
 * the next.
 */
package com.evtatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import app.model.FileEntry;

import com.bumptech.glide.Glide;
import com.evtatix.view.activity.ImageActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The strip's hide timer reads System.currentTimeMillis(): instrumented, it follows Robolectric's clock.
@Config(instrumentedPackages = {"com.evtatix.view.activity", "app.client.ui.callback"})
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private static ImageActivity open(int mode, String code, String path, String thumbnailUrl, String parentLinkCode) throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication());
        FileEntry file = new FileEntry();
        file.fileId = code;
        file.path = path;
        file.thumbnailUrl = thumbnailUrl;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class)
                .putExtra("KEY_FILE", file).putExtra("KEY_TYPE", mode).putExtra("KEY_PARENT_LINK_CODE", parentLinkCode);
        return Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
    }

    // Joins fileIds with commas in list order, for example "IBEACH,IMOUNTAIN,ISUNSET".
    private static String codes(ImageActivity activity) {
        StringBuilder codes = new StringBuilder();
        for (FileEntry entry : activity.files) {
            codes.append(codes.length() == 0 ? "" : ",").append(entry.fileId);
        }
        return codes.toString();
    }

    /** Dispatches a key; an arrow the screen leaves alone moves focus as Android's ViewRootImpl does. */
    private static void press(ImageActivity activity, int keyCode) {
        View decor = activity.getWindow().getDecorView();
        if (!decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode))) {
            // Every key other than left, right and up maps to FOCUS_DOWN, so an unhandled Enter or
            // Back would move focus down.
            int direction = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                    ? View.FOCUS_RIGHT : keyCode == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : View.FOCUS_DOWN;
            View focused = decor.findFocus();
            View next = focused == null ? null : focused.focusSearch(direction);
            // With nothing focused the default focus is restored instead of searching; a search
            // that finds nothing leaves focus where it is.
            if (focused == null) {
                decor.restoreDefaultFocus();
            } else if (next != null) {
                next.requestFocus(direction);
            }
        }
        // Runs the work the key posted, so callers can assert right after press.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opening an image lists its siblings by mode; failed loads fetch the image's URL again. */
    @Test
    public void showsTheImageAmongItsSiblings() throws Exception {
        // Each row holds mode, parent link code and expected codes: mode 1 with no parent gives
        // the image alone, mode 1 with FPHOTOS gives the folder's three images, mode 2 gives none.
        String[][] modes = {{"1", "", "IBEACH"}, {"1", "FPHOTOS", "IBEACH,IMOUNTAIN,ISUNSET"}, {"2", "", ""}};
        for (String[] mode : modes) {
            ImageActivity activity = open(Integer.parseInt(mode[0]), "IBEACH", "/Photos", null, mode[1]);
            // Each mode fills a different LiveData, so this waits for whichever one answers first.
            TestBackend.waitFor(() -> activity.viewModel.favorites.getValue() != null
                    || activity.viewModel.recommendations.getValue() != null || activity.viewModel.folderItems.getValue() != null);
            assertEquals(mode[2], codes(activity));
        }

        // The path's images; the image's own URL no longer loads, so the large thumbnail is fetched.
        ImageActivity activity = open(0, "IBEACH", "/Photos", "", null);
        String thumbs = TestBackend.server.baseUrl() + "thumb/";
        TestBackend.waitFor(() -> activity.files.size() == 3 && activity.loadingView.getVisibility() == View.GONE);
        assertEquals("IBEACH,IMOUNTAIN,ISUNSET", codes(activity));
        // The thumbnail "" did not load, so the current file's URL was replaced by the large
        // thumbnail fetched for IBEACH.
        assertEquals(thumbs + "IBEACH.png?size=l", activity.currentFile.thumbnailUrl);
        assertNotNull(activity.imageView.getDrawable());

        // A strip thumbnail that fails fetches its own URL once; the shown image keeps its URL.
        activity.files.get(1).thumbnailUrl = thumbs + "expired.png";
        // Down shows the strip and binds its thumbnails; the 100 ms lets the strip's posted work
        // run so the failing IMOUNTAIN thumbnail is fetched again.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestBackend.waitFor(() -> (thumbs + "IMOUNTAIN.png?size=l").equals(activity.files.get(1).thumbnailUrl));
        assertEquals(thumbs + "IBEACH.png?size=l", activity.currentFile.thumbnailUrl);
    }

    /** Left/right wrap, down shows the strip, arrows move along it, Enter opens its focused image, up and Back hide it. */
    @Test
    public void keysMoveThroughTheImagesAndTheStrip() throws Exception {
        // Starts at the last image, so right wraps round to IBEACH and left wraps back to ISUNSET.
        ImageActivity activity = open(0, "ISUNSET", "/Photos", null, null);
        TestBackend.waitFor(() -> activity.files.size() == 3);
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("IBEACH", activity.currentFile.fileId);
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("ISUNSET", activity.currentFile.fileId);

        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(View.VISIBLE, activity.recycler.getVisibility());
        // Advances the clock so the work the strip posts when it is shown runs before the arrow
        // moves along it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_ENTER);
        assertEquals("IMOUNTAIN", activity.currentFile.fileId);
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(View.GONE, activity.recycler.getVisibility());

        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        // With the strip shown, Back only hides it and the screen stays open.
        press(activity, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, activity.recycler.getVisibility());
        assertFalse(activity.isFinishing());

        // The strip hides itself 5 s after the last key.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        // The right press at 4 s restarts the countdown: at 8 s the last key was 4 s ago and the
        // strip is still shown, at 10 s it was 6 s ago and the strip is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, activity.recycler.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, activity.recycler.getVisibility());

        // With the strip hidden, Back finishes the screen.
        press(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }
}
