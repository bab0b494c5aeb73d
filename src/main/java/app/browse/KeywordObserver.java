/*
 * Replaces the search fragment's keyword suggestions with the value of each KeywordRecommend
 * received, reaching the fragment through its KeywordLoader.
 */
package app.browse;

import androidx.lifecycle.Observer;

import com.evtatix.model.KeywordRecommend;
import com.evtatix.view.fragment.SearchFragment;

import java.util.List;

public final class KeywordObserver implements Observer {

    public final SearchFragment.KeywordLoader keywordLoader;

    public KeywordObserver(SearchFragment.KeywordLoader keywordLoader) {
        this.keywordLoader = keywordLoader;
    }

    @Override
    public final void onChanged(Object obj) {
        List<KeywordRecommend> list = (List) obj;
        // A null list keeps the current keywords, while an empty list clears them and shows none.
        if (list != null) {
            keywordLoader.fragment.keywords.clear();
            for (int i = 0; i < list.size(); i++) {
                keywordLoader.fragment.keywords.add(list.get(i).getValue());
            }
            // refresh the keyword list
            keywordLoader.fragment.keywordAdapter.notifyDataSetChanged();
        }
    }
}
