/*
 * Turns the web search response for a query into file cards and lays out the search results. Each
 * item whose link holds a fixed host string becomes a folder or, if its snippet ends in a listed
 * extension, a file entry in fragment.hits. A movies row built from fragment.movies and a hits row
 * are then appended to resultsAdapter. SearchResultsObserver creates the LiveData this observes.
 */
package app.browse;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.lifecycle.Observer;

import app.model.FileEntry;
import app.presenter.CardPresenter;

import com.evtatix.R;
import com.evtatix.model.SeachContentResponse;
import com.evtatix.view.activity.SearchActivity;
import com.evtatix.view.fragment.SearchFragment;

import common.util.MediaUtils;

/**
 * Renders the second search as two rows. Row 0 repeats movies, and row 1 lists the filtered hits.
 */
public final class SearchResponseObserver implements Observer {
    public final SearchFragment fragment;

    public SearchResponseObserver(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SeachContentResponse seachContentResponse = (SeachContentResponse) obj;
        ((SearchActivity) fragment.getActivity()).showLoading(false);
        // A null response only clears hits. No rows are added.
        if (seachContentResponse == null) {
            fragment.hits.clear();
            return;
        }
        // Items with any other link are ignored and add nothing to hits.
        for (int i = 0; i < seachContentResponse.getItems().size(); i++) {
            if (seachContentResponse.getItems().get(i).getLink().contains("lorbeto.vn")) {
                FileEntry fileEntry = new FileEntry();
                fileEntry.title = seachContentResponse.getItems().get(i).getTitle();
                // The id is the text after the last '/'. A link ending in /folder/abc123 gives
                // abc123, and a link with no '/' gives the whole link.
                fileEntry.fileId = seachContentResponse.getItems().get(i).getLink().substring(seachContentResponse.getItems().get(i).getLink().lastIndexOf("/") + 1);
                // Any link containing folder becomes a folder entry with type 0 and the folder
                // icon, with no check on the snippet.
                if (seachContentResponse.getItems().get(i).getLink().contains("folder")) {
                    fileEntry.type = 0;
                    fileEntry.imageResId = R.drawable.ic_folder;
                    fragment.hits.add(fileEntry);
                } else {
                    String snippet = seachContentResponse.getItems().get(i).getSnippet();
                    String extension = "";
                    boolean playable = false;
                    // A null snippet leaves playable false, so the hit is skipped.
                    if (snippet != null) {
                        try {
                            // The extension starts at the last '.'. With no '.', substring(-1)
                            // throws, extension stays "" and the hit is dropped.
                            extension = snippet.substring(snippet.lastIndexOf("."));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // only files with a known media or image extension are listed
                        if (extension.contains("ts") || extension.contains("3gpp2") || extension.contains("flv") || extension.contains("m4v") || extension.contains("mp4") || extension.contains("mp3") || extension.contains("m3u8") || extension.contains("mkv") || extension.contains("png") || extension.contains("jpeg")
                                || extension.contains("jpg")) {
                            // For example, snippet movie.mkv gives .mkv, which passes, and
                            // notes.txt gives .txt, so that hit is dropped. Matching uses
                            // contains, not equality.
                            playable = true;
                        }
                    }
                    if (playable) {
                        // the snippet ends with the file name, so it tells an image from a video
                        fileEntry.folder = MediaUtils.kindOf(1, snippet);
                        fileEntry.imageResId = MediaUtils.getFileIconRes("", fileEntry.title);
                        // Type 1 marks a file entry, as against 0 for the folders above.
                        fileEntry.type = 1;
                        fragment.hits.add(fileEntry);
                    }
                }
            }
        }
        // Rows are appended to resultsAdapter without clearing it. The movies row keeps the first
        // rowAdapter, since rowAdapter and cardPresenter are replaced again for the hits row.
        fragment.cardPresenter = new CardPresenter();
        fragment.rowAdapter = new ArrayObjectAdapter(fragment.cardPresenter);
        for (int i = 0; i < fragment.movies.size(); i++) {
            fragment.rowAdapter.add(fragment.movies.get(i));
        }
        HeaderItem header = new HeaderItem(0, fragment.getString(R.string.movies));
        fragment.resultsAdapter.add(new ListRow(header, fragment.rowAdapter));
        fragment.cardPresenter = new CardPresenter();
        fragment.rowAdapter = new ArrayObjectAdapter(fragment.cardPresenter);
        for (int i = 0; i < fragment.hits.size(); i++) {
            fragment.rowAdapter.add(fragment.hits.get(i));
        }
        // The hits row has header id 1 and an empty title.
        HeaderItem resultsHeader = new HeaderItem(1, "");
        fragment.resultsAdapter.add(new ListRow(resultsHeader, fragment.rowAdapter));
    }
}
