/*
 * Runs SearchActivity under Robolectric against the stub backend, with no sign-in. open() builds
 * the activity, waits for the initial movies row, then lets leanback start voice input and cancels
 * it, so each test begins with the text editor usable and no pending activity. Searches then come
 * from typed text, the search action, recognizer results or a keyword click; each fills
 * resultsAdapter with a movies row at 0 and a row of service hits at 1. One test swaps a service
 * client on the view model to make the engine unreachable or to hold back one answer, then checks
 * that the shown keywords and rows stay as they were.
 */
package com.evtatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.SearchResponseObserver;
import app.model.FileEntry;

import com.evtatix.model.Movie;
import com.evtatix.model.SeachContentResponse;
import com.evtatix.view.activity.DetailFolderActivity;
import com.evtatix.view.activity.SearchActivity;
import com.evtatix.view.fragment.SearchFragment;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import lorbeto.network.MovieApi;
import lorbeto.network.SearchApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Set afresh by open() before each test, as are activity and fragment.
     */
    private ActivityController<SearchActivity> controller;
    private SearchActivity activity;
    private SearchFragment fragment;

    /** Opens the search screen; leanback starts voice input on open, the user cancels it. */
    @Before
    public void open() {
        TestBackend.start();
        controller = Robolectric.buildActivity(SearchActivity.class).setup();
        activity = controller.get();
        fragment = (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        // Before any query the results hold one row, the movies row.
        TestBackend.waitFor(() -> fragment.resultsAdapter.size() == 1);
        // Advances the main looper's clock by a second so the voice input leanback posts on open
        // has started before the recognizer intent is looked for.
        idle(1000);
        ShadowActivity.IntentForResult voice = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.intent.getAction());
        shadowOf(activity).receiveResult(voice.intent, Activity.RESULT_CANCELED, null);
        shadowOf(activity).clearNextStartedActivities();
        controller.pause().resume();
    }

    /**
     * Runs every main-looper task due within millis of simulated time, delayed ones included.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private EditText editor() {
        return activity.findViewById(androidx.leanback.R.id.lb_search_text_editor);
    }

    /**
     * Reads the titles of the given results row; row must already exist, as row 1 does only after
     * a query.
     */
    private List<String> titles(int row) {
        ObjectAdapter items = ((ListRow) fragment.resultsAdapter.get(row)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            titles.add(((FileEntry) items.get(i)).title);
        }
        return titles;
    }

    /**
     * Waits for the hits row to appear, then asserts the movies row holds exactly one title, so
     * firstMovie is also the only movie.
     */
    private void waitForRows(String firstMovie) {
        TestBackend.waitFor(() -> fragment.resultsAdapter.size() == 2);
        idle(100);
        assertEquals(Arrays.asList(firstMovie), titles(0));
    }

    @Test
    public void queryShowsMoviesAndServiceHitsAndAMovieOpensItsLinks() {
        assertEquals(activity.getString(R.string.movies), ((ListRow) fragment.resultsAdapter.get(0)).getHeaderItem().getName());
        // Five movies are listed before any query.
        assertEquals(5, titles(0).size());

        editor().setText("sunrise");
        // The search action on the editor submits the query, and the idle lets the fragment's
        // delayed handling run before the rows are awaited.
        editor().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1000);
        // Of the service hits, the review and the manual are dropped; the three left keep the
        // order the service gave.
        waitForRows("Sunrise (2021)");
        // the review off the service and the manual (.pdf) are left out
        assertEquals(Arrays.asList("Sunrise collection - Lorbeto", "Sunrise.mp4 - Lorbeto", "Sunrise poster Sunset.png - Lorbeto"), titles(1));
        // a card rebound from a movie to a hit drops the movie's description
        ObjectAdapter movieRow = ((ListRow) fragment.resultsAdapter.get(0)).getAdapter();
        Presenter cards = movieRow.getPresenter(movieRow.get(0));
        // A holder built against a throwaway parent lets the test bind items directly, without the
        // card having to be on screen.
        Presenter.ViewHolder card = cards.onCreateViewHolder(new FrameLayout(activity));
        cards.onBindViewHolder(card, movieRow.get(0));
        assertEquals("A day at the coast, from dawn on.", ((ImageCardView) card.view).getContentText().toString());
        cards.onBindViewHolder(card, ((ListRow) fragment.resultsAdapter.get(1)).getAdapter().get(0));
        assertEquals("", ((ImageCardView) card.view).getContentText().toString());

        // Row 0's holder gives the grid of movie cards; position 0 is the Sunrise card.
        ListRowPresenter.ViewHolder movies = (ListRowPresenter.ViewHolder) fragment.getRowsSupportFragment().getRowViewHolder(0);
        // the card inside its row item (leanback may wrap it for shadows)
        ((ItemBridgeAdapter.ViewHolder) movies.getGridView().findViewHolderForAdapterPosition(0)).getViewHolder().view.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailFolderActivity.class.getName(), next.getComponent().getClassName());
        // A movie opens DetailFolderActivity with type 3, and its first link carries the file name
        // as label and the service's file URL.
        assertEquals(3, next.getIntExtra("KEY_TYPE", -1));
        FileEntry movie = (FileEntry) next.getSerializableExtra("KEY_FILE");
        assertEquals("Sunrise.mp4", movie.subItems.get(0).label);
        assertEquals("https://www.lorbeto.vn/file/VSUNRISE", movie.subItems.get(0).url);
    }

    @Test
    public void voiceSearchWithoutAudioPermissionUsesTheRecognizerIntent() {
        View orb = activity.findViewById(androidx.leanback.R.id.lb_search_bar_speech_orb);
        editor().requestFocus();
        orb.performClick();
        // Clicking the orb starts the recognizer intent for a result, which this test expects when
        // audio permission is absent.
        ShadowActivity.IntentForResult voice = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.intent.getAction());
        // Only the low 16 bits of the request code are compared, so whatever sits in the upper
        // bits does not matter.
        assertEquals(16, voice.requestCode & 0xffff);
        shadowOf(activity).receiveResult(voice.intent, Activity.RESULT_CANCELED, null);
        // After the recognizer is cancelled, focus stays on the orb instead of moving back to the
        // editor.
        assertTrue(orb.isFocused());

        controller.pause().resume();
        orb.performClick();
        voice = shadowOf(activity).getNextStartedActivityForResult();
        // Two candidates are returned; only the first, ocean, is used as the query and written
        // into the editor.
        Intent spoken = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("ocean", "notion")));
        shadowOf(activity).receiveResult(voice.intent, Activity.RESULT_OK, spoken);
        waitForRows("Ocean Deep");
        assertEquals("ocean", editor().getText().toString());
    }

    @Test
    public void typingShowsSuggestionsAndAClickSearchesThem() {
        RecyclerView list = activity.findViewById(R.id.keyword_list);
        editor().setText("sun");
        // Three suggestions arrive from the engine; the short idle lets the RecyclerView lay them
        // out so getChildAt finds them.
        TestBackend.waitFor(() -> fragment.keywords.size() == 3);
        idle(100);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_key_word)).getText().toString());
        }
        assertEquals(Arrays.asList("sunrise", "sunrise 2021", "sunset"), shown);
        // the engine is unreachable: the shown keywords stay
        SearchApi engine = fragment.playlistViewModel.client.service;
        // Port 1 on the loopback address refuses connections, so the next suggestion request
        // fails.
        fragment.playlistViewModel.client.service = TestBackend.retrofit("http://127.0.0.1:1/").create(SearchApi.class);
        editor().setText("sunr");
        // A failed request leaves the loader's results as null, and the keywords shown before are
        // kept.
        TestBackend.waitFor(() -> fragment.keywordLoader.results.getValue() == null);
        assertEquals(Arrays.asList("sunrise", "sunrise 2021", "sunset"), fragment.keywords);
        // The engine is put back so the click below searches against the stub again.
        fragment.playlistViewModel.client.service = engine;
        list.getChildAt(0).performClick();
        // Clicking a suggestion copies it into the editor and runs the search.
        assertEquals("sunrise", editor().getText().toString());
        waitForRows("Sunrise (2021)");
    }

    /** A late answer to an earlier query leaves the rows of the current one as they are. */
    @Test
    public void aLateAnswerToAnEarlierQueryIsDropped() {
        CountDownLatch release = new CountDownLatch(1);
        // newBuilder keeps the movie API base URL and converter and swaps only the HTTP client,
        // which holds any request whose URL contains ocean until the latch is released.
        fragment.searchResultsViewModel.repository.service = TestBackend.retrofit(TestBackend.server.movieApiUrl())
                .newBuilder().client(TestBackend.holding("ocean", release)).build().create(MovieApi.class);
        fragment.search("ocean");
        // The ocean search's LiveData is kept so the test can wait for its late answer to land
        // after release.
        LiveData<List<Movie>> earlier = fragment.searchResultsViewModel.results;
        fragment.search("sunrise");
        // The sunrise answer arrives first, while the ocean request is still held.
        waitForRows("Sunrise (2021)");

        release.countDown();
        TestBackend.waitFor(() -> earlier.getValue() != null);
        idle(100);
        // After the ocean answer lands, the movie list, the row count and the movie titles are
        // still those of sunrise.
        assertEquals(1, fragment.movies.size());
        assertEquals(2, fragment.resultsAdapter.size());
        assertEquals(Arrays.asList("Sunrise (2021)"), titles(0));
    }

    /** Hits must point at the service; folders stay, files only with a media extension. */
    @Test
    public void hitFilterKeepsServiceFoldersAndMediaFiles() {
        // Gson reads this lenient form, with unquoted names and single-quoted strings. Three of
        // the seven items survive: the folder, Clip.mkv and the image; the PDF, the file with no
        // extension, the item with no snippet and the link to another host are dropped.
        SeachContentResponse response = new Gson().fromJson("{items:["
                + "{title:'Folder',link:'https://www.lorbeto.vn/folder/F1',snippet:'no extension'},"
                + "{title:'Clip',link:'https://www.lorbeto.vn/file/V1',snippet:'Clip.mkv'},"
                + "{title:'Paper',link:'https://www.lorbeto.vn/file/D1',snippet:'Paper.pdf'},"
                + "{title:'Shot - Lorbeto',link:'https://www.lorbeto.vn/file/I1',snippet:'Image: Shot.png'},"
                + "{title:'Dotless',link:'https://www.lorbeto.vn/file/D2',snippet:'no extension'},"
                + "{title:'Blank',link:'https://www.lorbeto.vn/file/D3'},"
                + "{title:'Elsewhere',link:'https://www.example.com/Clip.mp4',snippet:'Clip.mp4'}]}", SeachContentResponse.class);
        // Feeding the parsed response straight to the observer tests the filter without any
        // network call.
        new SearchResponseObserver(fragment).onChanged(response);
        assertEquals(3, fragment.hits.size());
        assertEquals("F1", fragment.hits.get(0).fileId);
        // A folder link gives type 0 and a file link type 1, with the id taken from the last path
        // segment.
        assertEquals(0, fragment.hits.get(0).type);
        assertEquals("V1", fragment.hits.get(1).fileId);
        assertEquals(1, fragment.hits.get(1).type);
        // the kind comes from the snippet's file name, so an image hit opens the image viewer
        assertEquals("image", fragment.hits.get(2).folder);
    }
}
