/*
 * Handles taps on thumbnail items in ImageActivity by making the tapped entry current and showing
 * it.
 */
package app.client.ui.callback;

import android.view.View;

import com.evtatix.view.activity.ImageActivity;

import app.core.widget.AdapterClickSupport;

public final class ImageItemClickListener
  implements AdapterClickSupport.OnItemClickListener
{
  public final ImageActivity activity;
  
  public ImageItemClickListener(ImageActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onItemClick(View view, int position)
  {
    // An empty list ignores the tap, so files.get never sees a position in an empty list.
    if (activity.files.size() > 0)
    {
      // Every tap resets the idle time that ImageAutoHideTask measures, but the image changes only
      // while the strip is visible.
      activity.lastInteractionTime = System.currentTimeMillis();
      if (activity.recycler.getVisibility() == View.VISIBLE)
      {
        activity.currentIndex = position;
        activity.currentFile = activity.files.get(position);
        activity.showCurrentImage();
      }
    }
  }
}
