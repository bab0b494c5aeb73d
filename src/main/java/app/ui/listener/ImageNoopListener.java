/*
 * A Glide RequestListener whose callbacks both return false, so Glide handles the loaded image or
 * the failure on the target as usual; the constructor ignores its ImageLoadListener argument.
 */
package app.ui.listener;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

/**
 * Image request listener that leaves both load outcomes to the default handling.
 */
public class ImageNoopListener implements RequestListener {
       public ImageNoopListener(ImageLoadListener listener) {}

       @Override
       public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
          return false;
       }

       @Override
       public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
          return false;
       }
    }
