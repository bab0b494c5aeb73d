package com.evtatix.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.evtatix.wiget.HorizolRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

public class ImageActivity_ViewBinding implements Unbinder {
  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, 2131427668, "field 'imageView' and method 'clickImage'");
    target.imageView = Utils.castView(view, 2131427668, "field 'imageView'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickImage();
      }
    });
    target.loadingView = Utils.castView(Utils.findRequiredView(source, 2131427730, "field 'loadingView'"), 2131427730, "field 'loadingView'", AVLoadingIndicatorView.class);
    target.recycler = Utils.castView(Utils.findRequiredView(source, 2131427855, "field 'recycler'"), 2131427855, "field 'recycler'", HorizolRecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
