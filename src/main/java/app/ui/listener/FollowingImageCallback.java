/*
 * Observes the image URL response requested after a failed folder thumbnail load and reloads the
 * thumbnail from the new URL into holder.imgFolder; a null response is ignored.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import android.graphics.drawable.Drawable;

import app.model.FileEntry;

import com.evtatix.adapter.FolderAdapter;
import com.evtatix.model.GetImageURLResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class FollowingImageCallback implements Observer {
    public final FolderLoadListener owner;
    public final FileEntry entry;
    public final FolderAdapter.FollowingDetailViewholder holder;
    public FollowingImageCallback(FolderLoadListener owner, FileEntry entry, FolderAdapter.FollowingDetailViewholder holder) {
        this.owner = owner;
        this.entry = entry;
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object value) {
        GetImageURLResponse response = (GetImageURLResponse) value;
        if (response != null) {
            // The new URL is stored on the entry before loading, so entry keeps the refreshed
            // value.
            String thumbnailUrl = entry.thumbnailUrl = response.getData().getImageThumbnailL();
            // DiskCacheStrategy.DATA keeps the downloaded source data in Glide's disk cache.
            RequestBuilder<Drawable> request = Glide.with(owner.adapter.activity).load(thumbnailUrl).diskCacheStrategy(DiskCacheStrategy.DATA);
            // The retry uses a listener that does nothing on failure, so a second failed load does
            // not request another URL.
            request.listener(new FolderNoopListener(owner));
            request.into(holder.imgFolder);
        }
    }
}
