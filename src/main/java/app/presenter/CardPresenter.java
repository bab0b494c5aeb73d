/*
 * Leanback presenter that turns FileEntry items into ImageCardView cards. Each card repaints
 * itself and its info field on selection using colours kept in static fields. Binding sets the
 * title, optional description and a fixed 313x176 image, loading the thumbnail with Glide or
 * falling back to a drawable resource. Unbinding clears the images.
 */
package app.presenter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import app.model.FileEntry;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evtatix.R;

public class CardPresenter extends Presenter {

    /**
     * These are static and rewritten on every onCreateViewHolder call, so all cards share whatever
     * colours the most recent parent context resolved.
     */
    public static int unselectedColor;
    public static int selectedColor;

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {

        unselectedColor = ContextCompat.getColor(parent.getContext(), R.color.card_background);
        selectedColor = ContextCompat.getColor(parent.getContext(), R.color.selected_background);

        parent.getContext().getDrawable(R.drawable.card_image);
        ImageCardView cardView =
                new ImageCardView(parent.getContext()) {
                    @Override
                    public void setSelected(boolean selected) {
                        int color = selected ? selectedColor : unselectedColor;
                        setBackgroundColor(color);
                        // The info field is painted too, so the text area under the image follows
                        // the selection. Its id comes from the R class of the exoplayer leanback
                        // extension.
                        findViewById(com.google.android.exoplayer2.ext.leanback.R.id.info_field).setBackgroundColor(color);
                        super.setSelected(selected);
                    }
                };
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        cardView.setBackgroundColor(unselectedColor);
        cardView.findViewById(com.google.android.exoplayer2.ext.leanback.R.id.info_field).setBackgroundColor(unselectedColor);
        return new Presenter.ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        FileEntry entry = (FileEntry) item;
        ImageCardView cardView = (ImageCardView) viewHolder.view;

        cardView.setTitleText(entry.title);

        // An empty description is treated like null, and setContentText(null) leaves no stale text
        // from a recycled card.
        if (entry.description != null && !entry.description.equals("")) {
            cardView.setContentText(entry.description);
        } else {
            cardView.setContentText(null);
        }

        cardView.setMainImageDimensions(313, 176);

        // Example: a thumbnailUrl of null or "" takes the local-drawable branch. Any non-empty
        // string goes to Glide, even if it later fails to load.
        if (entry.thumbnailUrl != null && !entry.thumbnailUrl.equals("")) {
            // Load image từ URL
            RequestBuilder<Drawable> requestBuilder = Glide.with(viewHolder.view.getContext())
                    .load(entry.thumbnailUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // Returning false from both callbacks lets Glide handle the target as usual.
            requestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });

            // Glide ties the request to the ImageView, so an older load on a recycled card is
            // cancelled when a new one starts.
            requestBuilder.into(cardView.getMainImageView());
        } else {
            // Sử dụng drawable local
            ImageView imageView = cardView.getMainImageView();
            imageView.setImageResource(entry.imageResId);
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        // Clearing both images drops the drawables a card holds before Leanback reuses it for
        // another item.
        cardView.setBadgeImage(null);
        cardView.setMainImage(null);
    }
}
