package app.browse;

import com.evtatix.model.KeywordRecommend;

import java.util.List;
import java.util.Objects;

public final class KeywordObserver implements a.p.p {

    public final SearchController.KeywordLoader holder;

    public KeywordObserver(SearchController.KeywordLoader keywordLoader) {
        this.holder = keywordLoader;
    }

    @Override
    public final void a(Object obj) {
        SearchController.KeywordLoader keywordLoader = this.holder;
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
            keywordLoader.controller.keywordAdapter.a_5.b();
        }
    }
}
