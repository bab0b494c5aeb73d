package app.client.ui.callback;

import a.p.p;

import android.graphics.drawable.Drawable;

import com.evtatix.model.GetImageURLResponse;
import com.evtatix.view.activity.ImageActivity;

public final class ImageThumbnailCallback
  implements p
{
  public final ImageActivity.ImageLoader holder;
  
  public ImageThumbnailCallback(ImageActivity.ImageLoader paramImageLoader)
  {
    holder = paramImageLoader;
  }
  
  public final void a(Object paramObject)
  {
    ImageActivity.ImageLoader localHolder = holder;
    GetImageURLResponse response = (GetImageURLResponse)paramObject;
    if (response == null)
    {
      localHolder.activity.loadingView.setVisibility(8);
    }
    else
    {
      String thumbnailUrl = response.getData().getImageThumbnailL();
      ImageActivity imageActivity = localHolder.activity;
      imageActivity.currentFile.thumbnailUrl = thumbnailUrl;
      c.b.a.g<Drawable> request = (c.b.a.g) c.b.a.b_2.e(imageActivity).m(thumbnailUrl).d(c.b.a.l.s.k.c_4);
      request.t(new ImageLoadListener(localHolder));
      request.s(localHolder.activity.imageView);
    }
  }
}
