/*
 * Wires ImageActivity's three @BindView fields and its click handler. Each view is found by id in
 * the source view, which must contain it, and is cast to the field's type. The image view gets a
 * DebouncingOnClickListener that forwards to clickImage, so repeated clicks arriving together
 * trigger it once. unbind leaves the fields and the listener in place.
 */
package com.evtatix.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.evtatix.R;
import com.evtatix.wiget.HorizolRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

public class ImageActivity_ViewBinding implements Unbinder {
  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.image_view, "field 'imageView' and method 'clickImage'");
    target.imageView = Utils.castView(view, R.id.image_view, "field 'imageView'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickImage();
      }
    });
    target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'", AVLoadingIndicatorView.class);
    target.recycler = Utils.castView(Utils.findRequiredView(source, R.id.vertical_grid_view, "field 'recycler'"), R.id.vertical_grid_view, "field 'recycler'", HorizolRecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
