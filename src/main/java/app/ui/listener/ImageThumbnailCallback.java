/*
 * Observes the image URL response requested after a failed image thumbnail load, stores the large
 * thumbnail URL in entry.thumbnailUrl and loads it into holder.imgImage; a null response is
 * ignored.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import android.graphics.drawable.Drawable;

import app.model.FileEntry;

import com.evtatix.adapter.ImageAdapter;
import com.evtatix.model.GetImageURLResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ImageThumbnailCallback implements Observer {
    public final ImageLoadListener owner;
    public final FileEntry entry;
    public final ImageAdapter.ImageViewholder holder;
    public ImageThumbnailCallback(ImageLoadListener owner, FileEntry entry, ImageAdapter.ImageViewholder holder) {
        this.owner = owner;
        this.entry = entry;
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object value) {
        GetImageURLResponse response = (GetImageURLResponse) value;
        if (response != null) {
            String thumbnailUrl = entry.thumbnailUrl = response.getData().getImageThumbnailL();
            RequestBuilder<Drawable> request = Glide.with(owner.adapter.activity).load(thumbnailUrl).diskCacheStrategy(DiskCacheStrategy.DATA);
            // DATA caches the fetched source on disk, and this listener does nothing on failure,
            // so a second failed load does not fetch another URL.
            request.listener(new ImageNoopListener(owner));
            request.into(holder.imgImage);
        }
    }
}
