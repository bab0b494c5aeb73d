package com.evtatix.view.activity;

import android.view.View;

import b.b.c_2;

import butterknife.Unbinder;

import com.evtatix.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Sets the field that showLoading dereferences, so showLoading must not run before binding.
   */
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    target.loadingView = c_2.a(c_2.b(source, R.id.loadingView,
            "field 'loadingView'"), R.id.loadingView, "field 'loadingView'", AVLoadingIndicatorView.class);
  }

}
