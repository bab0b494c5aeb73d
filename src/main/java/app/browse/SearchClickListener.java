/*
 * Opens SearchActivity from the main screen's activity when the bound view is clicked. No extras
 * are put on the intent.
 */
package app.browse;

import android.content.Intent;
import android.view.View;

import com.evtatix.view.activity.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public SearchClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
        fragment.getActivity().startActivity(intent);
    }
}
