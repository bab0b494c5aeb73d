/*
 * Shows FileEntry images as focusable thumbnails, loading each URL with Glide or falling back to
 * an icon resource. Focus grows a cell to 105% on Mint_3, and unfocus shrinks it back on
 * base_gray. While focusTracker is set, each focus also stores the position in its activity's
 * pendingIndex. Clicks go to an ImageClickListener that receives the row position, and keys go to
 * a single shared EnterKeyListener.
 */
package com.evtatix.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.client.helper.PrefsHelper;
import app.ui.listener.EnterKeyListener;
import app.ui.listener.ImageClickListener;
import app.ui.listener.ImageLoadListener;
import app.model.FileEntry;
import app.client.ui.callback.ImageActivityRef;
import app.core.viewmodel.FileViewModel;
import app.core.widget.AdapterClickSupport;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evtatix.R;

import java.util.ArrayList;

public class ImageAdapter extends AdapterClickSupport {
    public ArrayList<FileEntry> images;
    public FragmentActivity activity;
    public PrefsHelper preferenceHelper;
    /**
     * Starts null and is never assigned in this class; focus positions are recorded only after
     * something else sets it.
     */
    public ImageActivityRef focusTracker;
    public FileViewModel viewModel;

    public ImageAdapter(ArrayList<FileEntry> images, FragmentActivity activity, int mode) {
        super();
        this.images = images;
        this.activity = activity;
        preferenceHelper = new PrefsHelper(activity);
        // The same activity-scoped FileViewModel that other adapters on this activity get; init
        // runs on it again here.
        viewModel = new ViewModelProvider(activity).get(FileViewModel.class);
        viewModel.init();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells.
        return images == null ? 0 : images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image, viewGroup, false);
        return new ImageViewholder(itemView);
    }

    @Override
    public void onItemFocused(View view, int position) {
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.05f);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.05f);
        view.setBackgroundColor(activity.getResources().getColor(R.color.Mint_3));
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.play(oa1).with(oa2);
        animSetXY.start();
        // Positions start at 0, so focusing the fourth cell stores 3.
        if (focusTracker != null)
            focusTracker.activity.pendingIndex = position;
    }

    @Override
    public void onItemUnfocused(View view, int position) {
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(view, "scaleX", 1.05f, 1f);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, "scaleY", 1.05f, 1f);
        view.setBackgroundColor(activity.getResources().getColor(R.color.base_gray));
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.play(oa1).with(oa2);
        animSetXY.start();
    }

    @Override
    public void onBindItem(AdapterClickSupport.ItemHolder viewholder, int position) {
        ImageViewholder imageHolder = (ImageViewholder) viewholder;
        FileEntry image = images.get(position);

        // A null or empty URL skips Glide and shows an icon chosen from the entry's folder and
        // title fields.
        if (image.thumbnailUrl != null && !image.thumbnailUrl.equals("")) {
            RequestBuilder<Drawable> builder = Glide
                    .with(activity)
                    .load(image.thumbnailUrl != null ? image.thumbnailUrl : "")
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            builder.listener(new ImageLoadListener(this, image, imageHolder));
            builder.into(imageHolder.imgImage);
        } else {
            imageHolder.imgImage.setImageResource(common.util.MediaUtils.getFileIconRes(images.get(position).folder, images.get(position).title));
        }
        // The same EnterKeyListener.INSTANCE is set on every cell, so it receives no entry or
        // position from here.
        imageHolder.itemView.setOnKeyListener(EnterKeyListener.INSTANCE);
        // Passes the position at bind time rather than the entry, and replaces the listener a
        // recycled cell had before.
        imageHolder.itemView.setOnClickListener(new ImageClickListener(this, position));
    }

    /**
     * An inner class so it can hand the adapter's activity to ItemHolder; ButterKnife fills
     * imgImage through ImageAdapter$ImageViewholder_ViewBinding.
     */
    public class ImageViewholder extends AdapterClickSupport.ItemHolder {

        public ImageViewholder(View itemView) {
            super(activity, itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.img_image)
        public ImageView imgImage;
    }
}
