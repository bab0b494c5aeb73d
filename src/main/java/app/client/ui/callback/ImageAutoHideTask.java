package app.client.ui.callback;

import android.view.View;

import com.evtatix.view.activity.ImageActivity;

public final class ImageAutoHideTask
  implements Runnable
{
  public final ImageActivity activity;
  
  public ImageAutoHideTask(ImageActivity paramImageActivity)
  {
    activity = paramImageActivity;
  }
  
  public final void run()
  {
    ImageActivity localActivity = activity;
    // Hide the thumbnail strip after 5 s without interaction, otherwise check again in 1 s
    if (localActivity.recycler.getVisibility() == View.VISIBLE && System.currentTimeMillis() - localActivity.lastInteractionTime > 5000L)
    {
      localActivity.lastInteractionTime = System.currentTimeMillis();
      localActivity.recycler.setVisibility(View.GONE);
      return;
    }
    localActivity.handler.postDelayed(localActivity.hideControlsTask, 1000L);
  }
}
