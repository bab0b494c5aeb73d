/*
 * Runs PlaybackActivity under Robolectric against the stub backend and checks what the playback
 * fragment builds from the intent's file, mode and parent link code. play starts the activity and
 * waits until the fragment's adapter holds the controls row at index 0 and a related ListRow at
 * index 1; source and related then read the player's media source and that row's file ids. views
 * walks the view tree, and click and openSettings use it to drive the track selection dialog,
 * which must write its choices into the DefaultTrackSelector on OK and leave them untouched on
 * Cancel.
 */
package com.evtatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.VerticalGridView;

import app.browse.PlaybackFragment;
import app.model.FileEntry;

import com.evtatix.player.TrackSelectionDialog;
import com.evtatix.view.activity.PlaybackActivity;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlaybackActivityTest {
    @Before
    public void signIn() throws Exception {
        // Each test starts from a stored session: signIn starts the backend, logs the demo account
        // in and writes the session id, token and email to shared preferences before any activity
        // is built.
        TestBackend.signIn(RuntimeEnvironment.getApplication());
    }

    /**
     * The entry carries type 1 in every test here, so the tests differ only in id, title, folder
     * path and the mode passed to play.
     */
    private static FileEntry entry(String code, String name, String path) {
        FileEntry entry = new FileEntry();
        entry.fileId = code;
        entry.type = 1;
        entry.title = name;
        entry.path = path;
        return entry;
    }

    /**
     * The URL the player is expected to load, with only spaces escaped: ("VEP1", "Episode 1.mkv")
     * gives base + "media/VEP1/Episode%201.mkv".
     */
    private static String location(String code, String name) {
        return TestBackend.server.baseUrl() + "media/" + code + "/" + name.replace(" ", "%20");
    }

    /**
     * setup() takes the activity through create, start and resume, and the first fragment in the
     * manager must be the PlaybackFragment. The wait covers the related row, which arrives from
     * the backend on another thread; waitFor fails the test after ten seconds if the adapter never
     * reaches two rows.
     */
    private PlaybackFragment play(FileEntry entry, int mode, String parentLinkCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaybackActivity.class)
                .putExtra("KEY_FILE", entry).putExtra("KEY_TYPE", mode).putExtra("KEY_PARENT_LINK_CODE", parentLinkCode);
        PlaybackActivity activity = Robolectric.buildActivity(PlaybackActivity.class, intent).setup().get();
        PlaybackFragment fragment = (PlaybackFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TestBackend.waitFor(() -> fragment.adapter != null && fragment.adapter.size() == 2);
        return fragment;
    }

    private static BaseMediaSource source(PlaybackFragment fragment) {
        return fragment.player.getMediaSource();
    }

    /**
     * Reads row 1 as a ListRow, so it throws if the adapter has fewer than two rows; the callers
     * wait for that first.
     */
    private static List<String> related(PlaybackFragment fragment) {
        ObjectAdapter cards = ((ListRow) fragment.adapter.get(1)).getAdapter();
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            codes.add(((FileEntry) cards.get(i)).fileId);
        }
        return codes;
    }

    @Test
    public void playsTheFileAndARelatedCard() {
        PlaybackFragment fragment = play(entry("VEP1", "Episode 1.mkv", "/Movies/Series"), 0, null);

        // A file name not ending in .m3u8 gives a progressive source, compared with the HLS case
        // in the next test.
        assertTrue(source(fragment) instanceof ProgressiveMediaSource);
        assertEquals(location("VEP1", "Episode 1.mkv"), source(fragment).uri.toString());
        assertEquals("Episode 1.mkv", fragment.playbackGlue.getTitle());
        assertSame(fragment.playbackGlue.getControlsRow(), fragment.adapter.get(0));
        assertTrue(fragment.playbackGlue.isPlaying());
        // The related row lists the other episode and leaves out the one now playing.
        assertEquals(List.of("VEP2"), related(fragment));

        // Exactly one card view is on screen, the VEP2 card, so clicking index 0 switches playback
        // to it.
        List<ImageCardView> cards = views(fragment.getView(), ImageCardView.class);
        assertEquals(1, cards.size());
        cards.get(0).performClick();
        // The size check comes first because related() reads row 1, which may be absent while the
        // row is rebuilt for the new file; the row then lists VEP1, the file played before.
        TestBackend.waitFor(() -> fragment.adapter.size() > 1 && related(fragment).equals(List.of("VEP1")));
        assertEquals(location("VEP2", "Episode 2.mkv"), source(fragment).uri.toString());
        assertEquals("Episode 2.mkv", fragment.playbackGlue.getTitle());
        // Still two rows, so the related row was replaced, not appended.
        assertEquals(2, fragment.adapter.size());
    }

    @Test
    public void choosesHlsAndTheRelatedRowByMode() {
        // A name ending in .m3u8 makes the fragment build an HLS source.
        PlaybackFragment live = play(entry("VLIVE", "Live Stream.m3u8", "/"), 0, null);
        assertTrue(source(live) instanceof HlsMediaSource);
        assertEquals(List.of("VTRAILER"), related(live));

        // Modes 1 and 2 and a parent link code each pick another related list: the trailer links
        // to VEP1, the episode with FSERIES to VEP2, and mode 2 gives an empty row.
        assertEquals(List.of("VEP1"), related(play(entry("VTRAILER", "Trailer.mp4", "/"), 1, null)));
        assertEquals(List.of("VEP2"), related(play(entry("VEP1", "Episode 1.mkv", "/Movies/Series"), 1, "FSERIES")));
        assertEquals(List.of(), related(play(entry("VEP1", "Episode 1.mkv", "/Movies/Series"), 2, null)));
    }

    /**
     * Depth first and root first, so matches come in the order they appear in the tree, and the
     * root itself counts when it matches.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Clicks only the first view of the type whose text equals text exactly, and fails the test
     * when none does.
     */
    private static void click(View root, Class<? extends TextView> type, String text) {
        for (TextView view : views(root, type)) {
            if (view.getText().toString().equals(text)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * Secondary action 0 is taken as the settings action. The looper is idled so the dialog's
     * fragment transaction commits before the manager is searched.
     */
    private static TrackSelectionDialog openSettings(PlaybackFragment fragment) {
        Object settings = fragment.playbackGlue.getControlsRow().getSecondaryActionsAdapter().get(0);
        fragment.playbackGlue.onActionClicked((Action) settings);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : fragment.getActivity().getSupportFragmentManager().getFragments()) {
            if (f instanceof TrackSelectionDialog) {
                return (TrackSelectionDialog) f;
            }
        }
        throw new AssertionError("no track dialog");
    }

    @Test
    public void settingsDialogAppliesOnOkOnly() {
        PlaybackFragment fragment = play(entry("VTRAILER", "Trailer.mp4", "/"), 1, null);
        DefaultTrackSelector selector = fragment.trackSelector;
        // Mapped track info is read before any change, because its track groups are the keys the
        // overrides are looked up by below.
        MappingTrackSelector.MappedTrackInfo info = selector.getCurrentMappedTrackInfo();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        VerticalGridView rows = views(fragment.getView(), VerticalGridView.class).get(0);
        // With no dialog open the rows grid consumes Back.
        assertTrue(rows.dispatchKeyEvent(back));

        TrackSelectionDialog dialog = openSettings(fragment);
        // While the dialog is open the grid no longer consumes Back.
        assertFalse(rows.dispatchKeyEvent(back));
        // One RadioGroup per renderer, in renderer order, so index 0 to 2 match renderer indices 0
        // to 2 in the checks below.
        List<RadioGroup> renderers = views(dialog.getView(), RadioGroup.class);
        click(renderers.get(0), TextView.class, "Off");
        click(renderers.get(1), TextView.class, "vi");
        click(dialog.getView(), Button.class, "OK");
        shadowOf(Looper.getMainLooper()).idle();

        DefaultTrackSelector.Parameters applied = selector.getParameters();
        assertTrue(applied.getRendererDisabled(0));
        assertFalse(applied.getRendererDisabled(1));
        assertFalse(applied.getRendererDisabled(2));
        assertNull(applied.getSelectionOverride(0, info.getTrackGroups(0)));
        // Picking vi in renderer 1 stores an override of group 1, track 0; renderers 0 and 2 get
        // none, and only renderer 0 is disabled.
        assertEquals(new DefaultTrackSelector.SelectionOverride(1, 0), applied.getSelectionOverride(1, info.getTrackGroups(1)));
        assertNull(applied.getSelectionOverride(2, info.getTrackGroups(2)));
        // After OK only the playback fragment is left, so the dialog removed itself.
        assertEquals(1, fragment.getActivity().getSupportFragmentManager().getFragments().size());

        dialog = openSettings(fragment);
        click(views(dialog.getView(), RadioGroup.class).get(2), TextView.class, "Off");
        click(dialog.getView(), Button.class, "Cancel");
        shadowOf(Looper.getMainLooper()).idle();
        // The very same Parameters object is expected, so Cancel must not set parameters at all,
        // even though renderer 2 was switched off in the dialog.
        assertSame(applied, selector.getParameters());
    }
}
