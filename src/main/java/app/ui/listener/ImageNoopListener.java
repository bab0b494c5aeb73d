package app.ui.listener;

import c.b.a.l.s.r;

/**
 * Image request listener that leaves both load outcomes to the default handling.
 */
public class ImageNoopListener implements c.b.a.p.d_2 {
       /**
        * The listener argument is not kept.
        */
       public ImageNoopListener(ImageLoadListener listener) {}

       @Override
       public boolean a(Object resource, Object model, c.b.a.p.h.h target, c.b.a.l.a_2 dataSource, boolean isFirstResource) {
          // Used for the retry request, so a failed retry starts no further URL fetch.
          return false;
       }

       @Override
       public boolean b(r e, Object model, c.b.a.p.h.h target, boolean isFirstResource) {
          return false;
       }
    }
