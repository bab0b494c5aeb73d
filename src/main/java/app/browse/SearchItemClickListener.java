package app.browse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.widget.AdapterClickSupport;

import com.evtatix.view.fragment.SearchFragment;

public final class SearchItemClickListener implements AdapterClickSupport.OnItemClickListener {

    public final SearchFragment fragment;

    public SearchItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // NO_POSITION is ignored. Any other index must be within keywords, and it fills the bar
        // and runs the search.
        if (position != RecyclerView.NO_POSITION) {
            String keyword = fragment.keywords.get(position);
            fragment.searchBar.setSearchQuery(keyword);
            fragment.search(keyword);
        }
    }
}
