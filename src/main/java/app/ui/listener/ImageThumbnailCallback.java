package app.ui.listener;

import a.p.p;

import android.graphics.drawable.Drawable;

import app.model.FileEntry;

import com.evtatix.adapter.ImageAdapter;
import com.evtatix.model.GetImageURLResponse;

public final class ImageThumbnailCallback implements p {
    public final ImageLoadListener owner;
    public final FileEntry state;
    public final ImageAdapter.ImageViewholder holder;
    public ImageThumbnailCallback(ImageLoadListener owner, FileEntry state, ImageAdapter.ImageViewholder holder) {
        this.owner = owner;
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final void a(Object value) {
        GetImageURLResponse response = (GetImageURLResponse) value;
        if (response != null) {
            String thumbnailUrl = state.thumbnailUrl = response.getData().getImageThumbnailL();
            c.b.a.g<Drawable> request = (c.b.a.g) c.b.a.b_2.e(owner.adapter.activity).m(thumbnailUrl).d(c.b.a.l.s.k.c_4);
            request.t(new ImageNoopListener(owner));
            request.s(holder.imgImage);
        }
    }
}
