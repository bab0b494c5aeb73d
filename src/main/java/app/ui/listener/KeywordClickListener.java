/*
 * Forwards a click to the keyword adapter's item click listener with the position given at
 * construction; the listener is read at click time and nothing happens when it is null.
 */
package app.ui.listener;

import android.view.View;

import app.core.widget.AdapterClickSupport;

import com.evtatix.adapter.RecommendKeywordAdapter;

public final class KeywordClickListener implements View.OnClickListener {
    public final RecommendKeywordAdapter adapter;
    public final int position;
    public KeywordClickListener(RecommendKeywordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AdapterClickSupport.OnItemClickListener listener = adapter.itemClickListener;
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }
}
