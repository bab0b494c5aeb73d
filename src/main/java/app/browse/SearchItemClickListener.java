package app.browse;

import android.view.View;

import app.core.widget.AdapterClickSupport;

import com.evtatix.view.fragment.SearchFragment;

import java.util.Objects;

public final class SearchItemClickListener implements AdapterClickSupport.OnItemClickListener {

    public final SearchFragment owner;

    public SearchItemClickListener(SearchFragment controller) {
        this.owner = controller;
    }

    @Override
    public final void onItemClick(View view, int i) {
        SearchFragment controller = this.owner;
        Objects.requireNonNull(controller);
        // Position -1 is ignored. Any other index must be within keywords, and it fills the bar
        // and runs the search.
        if (i != -1) {
            String str = controller.keywords.get(i);
            controller.searchBar.setSearchQuery(str);
            controller.search(str);
        }
    }
}
