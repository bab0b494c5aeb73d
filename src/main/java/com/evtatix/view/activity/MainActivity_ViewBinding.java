package com.evtatix.view.activity;

import android.view.View;

import b.b.c_2;

import butterknife.Unbinder;

import com.wang.avi.AVLoadingIndicatorView;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.loadingView = c_2.a(c_2.b(source, 2131427730, "field 'loadingView'"), 2131427730, "field 'loadingView'", AVLoadingIndicatorView.class);
  }
}
