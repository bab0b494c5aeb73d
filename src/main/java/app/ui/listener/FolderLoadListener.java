package app.ui.listener;

import app.model.FileEntry;

import com.bumptech.glide.load.engine.GlideException;

import com.evtatix.adapter.FolderAdapter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

/**
 * Image request listener that, when the thumbnail fails to load, requests the image URL again
 * and loads the new thumbnail into the holder.
 */
public class FolderLoadListener implements RequestListener {
       public final FolderAdapter adapter;
       public final FileEntry entry;
       public final FolderAdapter.FollowingDetailViewholder holder;

       public FolderLoadListener(FolderAdapter adapter, FileEntry entry, FolderAdapter.FollowingDetailViewholder holder) {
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

             // Every failure registers a new FollowingImageCallback bound to the adapter's
             // activity.
             adapter.viewModel.imageUrlResponse.observe(
                     adapter.activity,
                     new FollowingImageCallback(this, entry, holder));
          } catch (Exception exception) {
             // Any error here is only printed, and the image stays as it was.
             exception.printStackTrace();
          }
          // Returning false leaves the failure to the default handling.
          return false;
       }
    }
