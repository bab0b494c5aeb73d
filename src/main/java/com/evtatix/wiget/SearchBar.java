package com.evtatix.wiget;

import android.content.Context;

/**
 * Leanback's search bar under the app's widget name; SearchListener marks the objects that follow
 * the search screen's bar.
 */
public class SearchBar extends androidx.leanback.widget.SearchBar {
    public interface SearchListener {
    }

    public SearchBar(Context context) {
        super(context);
    }
}
