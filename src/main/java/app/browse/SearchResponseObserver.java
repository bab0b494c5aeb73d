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
 * Renders the second search as two rows. Row 0 repeats movies, and row 1 lists the filtered hits
 * collected in pendingMovies.
 */
public final class SearchResponseObserver implements Observer {
    public final SearchFragment fragment;

    public SearchResponseObserver(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SearchFragment searchFragment = this.fragment;
        SeachContentResponse seachContentResponse = (SeachContentResponse) obj;
        ((SearchActivity) searchFragment.getActivity()).showLoading(false);
        // A null response only clears pendingMovies. No rows are added.
        if (seachContentResponse == null) {
            searchFragment.pendingMovies.clear();
            return;
        }
        for (int i = 0; i < seachContentResponse.getItems().size(); i++) {
            // Hits whose link lacks this host string are dropped.
            if (seachContentResponse.getItems().get(i).getLink().contains("lorbeto.vn")) {
                FileEntry fileEntry = new FileEntry();
                fileEntry.title = seachContentResponse.getItems().get(i).getTitle();
                // fileId is the text after the last '/'. For example, ".../file/AB12" gives
                // "AB12", and a link ending in '/' gives "".
                fileEntry.fileId = seachContentResponse.getItems().get(i).getLink().substring(seachContentResponse.getItems().get(i).getLink().lastIndexOf("/") + 1);
                // Any link containing "folder" becomes a folder entry of type 0, with no extension
                // check.
                if (seachContentResponse.getItems().get(i).getLink().contains("folder")) {
                    fileEntry.type = 0;
                    fileEntry.imageResId = R.drawable.ic_folder;
                    searchFragment.pendingMovies.add(fileEntry);
                } else {
                    String snippet = seachContentResponse.getItems().get(i).getSnippet();
                    String str = "";
                    int playable = 0;
                    // A null snippet leaves playable at 0, so the hit is skipped.
                    if (snippet != null) {
                        try {
                            // The extension starts at the last '.'. With no '.', substring(-1)
                            // throws, str stays "" and the hit is dropped.
                            str = snippet.substring(snippet.lastIndexOf("."));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // only files with a known media or image extension are listed
                        if (str.contains("ts") || str.contains("3gpp2") || str.contains("flv") || str.contains("m4v") || str.contains("mp4") || str.contains("mp3") || str.contains("m3u8") || str.contains("mkv") || str.contains("png") || str.contains("jpeg")
                                || str.contains("jpg")) {
                            playable = 1;
                        }
                    }
                    if (playable != 0) {
                        // the snippet ends with the file name, so it tells an image from a video
                        fileEntry.folder = MediaUtils.kindOf(1, snippet);
                        fileEntry.imageResId = MediaUtils.getFileIconRes("", fileEntry.title);
                        fileEntry.type = 1;
                        searchFragment.pendingMovies.add(fileEntry);
                    }
                }
            }
        }
        // resultsAdapter is appended to, not cleared. Both rows are built from new adapters each
        // time.
        searchFragment.searchCallback = new CardPresenter();
        searchFragment.rowAdapter = new ArrayObjectAdapter(searchFragment.searchCallback);
        for (int i2 = 0; i2 < searchFragment.movies.size(); i2++) {
            searchFragment.rowAdapter.add(searchFragment.movies.get(i2));
        }
        HeaderItem header = new HeaderItem(0, searchFragment.getString(R.string.movies));
        searchFragment.resultsAdapter.add(new ListRow(header, searchFragment.rowAdapter));
        // A second presenter and adapter keep the two rows apart. rowAdapter ends up pointing at
        // the hits row.
        searchFragment.searchCallback = new CardPresenter();
        searchFragment.rowAdapter = new ArrayObjectAdapter(searchFragment.searchCallback);
        for (int i3 = 0; i3 < searchFragment.pendingMovies.size(); i3++) {
            searchFragment.rowAdapter.add(searchFragment.pendingMovies.get(i3));
        }
        // The hits row has id 1 and an empty header title.
        HeaderItem resultsHeader = new HeaderItem(1, "");
        searchFragment.resultsAdapter.add(new ListRow(resultsHeader, searchFragment.rowAdapter));
    }
}
