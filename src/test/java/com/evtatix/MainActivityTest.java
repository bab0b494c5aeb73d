/*
 * Runs MainActivity after signing in and setting KEY_LOGIN. It checks the four rows MainFragment
 * builds, the search orb, the sign-out tile, the screen each card opens, the download hand-off and
 * the BallPulseIndicator loading view. Cards are clicked the way the remote would: the row and
 * item are selected, pending tasks are run, then the item's view is clicked. The loading-view test
 * pauses the Choreographer and holds the backend's answer behind a latch, so the pulse can be
 * sampled frame by frame before the rows arrive.
 */
package com.evtatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;

import app.api.LorbetoClient;
import app.browse.MainFragment;
import app.indicator.ballpulse.BallPulseIndicator;
import app.model.FileEntry;

import com.evtatix.view.activity.DetailFolderActivity;
import com.evtatix.view.activity.ImageActivity;
import com.evtatix.view.activity.MainActivity;
import com.evtatix.view.activity.PlaybackActivity;
import com.evtatix.view.activity.SearchActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import lorbeto.network.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

/** Home rows, sign out, opening an entry, download and the loading view: MainActivity signed in to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private SharedPreferences prefs;
    private String session;
    private MainActivity main;
    private MainFragment home;

    @Before
    public void setUp() throws Exception {
        // The session id is kept so sign out can be checked to have ended it on the server.
        session = TestBackend.signIn(RuntimeEnvironment.getApplication());
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("LorbetoShareFref", 0);
        // Sets the flag that the sign-out test expects to be cleared.
        prefs.edit().putBoolean("KEY_LOGIN", true).commit();
    }

    private void open(int rows) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Waits for the row count and for the loading view to be hidden, so the rows are final
        // when it returns.
        TestBackend.waitFor(() -> home.rowAdapter.size() == rows && main.loadingView.getVisibility() == View.GONE);
    }

    private List<Object> row(int index) {
        ListRow row = (ListRow) home.rowAdapter.get(index);
        // Each row's id is expected to equal its position.
        assertEquals(index, row.getId());
        ArrayObjectAdapter cards = (ArrayObjectAdapter) row.getAdapter();
        List<Object> titles = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            // Cards that are not FileEntry are kept as they are, so row 3's tile compares equal to
            // the logout string.
            titles.add(cards.get(i) instanceof FileEntry ? ((FileEntry) cards.get(i)).title : cards.get(i));
        }
        return titles;
    }

    /** Moves to the card and clicks its view, as the remote's arrows and centre key do. */
    private void click(int row, int item) {
        home.setSelectedPosition(row, false, new ListRowPresenter.SelectItemViewHolderTask(item));
        // Runs the selection task so the row and item view holders exist before they are looked
        // up.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        ListRowPresenter.ViewHolder holder =
                (ListRowPresenter.ViewHolder) home.getRowsSupportFragment().findRowViewHolderByPosition(row);
        holder.getItemViewHolder(item).view.performClick();
    }

    @Test
    public void homeShowsTheFourRowsAndTheOrbOpensSearch() {
        open(4);
        assertEquals(Arrays.asList("Movies", "Photos", "Empty", "Trailer.mp4", "Live Stream.m3u8", "Cover.png"), row(0));
        assertEquals(Arrays.asList("Trailer.mp4", "Beach.png", "Series", "Episode 1.mkv"), row(1));
        assertEquals(Arrays.asList("Documentaries", "Cartoons"), row(2));
        assertEquals(Arrays.asList(main.getString(R.string.logout)), row(3));
        assertEquals(main.getString(R.string.header_favorites), ((ListRow) home.rowAdapter.get(1)).getHeaderItem().getName());

        home.getTitleViewAdapter().getSearchAffordanceView().performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signOutTileEndsTheSessionAndCloses() {
        open(4);
        // Row 3, item 0 is the sign-out tile.
        click(3, 0);
        TestBackend.waitFor(main::isFinishing);
        assertFalse(TestBackend.server.isLive(session));
        assertFalse(prefs.getBoolean("KEY_LOGIN", true));
    }

    @Test
    public void cardsOpenTheirEntryWithModeAndParentCode() {
        open(4);
        // The Movies folder opens DetailFolderActivity in mode 0 with an empty parent code.
        click(0, 0);
        Intent folder = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailFolderActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals("FMOVIES", ((FileEntry) folder.getSerializableExtra("KEY_FILE")).fileId);
        assertEquals(0, folder.getIntExtra("KEY_TYPE", -1));
        assertEquals("", folder.getStringExtra("KEY_PARENT_LINK_CODE"));

        // Beach.png in the favourites row opens ImageActivity in mode 1.
        click(1, 1);
        Intent image = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("IBEACH", ((FileEntry) image.getSerializableExtra("KEY_FILE")).fileId);
        assertEquals(1, image.getIntExtra("KEY_TYPE", -1));

        // A video card starts nothing by itself; it shows a dialog with Play and Download, and
        // Play starts PlaybackActivity and closes the dialog.
        click(1, 0);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Trailer.mp4", shadowOf(dialog).getTitle().toString());
        assertTrue(dialog.findViewById(R.id.btn_download).isShown());
        dialog.findViewById(R.id.btn_play).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("VTRAILER", ((FileEntry) play.getSerializableExtra("KEY_FILE")).fileId);
        assertEquals(1, play.getIntExtra("KEY_TYPE", -1));
        assertEquals("", play.getStringExtra("KEY_PARENT_LINK_CODE"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void downloadHandsTheVideoLinkToAPlayer() {
        open(4);
        click(1, 0);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_download).performClick();

        TestBackend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(TestBackend.server.baseUrl() + "media/VTRAILER/Trailer.mp4", intent.getDataString());
        assertEquals("video/*", intent.getType());
    }

    /** The circles the view draws, as "centre x:radius after the canvas scale". */
    private static String drawn(View view) {
        StringBuilder out = new StringBuilder();
        view.draw(new Canvas() {
            float x;
            float scale;

            @Override
            public void translate(float dx, float dy) {
                x = dx;
            }

            @Override
            public void scale(float sx, float sy) {
                scale = sx;
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                assertEquals(Color.WHITE, paint.getColor());
                out.append(String.format(Locale.ROOT, "%.0f:%.1f ", x, radius * scale));
            }
        });
        return out.toString().trim();
    }

    /** Moves the clock a frame at a time, so the animators see each frame as on a device. */
    private static void idle(long ms) {
        // Steps are 16 ms, about one frame at 60 fps, and the total rounds up: idle(50) runs four
        // steps, 64 ms.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void loadingViewPulsesThreeBallsUntilTheRowsArrive() {
        // Frames only as the clock moves: unpaused, Robolectric runs animation frames back to back
        // and plays the pulse (it plays an endless animator twice) to its end at once.
        ShadowChoreographer.setPaused(true);
        assertFalse("not started yet", new BallPulseIndicator().isRunning());
        CountDownLatch answer = new CountDownLatch(1);
        // The held client keeps the backend's answer back until the latch is counted down, so the
        // loading view stays up; clearing LorbetoClient.instance makes the activity use this
        // Retrofit.
        ApiClient.retrofit = ApiClient.retrofit.newBuilder().client(TestBackend.holding("", answer)).build();
        LorbetoClient.instance = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(50); // laid out; the first ball starts pulsing 120 ms after start

        // 60x60: radius (60 - 8) / 6, centres 4 px apart around the middle
        assertEquals("9:8.7 30:8.7 51:8.7", drawn(main.loadingView));
        // After 400 ms the balls have changed size, and 100 ms later they differ again, so the
        // pulse is still running.
        idle(400);
        String pulsing = drawn(main.loadingView);
        assertNotEquals("9:8.7 30:8.7 51:8.7", pulsing);
        idle(100);
        assertNotEquals(pulsing, drawn(main.loadingView));

        // Releasing the answer lets the rows arrive and the loading view hide; after 500 ms more
        // the drawing must not have changed.
        answer.countDown();
        TestBackend.waitFor(() -> main.loadingView.getVisibility() == View.GONE);
        String stopped = drawn(main.loadingView);
        idle(500);
        assertEquals("hidden, the pulse stops", stopped, drawn(main.loadingView));
    }

    @Test
    public void aRefusedListingStillHidesTheLoadingView() {
        // The listing is refused for an unknown session, and open(0) waits for zero rows with the
        // loading view hidden.
        prefs.edit().putString("KEY_SESSION_ID", "ended").commit();
        open(0);
        // Drains any remaining tasks, so a late row would show up in the count below.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals(0, home.rowAdapter.size());
    }
}
