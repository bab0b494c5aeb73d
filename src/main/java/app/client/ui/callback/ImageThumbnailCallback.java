package app.client.ui.callback;

import androidx.lifecycle.Observer;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.evtatix.model.GetImageURLResponse;
import com.evtatix.view.activity.ImageActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ImageThumbnailCallback
  implements Observer
{
  public final ImageActivity.ImageLoader holder;
  
  public ImageThumbnailCallback(ImageActivity.ImageLoader paramImageLoader)
  {
    holder = paramImageLoader;
  }
  
  public final void onChanged(Object paramObject)
  {
    ImageActivity.ImageLoader localHolder = holder;
    GetImageURLResponse response = (GetImageURLResponse)paramObject;
    if (response == null)
    {
      localHolder.activity.loadingView.setVisibility(View.GONE);
    }
    else
    {
      String thumbnailUrl = response.getData().getImageThumbnailL();
      ImageActivity imageActivity = localHolder.activity;
      imageActivity.currentFile.thumbnailUrl = thumbnailUrl;
      RequestBuilder<Drawable> request = Glide.with(imageActivity).load(thumbnailUrl).diskCacheStrategy(DiskCacheStrategy.DATA);
      request.listener(new ImageLoadListener(localHolder));
      request.into(localHolder.activity.imageView);
    }
  }
}
