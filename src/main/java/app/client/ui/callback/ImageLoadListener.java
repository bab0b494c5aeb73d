/*
 * Glide request listener that hides ImageActivity's loading indicator when the load ends, whether
 * the image arrived or failed.
 */
package app.client.ui.callback;

import android.view.View;

import com.bumptech.glide.load.engine.GlideException;

import com.evtatix.view.activity.ImageActivity;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

public class ImageLoadListener
  implements RequestListener
{
  public final ImageActivity.ImageLoader imageLoader;
  
  public ImageLoadListener(ImageActivity.ImageLoader imageLoader)
  {
    this.imageLoader = imageLoader;
  }
  
  public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource)
  {
    imageLoader.activity.loadingView.setVisibility(View.GONE);
    // Returning false leaves Glide to set the resource on the target as usual.
    return false;
  }
  
  public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource)
  {
    imageLoader.activity.loadingView.setVisibility(View.GONE);
    // Returning false lets Glide go on to the target's own failure handling, such as showing an
    // error drawable.
    return false;
  }
}
