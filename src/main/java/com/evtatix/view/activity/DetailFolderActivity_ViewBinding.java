package com.evtatix.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import b.b.c_2;

import butterknife.Unbinder;

import com.evtatix.wiget.TVRecyclerView;

public class DetailFolderActivity_ViewBinding implements Unbinder {
  public DetailFolderActivity_ViewBinding(DetailFolderActivity target, View source) {
    target.verticalGridView = c_2.a(c_2.b(source, 2131427855, "field 'verticalGridView'"), 2131427855, "field 'verticalGridView'", TVRecyclerView.class);
    target.emptyFolderView = c_2.a(c_2.b(source, 2131427542, "field 'emptyFolderView'"), 2131427542, "field 'emptyFolderView'", RelativeLayout.class);
  }
}
