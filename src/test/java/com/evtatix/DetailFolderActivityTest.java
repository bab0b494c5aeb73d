/*
 * Drives DetailFolderActivity under Robolectric against TestBackend, signed in before each test. A
 * screen is opened with an Intent holding a FileEntry under KEY_FILE and a mode under KEY_TYPE.
 * The tests then wait for activity.files to fill and read rows through the grid's view holders.
 * Each click is followed by reading the next started Intent and opening it as a new screen, so the
 * tests cover navigation from folder to subfolder. They also cover the movie mode 3 built from an
 * entry's links, the empty-folder view and the thumbnail refetch.
 */
package com.evtatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import app.model.FileEntry;
import app.model.FileLink;

import com.evtatix.adapter.FolderAdapter;
import com.evtatix.view.activity.DetailFolderActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailFolderActivityTest {

    @Before
    public void signIn() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication());
    }

    private static DetailFolderActivity open(Intent intent) {
        // setup() runs the activity through create, start and resume, so loading has begun when
        // this returns.
        return Robolectric.buildActivity(DetailFolderActivity.class, intent).setup().get();
    }

    private static DetailFolderActivity open(FileEntry file, int mode) {
        return open(new Intent(RuntimeEnvironment.getApplication(), DetailFolderActivity.class)
                .putExtra("KEY_FILE", file).putExtra("KEY_TYPE", mode));
    }

    /** A folder as the converters make it from a listing of the root. */
    private static FileEntry folder(String code, String name) {
        FileEntry entry = new FileEntry();
        // fileId holds the folder's link code, which child screens receive as
        // KEY_PARENT_LINK_CODE.
        entry.fileId = code;
        entry.title = name;
        entry.folder = "folder";
        entry.path = "/";
        return entry;
    }

    /** A movie as the search screen makes it: a title and its links, no link code. */
    private static FileEntry movie(String title, String... labelsAndPaths) {
        FileEntry entry = new FileEntry();
        entry.title = title;
        entry.subItems = new ArrayList<>();
        // Arguments alternate label and path, so an odd count throws at i + 1; ("Sunrise.mp4",
        // "file/VSUNRISE") gives one link whose url ends in file/VSUNRISE.
        for (int i = 0; i < labelsAndPaths.length; i += 2) {
            FileLink link = new FileLink();
            link.label = labelsAndPaths[i];
            link.url = "https://www.lorbeto.vn/" + labelsAndPaths[i + 1];
            entry.subItems.add(link);
        }
        return entry;
    }

    private static List<String> titles(DetailFolderActivity activity) {
        List<String> titles = new ArrayList<>();
        for (FileEntry file : activity.files) {
            titles.add(file.title);
        }
        return titles;
    }

    /**
     * Measures and lays out the grid at 1920x1080 first, because findViewHolderForAdapterPosition
     * finds no holder for a position that has not been laid out.
     */
    private static FolderAdapter.FollowingDetailViewholder row(DetailFolderActivity activity, int position) {
        View list = activity.verticalGridView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 1080);
        return (FolderAdapter.FollowingDetailViewholder) activity.verticalGridView.findViewHolderForAdapterPosition(position);
    }

    /**
     * getNextStartedActivity consumes the intent, so a second call for the same click would find
     * nothing.
     */
    private static Intent nextStarted(DetailFolderActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailFolderActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Lists by path and by folder link, shows rows with date and icon, opens rows on click and Enter. */
    @Test
    public void listsFoldersAndOpensTheirRows() {
        DetailFolderActivity movies = open(folder("FMOVIES", "Movies"), 0);
        TestBackend.waitFor(() -> movies.files.size() == 2);
        assertEquals(Arrays.asList("Sunrise.mp4", "Series"), titles(movies));
        FolderAdapter.FollowingDetailViewholder series = row(movies, 1);
        assertEquals("Series", series.txtFolderName.getText().toString());
        assertEquals("14 Nov 2023", series.txtCreatedDate.getText().toString());
        // a row rebound to an entry with no date shows none
        movies.files.get(0).size = 0;
        movies.folderAdapter.onBindViewHolder(series, 0);
        assertEquals("", series.txtCreatedDate.getText().toString());
        // Binding position 1 again puts the Series entry back into the holder, so the icon check
        // and the click below use the folder row.
        movies.folderAdapter.onBindViewHolder(series, 1);
        assertEquals(R.drawable.ic_folder, shadowOf(series.imgFolder.getDrawable()).getCreatedFromResId());

        series.itemView.performClick();
        Intent next = nextStarted(movies);
        // The child keeps this screen's mode 0 and receives the clicked folder's parent code,
        // FMOVIES.
        assertEquals(0, next.getIntExtra("KEY_TYPE", -1));
        assertEquals("FMOVIES", next.getStringExtra("KEY_PARENT_LINK_CODE"));
        DetailFolderActivity seriesScreen = open(next);
        TestBackend.waitFor(() -> seriesScreen.files.size() == 3);
        assertEquals(Arrays.asList("Episode 1.mkv", "Episode 2.mkv", "Extras"), titles(seriesScreen));

        // The Enter key goes through the activity's dispatchKeyEvent and opens whichever row holds
        // focus, here the Extras folder at position 2.
        row(seriesScreen, 2).itemView.requestFocus();
        seriesScreen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("FEXTRAS", ((FileEntry) nextStarted(seriesScreen).getSerializableExtra("KEY_FILE")).fileId);

        DetailFolderActivity photos = open(folder("FPHOTOS", "Photos"), 1);
        TestBackend.waitFor(() -> photos.files.size() == 3);
        assertEquals(Arrays.asList("Beach.png", "Mountain.jpg", "Sunset.png"), titles(photos));
        // With entries listed the empty-folder view stays hidden; FEMPTY below is expected to show
        // it.
        assertEquals(View.GONE, photos.emptyFolderView.getVisibility());

        DetailFolderActivity empty = open(folder("FEMPTY", "Empty"), 1);
        TestBackend.waitFor(() -> empty.emptyFolderView.getVisibility() == View.VISIBLE);
    }

    /** Mode 3 lists a movie's folders and videos, leaves out subtitles, and opens a folder by its link. */
    @Test
    public void movieLinksListFoldersAndVideosButNoSubtitles() {
        DetailFolderActivity sunrise = open(movie("Sunrise (2021)", "Sunrise.mp4", "file/VSUNRISE", "Sunrise.srt", "file/SSUNRISE"), 3);
        // There is no wait here: in mode 3 the list is built from the entry's links when the
        // screen opens, the .srt link is left out, and the fileId is the code after file/.
        assertEquals(Arrays.asList("Sunrise.mp4"), titles(sunrise));
        assertEquals("VSUNRISE", sunrise.files.get(0).fileId);

        DetailFolderActivity ocean = open(movie("Ocean Deep", "Ocean.mp4", "file/VOCEAN", "Documentaries", "folder/FDOCS"), 3);
        assertEquals(Arrays.asList("Ocean.mp4", "Documentaries"), titles(ocean));
        assertEquals(R.drawable.ic_video, shadowOf(row(ocean, 0).imgFolder.getDrawable()).getCreatedFromResId());
        row(ocean, 1).itemView.performClick();
        Intent next = nextStarted(ocean);
        assertEquals(3, next.getIntExtra("KEY_TYPE", -1));
        // The folder entry opened from a movie link carries no subItems, so the child screen has
        // to list FDOCS over the network, hence the wait below.
        assertNull(((FileEntry) next.getSerializableExtra("KEY_FILE")).subItems);

        DetailFolderActivity docs = open(next);
        TestBackend.waitFor(() -> docs.files.size() == 2);
        assertEquals(Arrays.asList("Ocean.mp4", "Reef.jpg"), titles(docs));
    }

    /** Failed thumbnails are fetched again by link code, and each row loads its own image. */
    @Test
    public void failedThumbnailsLoadEachRowsOwnImage() {
        DetailFolderActivity photos = open(folder("FPHOTOS", "Photos"), 1);
        TestBackend.waitFor(() -> photos.files.size() == 3);
        // Every row gets the same failing URL, and notifyDataSetChanged rebinds all rows, so every
        // load fails and fetches again.
        for (FileEntry file : photos.files) {
            file.thumbnailUrl = TestBackend.server.baseUrl() + "thumb/expired.png";
        }
        photos.folderAdapter.notifyDataSetChanged();
        TestBackend.waitFor(() -> photos.files.stream().allMatch(file -> file.thumbnailUrl.contains("size=l")));
        for (FileEntry file : photos.files) {
            // Each new URL must name the row's own fileId, which catches a row being given another
            // row's image.
            assertTrue(file.thumbnailUrl, file.thumbnailUrl.contains("/thumb/" + file.fileId + ".png"));
        }
    }
}
