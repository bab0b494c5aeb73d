package app.browse;

import com.evtatix.wiget.SearchBar;

/**
 * Only holds the controller. No callback is overridden here.
 */
public final class SearchBarListener implements SearchBar.SearchListener {

    public final SearchController owner;

    public SearchBarListener(SearchController owner) {
        this.owner = owner;
    }
}
