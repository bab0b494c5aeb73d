/*
 * Final step of the home screen chain. Recommendations become the following row with header id 2,
 * and a logout row with header id 3 is appended after it. The logout row holds one string shown
 * through the fragment's TextPresenter, not a card.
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

public final class SectionListObserver implements Observer {
    public final MainFragment fragment;

    public SectionListObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        // Unlike the earlier steps, the loading indicator is only touched when the host really is
        // a MainActivity.
        if (fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).setLoading(false);
        }
        if (list == null) {
            // A null list adds neither row, so no logout row appears.
            fragment.files.clear();
        } else if (MediaUtils.isActivityAlive(fragment.getActivity())) {
            fragment.files.clear();
            fragment.files.addAll(MediaUtils.toRecommendationEntries(list, false));
            // Replacing the shared cardAdapter field leaves the my-files and favourites rows with
            // their own adapters.
            fragment.cardPresenter = new CardPresenter();
            fragment.cardAdapter = new ArrayObjectAdapter(fragment.cardPresenter);
            for (int i = 0; i < fragment.files.size(); i++) {
                fragment.cardAdapter.add(fragment.files.get(i));
            }
            HeaderItem header = new HeaderItem(2, fragment.getString(R.string.header_following));
            fragment.rowAdapter.add(new ListRow(header, fragment.cardAdapter));
            HeaderItem otherHeader = new HeaderItem(3, fragment.getString(R.string.logout));
            MainFragment.TextPresenter textPresenter = fragment.new TextPresenter();
            ArrayObjectAdapter otherAdapter = new ArrayObjectAdapter(textPresenter);
            otherAdapter.add(fragment.getResources().getString(R.string.logout));
            fragment.rowAdapter.add(new ListRow(otherHeader, otherAdapter));
        }
    }
}
