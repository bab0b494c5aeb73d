/*
 * Observes an image listing, rebuilds ImageActivity's files with MediaUtils.toFileEntries and
 * keeps currentIndex on the current file where possible before refreshing the adapter.
 */
package app.client.ui.callback;

import androidx.lifecycle.Observer;
import common.util.MediaUtils;

import com.evtatix.view.activity.ImageActivity;

import java.util.List;

public final class ImageListRefreshCallback
  implements Observer
{
  public final ImageActivity activity;
  
  public ImageListRefreshCallback(ImageActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onChanged(Object value)
  {
    List list = (List)value;
    // On null the files and adapter are cleared even if the activity is gone, and currentIndex is
    // kept.
    if (list == null)
    {
      activity.files.clear();
      activity.imageAdapter.notifyDataSetChanged();
    }
    else if (MediaUtils.isActivityAlive(activity))
    {
      activity.files.clear();
      activity.files.addAll(MediaUtils.toFileEntries(list, true));
      // Not found means -1, so the index becomes 0; a current file now at position 2 gives
      // currentIndex 2.
      activity.currentIndex = activity.files.indexOf(activity.currentFile) == -1 ? 0 : activity.files.indexOf(activity.currentFile);
      activity.imageAdapter.notifyDataSetChanged();
    }
  }
}
