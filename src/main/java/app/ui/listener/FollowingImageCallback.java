package app.ui.listener;

import a.p.p;

import android.graphics.drawable.Drawable;

import app.model.FileEntry;

import com.evtatix.adapter.FolderAdapter;
import com.evtatix.model.GetImageURLResponse;

public final class FollowingImageCallback implements p {
    public final FolderLoadListener owner;
    public final FileEntry state;
    public final FolderAdapter.FollowingDetailViewholder holder;
    public FollowingImageCallback(FolderLoadListener owner, FileEntry state, FolderAdapter.FollowingDetailViewholder holder) {
        this.owner = owner;
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final void a(Object value) {
        GetImageURLResponse response = (GetImageURLResponse) value;
        // A null response leaves the thumbnail as it was.
        if (response != null) {
            // The new URL is stored on the entry before loading, so state keeps the refreshed
            // value.
            String thumbnailUrl = state.thumbnailUrl = response.getData().getImageThumbnailL();
            c.b.a.g<Drawable> request = (c.b.a.g) c.b.a.b_2.e(owner.adapter.activity).m(thumbnailUrl).d(c.b.a.l.s.k.c_4);
            // The retry uses a listener that does nothing on failure, so a second failure does not
            // fetch the URL again.
            request.t(new FolderNoopListener(owner));
            request.s(holder.imgFolder);
        }
    }
}
