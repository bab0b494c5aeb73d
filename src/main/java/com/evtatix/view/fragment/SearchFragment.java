/*
 * A leanback search screen that acts as its own result provider. Submitted text runs search, which
 * sends a movie query through the ThuvienhdClient repository and hands its live results to a
 * SearchResultsObserver. Typed text instead goes to KeywordLoader, whose answers reach a
 * KeywordObserver and the horizontal keyword list. A recognizer answer arriving with request code
 * 16 is submitted as the query. onCreate must run before search, because it builds the view
 * models, list and adapter that search clears and uses.
 */
package com.evtatix.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.leanback.app.SearchSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.SearchBar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.KeywordRecommendCallback;
import app.api.MovieListCallback;
import app.api.ThuvienhdClient;
import app.api.TimfshareClient;
import app.model.FileEntry;
import app.presenter.CardPresenter;
import app.browse.KeywordObserver;
import app.browse.SearchItemClickListener;
import app.browse.SearchResultsObserver;
import app.browse.VoiceSearchLauncher;
import app.core.viewmodel.FileViewModel;
import app.core.viewmodel.PlaylistViewModel;
import app.core.viewmodel.SearchResultsViewModel;

import com.evtatix.adapter.RecommendKeywordAdapter;
import com.evtatix.model.KeywordRecommend;
import com.evtatix.model.Movie;
import com.evtatix.view.activity.SearchActivity;
import com.evtatix.wiget.HorizolRecyclerView;
import com.google.android.exoplayer2.ext.leanback.R;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends SearchSupportFragment implements SearchSupportFragment.SearchResultProvider {
    public FileViewModel speechViewModel;
    public ArrayList<FileEntry> hits;
    /**
     * Cleared at the start of every search.
     */
    public ArrayList<FileEntry> movies;
    /**
     * Handed to leanback through getResultsAdapter, so it is the list the results area shows.
     * Every search empties it.
     */
    public ArrayObjectAdapter resultsAdapter;
    public CardPresenter cardPresenter;
    public ArrayObjectAdapter rowAdapter;
    /**
     * Holds the repository and the live results of the current query. search replaces results on
     * each call.
     */
    public SearchResultsViewModel searchResultsViewModel;
    /**
     * Supplies the client for keyword suggestions. Observers on its results are dropped at each
     * search.
     */
    public PlaylistViewModel playlistViewModel;
    /** The keyword suggestions shown under the results, in the engine's order. */
    public ArrayList<String> keywords;
    public RecommendKeywordAdapter keywordAdapter;
    /**
     * Created last in onCreate. onQueryTextChange depends on it being set.
     */
    public KeywordLoader keywordLoader;
    /**
     * Null until onViewCreated runs.
     */
    public SearchBar searchBar;
    /**
     * Needs a SearchActivity host because of the cast. Each call gives the view model a new
     * results holder and observes it with this fragment as owner. The holders of an earlier call
     * lose their observers, so its late answers don't overwrite this query's rows.
     */
    public final void search(String query){
        ((SearchActivity)getActivity()).showLoading(true);
        // Old rows are removed at once, so they are not shown while the new request is pending.
        movies.clear();
        resultsAdapter.clear();
        // On the very first search the holders can still be null, hence the checks.
        if (searchResultsViewModel.results != null)
            searchResultsViewModel.results.removeObservers(this);
        if (playlistViewModel.results != null)
            playlistViewModel.results.removeObservers(this);
        // Start a new request and expose its live results through the view model.
        ThuvienhdClient repository = searchResultsViewModel.repository;
        MutableLiveData<List<Movie>> results = new MutableLiveData<>();
        // The answer arrives later through MovieListCallback, which is given this call's own
        // holder.
        repository.service.searchMovies(query).enqueue(new MovieListCallback(repository, results));
        // Stored before observing, so the next search can find this holder and detach from it.
        searchResultsViewModel.results = results;
        // With this fragment as lifecycle owner, updates reach the observer only while the
        // fragment is active, and they stop when it is destroyed.
        searchResultsViewModel.results.observe(this,new SearchResultsObserver(this,query));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only answers tagged 16 are handled. Any other request code is ignored.
        if (requestCode == 16) {
            // Get Extra here.

            if (resultCode != Activity.RESULT_OK) {
                // On cancel or failure, focus goes back to the speech orb so the remote can start
                // another attempt.
                View view = getView();
                View orbView = view.findViewById(R.id.lb_search_bar_speech_orb);
                orbView.requestFocus();
            } else {
                List<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (matches != null && matches.size() > 0) {
                    // Only the first match is used as the query.
                    String query = matches.get(0);
                    if (null != query) {
                        // Also cancels a pending automatic restart of recognition.
                        setSearchQuery(query, true);
                    }
                }
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        speechViewModel = new ViewModelProvider(this).get(FileViewModel.class);
        speechViewModel.init();
        searchResultsViewModel = new ViewModelProvider(this).get(SearchResultsViewModel.class);
        // A new view model has no results, so the shared client is attached. After a configuration
        // change the provider returns the retained model, whose results were set by an earlier
        // search. In that case the block is skipped and its repository is kept.
        if (searchResultsViewModel.results == null) {
            // Lazily creates the single shared client on first use.
            if (ThuvienhdClient.instance == null) {
                ThuvienhdClient.instance = new ThuvienhdClient();
            }
            searchResultsViewModel.repository = ThuvienhdClient.instance;
        }
        playlistViewModel = new ViewModelProvider(this).get(PlaylistViewModel.class);
        playlistViewModel.init();
        getContext().getSharedPreferences("LorbetoShareFref", Context.MODE_PRIVATE);

        movies = new ArrayList<>();
        hits = new ArrayList<>();
        resultsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        // The empty query fills the results area before anything is typed. This call must stay
        // after movies and resultsAdapter are created, because search clears both. Moved above
        // them, it would throw a NullPointerException on movies.clear().
        search("");
        // Makes leanback call getResultsAdapter, onQueryTextChange and onQueryTextSubmit on this
        // fragment.
        setSearchResultProvider(this);

        ItemViewClickedListener listener = new ItemViewClickedListener();
        setOnItemViewClickedListener(listener);
        final Context context = getActivity();
        // Checks at runtime whether the package holds the audio permission.
        int res = context.getPackageManager().checkPermission(
            Manifest.permission.RECORD_AUDIO,context.getPackageName());
        boolean permission = res == PackageManager.PERMISSION_GRANTED;
        // Without the audio permission, speech input goes through a recognition callback.
        if (!permission) {
        setSpeechRecognitionCallback(new VoiceSearchLauncher(SearchFragment.this));
        }
        keywords = new ArrayList<>();
        keywordAdapter = new RecommendKeywordAdapter(keywords, getActivity());
        keywordAdapter.itemClickListener = new SearchItemClickListener(this);
        // Looked up in the activity's layout, not the fragment's view. The activity's content view
        // must therefore be set before this fragment is created, which SearchActivity does.
        HorizolRecyclerView keywordList = getActivity().findViewById(com.evtatix.R.id.keyword_list);
        keywordList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        keywordList.setAdapter(keywordAdapter);
        // Its constructor registers an observer owned by this fragment, so it is created inside
        // onCreate.
        keywordLoader = new KeywordLoader(this);
    }
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Leanback's own search bar id inside the fragment's layout.
        searchBar = view.findViewById(R.id.lb_search_bar);
    }
    @Override
    public ObjectAdapter getResultsAdapter() {
        return resultsAdapter;
    }
    /** Typed text asks the search engine for keyword suggestions. */
    @Override
    public boolean onQueryTextChange(String newQuery) {
        keywordLoader.load(newQuery);
        // Returning true reports the text change as handled.
        return true;
    }
    @Override
    public boolean onQueryTextSubmit(String query) {
        // A submit starts a full search, replacing the current rows.
        search(query);
        return true;
    }
    /** Asks the engine's keys call; KeywordObserver shows each answer. */
    public static final class KeywordLoader {
        public final SearchFragment fragment;
        /**
         * One holder for the loader's whole life; every request reports into it.
         */
        public final MutableLiveData<List<KeywordRecommend>> results = new MutableLiveData<>();

        public KeywordLoader(SearchFragment fragment) {
            this.fragment = fragment;
            // The observer is attached once. It stops receiving when the fragment is destroyed.
            results.observe(fragment, new KeywordObserver(this));
        }

        public void load(String query) {
            // Uses the client of playlistViewModel, which onCreate creates before this loader.
            TimfshareClient client = fragment.playlistViewModel.client;
            client.service.searchKeywords(query, 10).enqueue(new KeywordRecommendCallback(client, results));
        }
    }
    /**
     * Inner, not static, so it can call the fragment's getActivity and getString.
     */
    public final class ItemViewClickedListener implements OnItemViewClickedListener{
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder itemRowViewHolder, Row row) {
                // Rows with id 0 and 1 behave alike: a FileEntry item opens through
                // MediaUtils.openEntry, and any other item type is ignored.
                if (row.getId()==0) {
                    if (item instanceof FileEntry) {
                        FileEntry movie = (FileEntry) item;
                        common.util.MediaUtils.openEntry(movie, getActivity(),3,"");
                    }
                }else if (row.getId()==1) {
                    if (item instanceof FileEntry) {
                        FileEntry movie = (FileEntry) item;
                        common.util.MediaUtils.openEntry(movie, getActivity(),3,"");
                    }
                }else {
                    // Any other row id shows the not_support_url message, whatever the item is.
                    Toast.makeText(getActivity(),getString(com.evtatix.R.string.not_support_url), Toast.LENGTH_SHORT).show();

                }

        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
