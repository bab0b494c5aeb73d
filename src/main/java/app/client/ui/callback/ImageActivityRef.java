/*
 * Only holds a final reference to an ImageActivity and has no behaviour of its own.
 */
package app.client.ui.callback;

import com.evtatix.view.activity.ImageActivity;

public final class ImageActivityRef
{
  public final ImageActivity activity;
  
  public ImageActivityRef(ImageActivity activity)
  {
    this.activity = activity;
  }
}
