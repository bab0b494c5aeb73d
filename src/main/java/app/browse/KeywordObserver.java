package app.browse;

import androidx.lifecycle.Observer;

import com.evtatix.model.KeywordRecommend;
import com.evtatix.view.fragment.SearchFragment;

import java.util.List;
import java.util.Objects;

public final class KeywordObserver implements Observer {

    public final SearchFragment.KeywordLoader holder;

    public KeywordObserver(SearchFragment.KeywordLoader keywordLoader) {
        this.holder = keywordLoader;
    }

    @Override
    public final void onChanged(Object obj) {
        SearchFragment.KeywordLoader keywordLoader = this.holder;
        List<KeywordRecommend> list = (List) obj;
        Objects.requireNonNull(keywordLoader);
        // A null list keeps the previous keywords. Otherwise the list is replaced, not merged,
        // keeping its order.
        if (list != null) {
            keywordLoader.controller.keywords.clear();
            for (int i = 0; i < list.size(); i++) {
                keywordLoader.controller.keywords.add(list.get(i).getValue());
            }
            // refresh the keyword list
            keywordLoader.controller.keywordAdapter.notifyDataSetChanged();
        }
    }
}
