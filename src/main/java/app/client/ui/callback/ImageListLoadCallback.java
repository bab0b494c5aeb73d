package app.client.ui.callback;

import androidx.lifecycle.Observer;
import common.util.MediaUtils;

import com.evtatix.view.activity.ImageActivity;

import java.util.List;

public final class ImageListLoadCallback
  implements Observer
{
  public final ImageActivity activity;
  
  public ImageListLoadCallback(ImageActivity paramImageActivity)
  {
    activity = paramImageActivity;
  }
  
  public final void onChanged(Object paramObject)
  {
    ImageActivity localActivity = activity;
    List list = (List)paramObject;
    if (list == null)
    {
      localActivity.files.clear();
      localActivity.imageAdapter.notifyDataSetChanged();
    }
    else if (MediaUtils.isActivityAlive(localActivity))
    {
      localActivity.files.clear();
      localActivity.files.addAll(MediaUtils.convertToEntries(list, true));
      localActivity.currentIndex = localActivity.files.indexOf(localActivity.currentFile) == -1 ? 0 : localActivity.files.indexOf(localActivity.currentFile);
      localActivity.imageAdapter.notifyDataSetChanged();
    }
  }
}
