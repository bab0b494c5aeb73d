/*
 * Builds the related-files row of the playback screen from FolderResponse folders.
 * PlaybackLinkObserver attaches it to favourites for media type 1 when no parent link code is set.
 * Each emission refills fragment.items and appends a new row to fragment.adapter.
 */
package app.browse;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.lifecycle.Observer;

import app.model.FileEntry;
import app.presenter.CardPresenter;

import com.evtatix.R;
import com.evtatix.model.FolderResponse;

import common.util.MediaUtils;

import java.util.List;

public final class ShelfListObserver implements Observer {
    public final PlaybackFragment fragment;

    public ShelfListObserver(PlaybackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List<FolderResponse> list = (List) obj;
        // Null only clears the items, and the rows already shown stay.
        if (list == null) {
            fragment.items.clear();
        } else if (MediaUtils.isActivityAlive(fragment.getActivity())) {
            fragment.items.clear();
            fragment.items.addAll(MediaUtils.toFileEntries(list, true));
            CardPresenter cardPresenter = new CardPresenter();
            ArrayObjectAdapter relatedAdapter = new ArrayObjectAdapter(cardPresenter);
            for (int i = 0; i < fragment.items.size(); i++) {
                FileEntry fileEntry = fragment.items.get(i);
                // The current file is matched by fileId and skipped. If every item is the current
                // file, the row is still added, but empty.
                if (!fileEntry.fileId.equals(fragment.currentFile.fileId)) {
                    relatedAdapter.add(fileEntry);
                }
            }
            HeaderItem header = new HeaderItem(-1, fragment.getString(R.string.related_files));
            fragment.adapter.add(new ListRow(header, relatedAdapter));
        }
    }
}
