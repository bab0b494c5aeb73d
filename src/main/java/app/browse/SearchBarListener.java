package app.browse;

import com.evtatix.view.fragment.SearchFragment;
import com.evtatix.wiget.SearchBar;

/**
 * Only holds the search fragment. No callback is overridden here.
 */
public final class SearchBarListener implements SearchBar.SearchListener {

    public final SearchFragment owner;

    public SearchBarListener(SearchFragment owner) {
        this.owner = owner;
    }
}
