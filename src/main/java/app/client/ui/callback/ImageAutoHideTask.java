/*
 * Runnable run on ImageActivity's handler that hides the thumbnail strip once it has sat idle long
 * enough, and otherwise reposts the activity's hideControlsTask.
 */
package app.client.ui.callback;

import android.view.View;

import com.evtatix.view.activity.ImageActivity;

public final class ImageAutoHideTask
  implements Runnable
{
  public final ImageActivity activity;
  
  public ImageAutoHideTask(ImageActivity activity)
  {
    this.activity = activity;
  }
  
  public final void run()
  {
    // Hide the thumbnail strip after 5 s without interaction, otherwise check again in 1 s
    if (activity.recycler.getVisibility() == View.VISIBLE && System.currentTimeMillis() - activity.lastInteractionTime > 5000L)
    {
      // Resetting the timestamp gives a reshown strip a fresh 5 s window, and returning without a
      // repost ends this polling chain.
      activity.lastInteractionTime = System.currentTimeMillis();
      activity.recycler.setVisibility(View.GONE);
      return;
    }
    // While the strip is hidden the condition is false, so this keeps polling every second.
    activity.handler.postDelayed(activity.hideControlsTask, 1000L);
  }
}
