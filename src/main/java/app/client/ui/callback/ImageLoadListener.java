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
  public final ImageActivity.ImageLoader holder;
  
  public ImageLoadListener(ImageActivity.ImageLoader paramImageLoader)
  {
    holder = paramImageLoader;
  }
  
  public final boolean onResourceReady(Object paramObject1, Object paramObject2, Target paramTarget, DataSource paramDataSource, boolean paramBoolean)
  {
    holder.activity.loadingView.setVisibility(View.GONE);
    return false;
  }
  
  public final boolean onLoadFailed(GlideException paramR, Object paramObject, Target paramTarget, boolean paramBoolean)
  {
    holder.activity.loadingView.setVisibility(View.GONE);
    return false;
  }
}
