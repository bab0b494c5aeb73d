/*
 * Fills the four view fields of FolderAdapter.FollowingDetailViewholder from an inflated item
 * view; ButterKnife.bind in the holder's constructor finds this class by the holder's binary name
 * plus _ViewBinding.
 */
package com.evtatix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.evtatix.R;

public class FolderAdapter$FollowingDetailViewholder_ViewBinding implements Unbinder {
    public FolderAdapter$FollowingDetailViewholder_ViewBinding(FolderAdapter.FollowingDetailViewholder target, View source) {
        // findRequiredView throws if the id is absent from the view tree, and castView throws if
        // the view has another type; the quoted field name goes into that message.
        target.imgFolder = Utils.castView(Utils.findRequiredView(source, R.id.img_folder, "field 'imgFolder'"), R.id.img_folder, "field 'imgFolder'", ImageView.class);
        target.txtFolderName = Utils.castView(Utils.findRequiredView(source, R.id.txt_folder_name, "field 'txtFolderName'"), R.id.txt_folder_name, "field 'txtFolderName'", TextView.class);
        target.txtCreatedDate = Utils.castView(Utils.findRequiredView(source, R.id.txt_createddate, "field 'txtCreatedDate'"), R.id.txt_createddate, "field 'txtCreatedDate'", TextView.class);
        target.parentView = Utils.castView(Utils.findRequiredView(source, R.id.parent_view, "field 'parentView'"), R.id.parent_view, "field 'parentView'", RelativeLayout.class);
    }

    /**
     * Leaves all four holder fields set; nothing is cleared here.
     */
    @Override
    public void unbind() {
    }
}
