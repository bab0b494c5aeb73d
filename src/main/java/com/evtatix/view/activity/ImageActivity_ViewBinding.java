package com.evtatix.view.activity;

import android.view.View;
import android.widget.ImageView;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import com.evtatix.wiget.TVRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

public class ImageActivity_ViewBinding implements Unbinder {
  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    View view;
    view = c_2.b(source, 2131427668, "field 'imageView' and method 'clickImage'");
    target.imageView = c_2.a(view, 2131427668, "field 'imageView'", ImageView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.clickImage();
      }
    });
    target.loadingView = c_2.a(c_2.b(source, 2131427730, "field 'loadingView'"), 2131427730, "field 'loadingView'", AVLoadingIndicatorView.class);
    target.recycler = c_2.a(c_2.b(source, 2131427855, "field 'recycler'"), 2131427855, "field 'recycler'", TVRecyclerView.class);
  }
}
