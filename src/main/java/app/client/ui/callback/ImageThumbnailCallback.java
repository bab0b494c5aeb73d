/*
 * Observes the image-URL response for the current file. It stores the large thumbnail URL on
 * currentFile and loads it with Glide into the activity's image view, with ImageLoadListener
 * hiding the loading indicator once the load ends.
 */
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
  public final ImageActivity.ImageLoader imageLoader;
  
  public ImageThumbnailCallback(ImageActivity.ImageLoader imageLoader)
  {
    this.imageLoader = imageLoader;
  }
  
  public final void onChanged(Object value)
  {
    GetImageURLResponse response = (GetImageURLResponse)value;
    // A null response only hides the loading indicator and leaves whatever image was shown in
    // place.
    if (response == null)
    {
      imageLoader.activity.loadingView.setVisibility(View.GONE);
    }
    else
    {
      String thumbnailUrl = response.getData().getImageThumbnailL();
      ImageActivity imageActivity = imageLoader.activity;
      // Storing the URL on currentFile keeps it on the entry that the list callbacks look up with
      // indexOf.
      imageActivity.currentFile.thumbnailUrl = thumbnailUrl;
      // DiskCacheStrategy.DATA caches the original downloaded bytes rather than the decoded,
      // transformed result.
      RequestBuilder<Drawable> request = Glide.with(imageActivity).load(thumbnailUrl).diskCacheStrategy(DiskCacheStrategy.DATA);
      request.listener(new ImageLoadListener(imageLoader));
      request.into(imageLoader.activity.imageView);
    }
  }
}
