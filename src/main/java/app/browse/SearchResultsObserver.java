/*
 * Handles the movie search results. Each Movie becomes a FileEntry with its title, description,
 * image and one FileLink per link, and all are appended to fragment.movies. An empty query shows
 * only a movies row. Any other query also starts a content search, whose results
 * SearchResponseObserver turns into the final rows.
 */
package app.browse;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.api.SearchContentCallback;
import app.api.TimfshareClient;
import app.model.FileEntry;
import app.model.FileLink;
import app.presenter.CardPresenter;
import app.core.viewmodel.PlaylistViewModel;

import com.evtatix.R;
import com.evtatix.model.Movie;
import com.evtatix.model.SeachContentResponse;
import com.evtatix.view.activity.SearchActivity;
import com.evtatix.view.fragment.SearchFragment;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultsObserver implements Observer {
    public final SearchFragment fragment;
    public final String query;

    public SearchResultsObserver(SearchFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        ((SearchActivity) fragment.getActivity()).showLoading(false);
        // With a null list only the loading view is hidden.
        if (list != null) {
            ArrayList<FileEntry> entries = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Movie movie = (Movie) list.get(i);
                FileEntry fileEntry = new FileEntry();
                fileEntry.title = movie.getTitle();
                fileEntry.description = movie.getDescription();
                fileEntry.thumbnailUrl = movie.getImage();
                ArrayList<FileLink> links = new ArrayList<>();
                // Each link's URL and title become a FileLink in the same order, so the first link
                // stays first in subItems.
                for (int j = 0; j < movie.getLinks().size(); j++) {
                    FileLink fileLink = new FileLink();
                    fileLink.url = movie.getLinks().get(j).getLink();
                    fileLink.label = movie.getLinks().get(j).getTitle();
                    links.add(fileLink);
                }
                fileEntry.subItems = links;
                entries.add(fileEntry);
            }
            // movies is added to, not cleared, so it keeps the entries from earlier emissions.
            fragment.movies.addAll(entries);
            // For the empty query the movies row is added at once with header id 0, and no content
            // search runs.
            if (query.equals("")) {
                fragment.cardPresenter = new CardPresenter();
                fragment.rowAdapter = new ArrayObjectAdapter(fragment.cardPresenter);
                for (int i = 0; i < fragment.movies.size(); i++) {
                    fragment.rowAdapter.add(fragment.movies.get(i));
                }
                HeaderItem header = new HeaderItem(0, fragment.getString(R.string.movies));
                fragment.resultsAdapter.add(new ListRow(header, fragment.rowAdapter));
                return;
            }
            // hits is cleared before the request, so SearchResponseObserver fills it from this
            // query only.
            fragment.hits.clear();
            PlaylistViewModel playlistViewModel = fragment.playlistViewModel;
            TimfshareClient timfshareClient = playlistViewModel.client;
            // A fresh MutableLiveData is stored in playlistViewModel.results and filled by
            // SearchContentCallback when the call completes. Observing it with the fragment as
            // owner ties delivery to the fragment's lifecycle.
            MutableLiveData<SeachContentResponse> results = new MutableLiveData<>();
            timfshareClient.service.search(query).enqueue(new SearchContentCallback(timfshareClient, results));
            playlistViewModel.results = results;
            fragment.playlistViewModel.results.observe(fragment, new SearchResponseObserver(fragment));
        }
    }
}
