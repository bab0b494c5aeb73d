/*
 * Second step of the home screen chain. The favourites list becomes the row with header id 1, then
 * recommendations are requested and SectionListObserver is attached to add the following rows.
 */
package app.browse;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.lifecycle.Observer;

import app.presenter.CardPresenter;

import com.evtatix.R;

import common.util.MediaUtils;

import java.util.List;

public final class ResultsObserver implements Observer {

    public final MainFragment fragment;

    public ResultsObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        // On null the chain stops here, because recommendations are only requested in the non-null
        // branch.
        if (list == null) {
            fragment.files.clear();
        } else if (MediaUtils.isActivityAlive(fragment.getActivity())) {
            fragment.files.clear();
            fragment.files.addAll(MediaUtils.toFileEntries(list, false));
            // The shared cardPresenter and cardAdapter fields are overwritten, and the my-files
            // row keeps the adapter it was built with.
            fragment.cardPresenter = new CardPresenter();
            fragment.cardAdapter = new ArrayObjectAdapter(fragment.cardPresenter);
            for (int i = 0; i < fragment.files.size(); i++) {
                fragment.cardAdapter.add(fragment.files.get(i));
            }
            HeaderItem header = new HeaderItem(1, fragment.getString(R.string.header_favorites));
            fragment.rowAdapter.add(new ListRow(header, fragment.cardAdapter));
            fragment.viewModel.loadRecommendations(fragment.preferenceHelper.getSessionId());
            fragment.viewModel.recommendations.observe(fragment.getActivity(), new SectionListObserver(fragment));
        }
    }
}
