package app.client.ui.callback;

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
    if (localActivity.recycler.getVisibility() == 0 && System.currentTimeMillis() - localActivity.lastInteractionTime > 5000L)
    {
      localActivity.lastInteractionTime = System.currentTimeMillis();
      localActivity.recycler.setVisibility(8);
      return;
    }
    localActivity.handler.postDelayed(localActivity.hideControlsTask, 1000L);
  }
}
