/*
 * Observes a folder listing and refills DetailFolderActivity's file list through
 * MediaUtils.toFileEntries, showing the empty-folder view when nothing remains.
 */
package app.client.ui.callback;

import androidx.lifecycle.Observer;
import common.util.MediaUtils;

import android.view.View;
import com.evtatix.view.activity.DetailFolderActivity;

import java.util.List;

public final class DetailFolderListCallback
  implements Observer
{
  public final DetailFolderActivity activity;
  
  public DetailFolderListCallback(DetailFolderActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onChanged(Object value)
  {
    List list = (List)value;
    // A null result clears the list without the liveness check and leaves the empty-folder view as
    // it was.
    if (list == null)
    {
      activity.files.clear();
      activity.folderAdapter.notifyDataSetChanged();
    }
    else if (MediaUtils.isActivityAlive(activity))
    {
      activity.files.clear();
      activity.files.addAll(MediaUtils.toFileEntries(list, false));
      if (activity.files.size() == 0)
      {
        activity.emptyFolderView.setVisibility(View.VISIBLE);
      }
      else
      {
        activity.emptyFolderView.setVisibility(View.GONE);
      }
      activity.folderAdapter.notifyDataSetChanged();
    }
  }
}
