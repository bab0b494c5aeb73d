package app.ui.listener;

import app.model.FileEntry;

import c.b.a.l.s.r;

import com.evtatix.adapter.FolderAdapter;

/**
 * Image request listener that, when the thumbnail fails to load, requests the image URL again
 * and loads the new thumbnail into the holder.
 */
public class FolderLoadListener implements c.b.a.p.d_2 {
       public final FolderAdapter adapter;
       public final FileEntry state;
       public final FolderAdapter.FollowingDetailViewholder holder;

       public FolderLoadListener(FolderAdapter adapter, FileEntry state, FolderAdapter.FollowingDetailViewholder holder) {
          this.adapter = adapter;
          this.state = state;
          this.holder = holder;
       }

       @Override
       public boolean a(Object resource, Object model, c.b.a.p.h.h target, c.b.a.l.a_2 dataSource, boolean isFirstResource) {
          return false;
       }

       @Override
       public boolean b(r e, Object model, c.b.a.p.h.h target, boolean isFirstResource) {
          try {
             // A failed load requests a fresh image URL with the current token for this entry.
             adapter.viewModel.fetchImageUrl(adapter.thumbLoader.getSessionId(), state.fileId, 0);

             // Every failure registers a new FollowingImageCallback bound to the adapter's
             // activity.
             adapter.viewModel.imageUrlResponse.d(
                     adapter.activity,
                     new FollowingImageCallback(this, state, holder));
          } catch (Exception exception) {
             // Any error here is only printed, and the image stays as it was.
             exception.printStackTrace();
          }
          // Returning false leaves the failure to the default handling.
          return false;
       }
    }
