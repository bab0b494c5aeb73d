/*
 * Base adapter for the TV lists: binding is forwarded to onBindItem, and each ItemHolder makes its
 * row focusable and reports focus gained or lost to onItemFocused or onItemUnfocused with the
 * row's adapter position. Subclasses must create ItemHolder instances, since onBindViewHolder
 * casts every holder to that type.
 */
package app.core.widget;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the TV lists' adapters: binds through onBindItem, reports focus changes of a row, and
 * holds the listener that the rows' click and key listeners call.
 */
public abstract class AdapterClickSupport extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until assigned; this class never calls it itself.
     */
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public abstract void onBindItem(ItemHolder holder, int position);

    public abstract void onItemFocused(View view, int position);

    public abstract void onItemUnfocused(View view, int position);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A holder of any other type makes this cast throw ClassCastException.
        onBindItem((ItemHolder) holder, position);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(Activity activity, View itemView) {
            super(itemView);
            itemView.setFocusable(true);
            itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        // getAdapterPosition is NO_POSITION (-1) while the row is removed or not
                        // yet laid out, so the callbacks can receive -1.
                        onItemFocused(view, getAdapterPosition());
                    } else {
                        onItemUnfocused(view, getAdapterPosition());
                    }
                }
            });
        }
    }
}
