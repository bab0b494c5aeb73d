/*
 * Adds nothing to Glide's ImageViewTargetFactory, so it behaves exactly like that factory.
 */
package app.browse;

import com.bumptech.glide.request.target.ImageViewTargetFactory;

public class CustomPresenter extends ImageViewTargetFactory {
}
