package app.client.ui.callback;

import a.p.p;
import common.util.MediaUtils;

import com.evtatix.view.activity.DetailFolderActivity;

import java.util.List;

public final class DetailFolderRefreshCallback
  implements p
{
  public final DetailFolderActivity activity;
  
  public DetailFolderRefreshCallback(DetailFolderActivity paramDetailFolderActivity)
  {
    activity = paramDetailFolderActivity;
  }
  
  public final void a(Object paramObject)
  {
    DetailFolderActivity localActivity = activity;
    List list = (List)paramObject;
    if (list == null)
    {
      localActivity.files.clear();
    }
    else if (MediaUtils.isActivityAlive(localActivity))
    {
      localActivity.files.clear();
      localActivity.files.addAll(MediaUtils.convertToEntries(list, false));
      if (localActivity.files.size() == 0)
      {
        localActivity.emptyFolderView.setVisibility(0);
      }
      else
      {
        localActivity.emptyFolderView.setVisibility(8);
      }
      localActivity.folderAdapter.a_5.b();
    }
  }
}
