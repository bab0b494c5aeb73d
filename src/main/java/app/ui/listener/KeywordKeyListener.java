/*
 * Treats a down press of the D-pad centre or Enter key as a click, calling the adapter's item
 * click listener, if one is set, with the view and the position given at construction.
 */
package app.ui.listener;

import android.view.KeyEvent;
import android.view.View;

import app.core.widget.AdapterClickSupport;

import com.evtatix.adapter.RecommendKeywordAdapter;

public final class KeywordKeyListener implements View.OnKeyListener {
    public final RecommendKeywordAdapter adapter;
    public final int position;
    public KeywordKeyListener(RecommendKeywordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                AdapterClickSupport.OnItemClickListener listener = adapter.itemClickListener;
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
                // The press is consumed even when no listener is set; other keys and key-up return
                // false.
                return true;
            }
        }
        return false;
    }
}
