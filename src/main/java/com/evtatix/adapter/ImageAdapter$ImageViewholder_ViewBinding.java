/*
 * Fills imgImage of ImageAdapter.ImageViewholder from the item view, throwing if the id is missing
 * or is not an ImageView; unbind leaves the field set.
 */
package com.evtatix.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.evtatix.R;

public class ImageAdapter$ImageViewholder_ViewBinding implements Unbinder {
    public ImageAdapter$ImageViewholder_ViewBinding(ImageAdapter.ImageViewholder target, View source) {
        target.imgImage = Utils.castView(Utils.findRequiredView(source, R.id.img_image, "field 'imgImage'"), R.id.img_image, "field 'imgImage'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
