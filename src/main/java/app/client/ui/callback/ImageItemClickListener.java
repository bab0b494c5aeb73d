package app.client.ui.callback;

import android.view.View;

import com.evtatix.view.activity.ImageActivity;

import app.core.widget.AdapterClickSupport;

public final class ImageItemClickListener
  implements AdapterClickSupport.OnItemClickListener
{
  public final ImageActivity activity;
  
  public ImageItemClickListener(ImageActivity paramImageActivity)
  {
    activity = paramImageActivity;
  }
  
  @Override
  public final void onItemClick(View paramView, int paramInt)
  {
    ImageActivity localImageActivity = activity;
    if (localImageActivity.files.size() > 0)
    {
      localImageActivity.lastInteractionTime = System.currentTimeMillis();
      if (localImageActivity.recycler.getVisibility() == View.VISIBLE)
      {
        localImageActivity.currentIndex = paramInt;
        localImageActivity.currentFile = localImageActivity.files.get(paramInt);
        localImageActivity.showCurrentImage();
      }
    }
  }
}
