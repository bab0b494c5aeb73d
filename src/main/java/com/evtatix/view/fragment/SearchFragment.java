package com.evtatix.view.fragment;

import a.o.i.c_2;
import a.o.i.h1;
import a.o.i.l1;
import a.o.i.n1;
import a.o.i.p0;
import a.o.i.v0;
import a.p.o;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegateImpl;

import app.api.MovieListCallback;
import app.api.ThuvienhdClient;
import app.model.FileEntry;
import app.presenter.CardPresenter;
import app.core.ui.browse.BaseSearchFragment;
import app.browse.SearchResultsObserver;
import app.browse.VoiceSearchLauncher;
import app.core.viewmodel.FileViewModel;
import app.core.viewmodel.PlaylistViewModel;
import app.core.viewmodel.SearchResultsViewModel;

import com.evtatix.model.Movie;
import com.evtatix.view.activity.SearchActivity;
import com.google.android.exoplayer2.ext.leanback.R;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseSearchFragment implements BaseSearchFragment.SearchResultProvider {
    public FileViewModel speechViewModel;
    public ArrayList<FileEntry> pendingMovies;
    public ArrayList<FileEntry> movies;
    public c_2 resultsAdapter;
    public CardPresenter searchCallback;
    public c_2 rowAdapter;
    public SearchResultsViewModel searchResultsViewModel;
    public PlaylistViewModel playlistViewModel;
    /**
     * Needs a SearchActivity host because of the cast. Each call gives the view model a new
     * results holder and observes it with this fragment as owner. The view model drops its
     * reference to the holder from an earlier call.
     */
    public final void search(String query){
        ((SearchActivity)getActivity()).showLoading(true);
        // Clear old entries before the request so earlier results do not mix with the new ones.
        movies.clear();
        resultsAdapter.h();
        // Start a new request and expose its live results through the view model.
        ThuvienhdClient repository = searchResultsViewModel.repository;
        o<List<Movie>> results = new o<>();
        repository.service.searchMovies(query).enqueue(new MovieListCallback(repository, results));
        searchResultsViewModel.results = results;
        searchResultsViewModel.results.d(this,new SearchResultsObserver(this,query));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 16 are handled. Other codes fall through untouched.
        if (requestCode == 16) {
            // Get Extra here.

            if (resultCode != Activity.RESULT_OK) {
                // A cancelled or failed recognition puts focus back on the speech orb.
                View view = getView();
                View orbView = view.findViewById(R.id.lb_search_bar_speech_orb);
                orbView.requestFocus();
            } else {
                List<String> matches = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                // Only the first match is used. A null or empty list leaves the query as it was.
                if (matches != null && matches.size() > 0) {
                    String query = matches.get(0);
                    if (null != query) {
                        externalQuery = new BaseSearchFragment.ExternalQuery(query, true);
                        applyExternalQuery();
                        // Cancel any pending automatic restart so recognition is not launched
                        // again after a result is applied.
                        if (autoStartRecognition) {
                            autoStartRecognition = false;
                            handler.removeCallbacks(startRecognitionRunnable);
                        }
                    }
                }
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        speechViewModel = AppCompatDelegateImpl.d_2.b0(this).a(FileViewModel.class);
        speechViewModel.init();
        searchResultsViewModel = AppCompatDelegateImpl.d_2.b0(this).a(SearchResultsViewModel.class);
        // The repository is set only while no results exist yet. A retained view model keeps the
        // repository it already has.
        if (searchResultsViewModel.results == null) {
            if (ThuvienhdClient.instance == null) {
                ThuvienhdClient.instance = new ThuvienhdClient();
            }
            searchResultsViewModel.repository = ThuvienhdClient.instance;
        }
        playlistViewModel = AppCompatDelegateImpl.d_2.b0(this).a(PlaylistViewModel.class);
        playlistViewModel.init();
        final Context mContext = getContext();
        mContext.getSharedPreferences("LorbetoShareFref", Context.MODE_PRIVATE);

        movies = new ArrayList<>();
        pendingMovies = new ArrayList<>();
        resultsAdapter = new c_2(new p0());
        // Must run after movies and resultsAdapter are created, because search clears both.
        search("");
        // Removing before posting keeps at most one pending resultProviderRunnable.
        if (provider != this) {
            provider = this;
            handler.removeCallbacks(resultProviderRunnable);
            handler.post(resultProviderRunnable);
        }

        ItemViewClickedListener listener = new ItemViewClickedListener();
        // A newly created listener is never the current one, so this branch always runs.
        if (listener != onItemViewClickedListener) {
            onItemViewClickedListener = listener;
            // If the rows fragment does not exist yet, only the field is stored.
            if (rowsSupportFragment != null) {
                rowsSupportFragment.setOnItemViewClickedListener(listener);
            }
        }
        final Context context = getActivity();
        int res = context.getPackageManager().checkPermission(
            Manifest.permission.RECORD_AUDIO,context.getPackageName());
        boolean permission = res == PackageManager.PERMISSION_GRANTED;
        // Without the audio permission, speech input goes through a recognition callback.
        if (!permission) {
        speechRecognitionCallback = new VoiceSearchLauncher(SearchFragment.this);
        if (null != searchBar)
            searchBar.setSpeechRecognitionCallback(speechRecognitionCallback);
        if (speechRecognizer != null) {
            searchBar.setSpeechRecognizer(null);
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        }
    }
    public final class ItemViewClickedListener implements v0{
        @Override
        public void onItemClicked(h1.a_2 itemViewHolder, Object item, n1.b_2 itemRowViewHolder, Object row) {
                // Values 0 and 1 both open the entry with the same arguments. Any other value
                // shows a toast. Items that are not FileEntry are ignored.
                l1 action = (l1)row;
                if (action.a()==0) {
                    if (item instanceof FileEntry) {
                        FileEntry movie = (FileEntry) item;
                        common.util.MediaUtils.openEntry(movie, getActivity(),3,"");
                    }
                }else if (action.a()==1) {
                    if (item instanceof FileEntry) {
                        FileEntry movie = (FileEntry) item;
                        common.util.MediaUtils.openEntry(movie, getActivity(),3,"");
                    }
                }else {
                    Toast.makeText(getActivity(),getString(com.evtatix.R.string.not_support_url), Toast.LENGTH_SHORT).show();

                }

        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
