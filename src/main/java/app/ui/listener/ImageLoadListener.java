package app.ui.listener;

import app.model.FileEntry;

import com.bumptech.glide.load.engine.GlideException;

import com.evtatix.adapter.ImageAdapter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

/**
 * Image request listener that, when the thumbnail fails to load, requests the image URL again
 * and loads the new thumbnail into the holder.
 */
public class ImageLoadListener implements RequestListener {
       public final ImageAdapter adapter;
       public final FileEntry entry;
       public final ImageAdapter.ImageViewholder holder;

       public ImageLoadListener(ImageAdapter adapter, FileEntry entry, ImageAdapter.ImageViewholder holder) {
          this.adapter = adapter;
          this.entry = entry;
          this.holder = holder;
       }

       @Override
       public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
          return false;
       }

       @Override
       public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
          try {
             // A failed load requests a fresh image URL with the session id for this entry.
             adapter.viewModel.fetchImageUrl(adapter.preferenceHelper.getSessionId(), entry.fileId, 0);

             // Every failure registers a new ImageThumbnailCallback bound to the adapter's
             // activity.
             adapter.viewModel.imageUrlResponse.observe(
                     adapter.activity,
                     new ImageThumbnailCallback(this, entry, holder));
          } catch (Exception exception) {
             // Any error here is only printed, and the image stays as it was.
             exception.printStackTrace();
          }
          // Returning false leaves the failure to the default handling.
          return false;
       }
    }
