/*
 * Binds the two views that DetailFolderActivity marks with @BindView. Each view is looked up by id
 * in the source view and cast to the field's type. Utils.findRequiredView throws when an id is
 * absent, so the layout must contain both views. unbind does nothing, so the fields keep their
 * views.
 */
package com.evtatix.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.evtatix.R;
import com.evtatix.wiget.HorizolRecyclerView;

public class DetailFolderActivity_ViewBinding implements Unbinder {
  public DetailFolderActivity_ViewBinding(DetailFolderActivity target, View source) {
    target.verticalGridView = Utils.castView(Utils.findRequiredView(source, R.id.vertical_grid_view, "field 'verticalGridView'"), R.id.vertical_grid_view, "field 'verticalGridView'", HorizolRecyclerView.class);
    target.emptyFolderView = Utils.castView(Utils.findRequiredView(source, R.id.empty_folder, "field 'emptyFolderView'"), R.id.empty_folder, "field 'emptyFolderView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
