package com.evtatix.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.evtatix.wiget.HorizolRecyclerView;

public class DetailFolderActivity_ViewBinding implements Unbinder {
  public DetailFolderActivity_ViewBinding(DetailFolderActivity target, View source) {
    target.verticalGridView = Utils.castView(Utils.findRequiredView(source, 2131427855, "field 'verticalGridView'"), 2131427855, "field 'verticalGridView'", HorizolRecyclerView.class);
    target.emptyFolderView = Utils.castView(Utils.findRequiredView(source, 2131427542, "field 'emptyFolderView'"), 2131427542, "field 'emptyFolderView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
