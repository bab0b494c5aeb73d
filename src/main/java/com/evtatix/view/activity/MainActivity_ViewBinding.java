/*
 * Finds the loading spinner by id in the source view, which must contain it, and assigns it to
 * MainActivity.loadingView. unbind does nothing.
 */
package com.evtatix.view.activity;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.evtatix.R;
import com.wang.avi.AVLoadingIndicatorView;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
  }
}
