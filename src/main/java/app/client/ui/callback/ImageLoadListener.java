package app.client.ui.callback;

import c.b.a.l.s.r;

import com.evtatix.view.activity.ImageActivity;

public class ImageLoadListener
  implements c.b.a.p.d_2
{
  public final ImageActivity.ImageLoader holder;
  
  public ImageLoadListener(ImageActivity.ImageLoader paramImageLoader)
  {
    holder = paramImageLoader;
  }
  
  public final boolean a(Object paramObject1, Object paramObject2, c.b.a.p.h.h paramTarget, c.b.a.l.a_2 paramDataSource, boolean paramBoolean)
  {
    holder.activity.loadingView.setVisibility(8);
    return false;
  }
  
  public final boolean b(r paramR, Object paramObject, c.b.a.p.h.h paramTarget, boolean paramBoolean)
  {
    holder.activity.loadingView.setVisibility(8);
    return false;
  }
}
