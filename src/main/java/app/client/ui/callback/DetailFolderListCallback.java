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
  
  public DetailFolderListCallback(DetailFolderActivity paramDetailFolderActivity)
  {
    activity = paramDetailFolderActivity;
  }
  
  public final void onChanged(Object paramObject)
  {
    DetailFolderActivity localActivity = activity;
    List list = (List)paramObject;
    if (list == null)
    {
      localActivity.files.clear();
      localActivity.folderAdapter.notifyDataSetChanged();
    }
    else if (MediaUtils.isActivityAlive(localActivity))
    {
      localActivity.files.clear();
      localActivity.files.addAll(MediaUtils.toFileEntries(list, false));
      if (localActivity.files.size() == 0)
      {
        localActivity.emptyFolderView.setVisibility(View.VISIBLE);
      }
      else
      {
        localActivity.emptyFolderView.setVisibility(View.GONE);
      }
      localActivity.folderAdapter.notifyDataSetChanged();
    }
  }
}
