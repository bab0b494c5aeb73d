/*
 * Starts the home screen's chain of rows. The file list fills the my-files row with header id 0.
 * Favourites are then loaded and ResultsObserver adds the next row, which in turn leads to
 * SectionListObserver, so the rows appear in that call order.
 */
package app.browse;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.lifecycle.Observer;

import app.presenter.CardPresenter;

import com.evtatix.R;
import com.evtatix.view.activity.MainActivity;

import common.util.MediaUtils;

import java.util.List;

public final class HomeListObserver implements Observer {

    public final MainFragment fragment;

    public HomeListObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        ((MainActivity) fragment.getActivity()).setLoading(false);
        // The loading indicator is turned off before this check, so it goes off even for a null
        // list.
        if (list == null) {
            fragment.files.clear();
        } else if (MediaUtils.isActivityAlive(fragment.getActivity())) {
            fragment.files.clear();
            fragment.files.addAll(MediaUtils.toFileEntries(list, false));
            // cardPresenter and cardAdapter are fields shared with the later observers. They are
            // replaced here, and the ListRow keeps this adapter.
            fragment.cardPresenter = new CardPresenter();
            fragment.cardAdapter = new ArrayObjectAdapter(fragment.cardPresenter);
            for (int i = 0; i < fragment.files.size(); i++) {
                fragment.cardAdapter.add(fragment.files.get(i));
            }
            HeaderItem header = new HeaderItem(0, fragment.getString(R.string.header_my_files));
            fragment.rowAdapter.add(new ListRow(header, fragment.cardAdapter));
            // Favourites are requested with the session id and the fragment's allowed extensions.
            fragment.viewModel.loadFavorites(fragment.preferenceHelper.getSessionId(), fragment.allowedExtensions);
            fragment.viewModel.favorites.observe(fragment.getActivity(), new ResultsObserver(fragment));
        }
    }
}
