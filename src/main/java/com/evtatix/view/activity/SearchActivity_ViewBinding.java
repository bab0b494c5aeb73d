/*
 * Fills SearchActivity.loadingView from the given view tree, failing through ButterKnife's
 * required-view lookup when the id is absent. unbind is empty, so the field keeps its view.
 */
package com.evtatix.view.activity;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.evtatix.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loadingView,
            "field 'loadingView'"), R.id.loadingView, "field 'loadingView'", AVLoadingIndicatorView.class);
  }


  @Override
  public void unbind() {
  }
}
