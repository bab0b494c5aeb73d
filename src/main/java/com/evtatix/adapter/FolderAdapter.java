/*
 * Shows a list of FileEntry items as focusable rows with a title, an optional formatted date, and
 * either a Glide-loaded thumbnail or an icon resource. RecyclerView calls getItemCount and
 * onCreateViewHolder, and the onBindItem, onItemFocused and onItemUnfocused hooks of
 * AdapterClickSupport fill rows and animate focus. Clicks, keys and image-load results go to
 * listener objects that receive this adapter and the row's entry. The list is held by reference,
 * so the adapter sees any change the caller makes to it.
 */
package com.evtatix.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.client.helper.PrefsHelper;
import app.ui.listener.FolderClickListener;
import app.ui.listener.FolderKeyListener;
import app.ui.listener.FolderLoadListener;
import app.model.FileEntry;
import app.core.viewmodel.FileViewModel;
import app.core.widget.AdapterClickSupport;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evtatix.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FolderAdapter extends AdapterClickSupport {
    public ArrayList<FileEntry> folders;
    public FragmentActivity activity;
    public PrefsHelper preferenceHelper;
    public FileViewModel viewModel;
    public int mode;
    public String currentFolderId;
    public String title;

    /**
     * ViewModelProvider scoped to the activity returns the same FileViewModel to every adapter
     * built on that activity, so init runs again on the shared model each time an adapter is
     * created.
     */
    public FolderAdapter(ArrayList<FileEntry> folders, FragmentActivity activity, int mode) {
        super();
        this.folders = folders;
        this.activity = activity;
        this.mode = mode;
        preferenceHelper = new PrefsHelper(activity);
        viewModel = new ViewModelProvider(activity).get(FileViewModel.class);
        viewModel.init();

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindItem is never asked to read it.
        return folders == null ? 0 : folders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so item_folder's layout params resolve against it.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_folder, viewGroup, false);
        return new FollowingDetailViewholder(itemView);
    }

    @Override
    public void onItemFocused(View view, int position) {
        // Both axes grow together from a fixed 1 to 1.05, so the animation always starts from
        // normal size; for example, a row 200 px wide is drawn 210 px wide at the end.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.05f);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.05f);
        view.setBackgroundColor(activity.getResources().getColor(R.color.Mint_3));
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.play(oa1).with(oa2);
        animSetXY.start();
    }

    @Override
    public void onItemUnfocused(View view, int position) {
        // Mirrors onItemFocused, starting from a fixed 1.05 and returning to 1 on the base_gray
        // background.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(view, "scaleX", 1.05f, 1f);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, "scaleY", 1.05f, 1f);
        view.setBackgroundColor(activity.getResources().getColor(R.color.base_gray));
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.play(oa1).with(oa2);
        animSetXY.start();
    }

    @Override
    public void onBindItem(AdapterClickSupport.ItemHolder viewholder, int position) {
        FollowingDetailViewholder folderHolder = (FollowingDetailViewholder) viewholder;
        FileEntry folder = folders.get(position);
        folderHolder.txtFolderName.setText(folders.get(position).title);
        // Set to 24 sp on every bind, regardless of the size in the layout.
        folderHolder.txtFolderName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);

        // The size field is read as a timestamp in seconds. When it is 0, the date text is cleared,
        // so a recycled row does not keep the date of an earlier bind.
        if (folders.get(position).size != 0) {
            long createdDate = folders.get(position).size;
            // Seconds times 1000L gives the milliseconds Date expects.
            Date date = new Date(createdDate * 1000L);
            // The day is two digits, the month is a short name in the device's default locale, and
            // the year is four digits.
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            TimeZone gmtTime = TimeZone.getTimeZone("GMT");
            Calendar currentLocalTime = Calendar.getInstance(gmtTime, Locale.getDefault());
            Date currentTime = currentLocalTime.getTime();
            // A formatted date is no zone id, so this resolves to GMT
            format.setTimeZone(TimeZone.getTimeZone(format.format(currentTime)));
            folderHolder.txtCreatedDate.setText(format.format(date));
            folderHolder.txtCreatedDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        } else {
            folderHolder.txtCreatedDate.setText("");
        }

        // Only a non-null, non-empty URL goes to Glide; otherwise the icon is picked from the
        // entry's folder and title fields.
        if (folder.thumbnailUrl != null && !folder.thumbnailUrl.equals("")) {
            RequestBuilder<Drawable> builder = Glide
                    .with(activity)
                    .load(folder.thumbnailUrl != null ? folder.thumbnailUrl : "")
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            // The listener gets the adapter, the entry and the holder from this bind.
            builder.listener(new FolderLoadListener(this, folder, folderHolder));
            builder.into(folderHolder.imgFolder);
        } else {
            folderHolder.imgFolder.setImageResource(common.util.MediaUtils.getFileIconRes(folders.get(position).folder, folders.get(position).title));
        }

        // Both listeners are replaced on every bind, so a recycled row never keeps the entry from
        // its earlier position.
        folderHolder.itemView.setOnKeyListener(new FolderKeyListener(this, folder));
        folderHolder.itemView.setOnClickListener(new FolderClickListener(this, folder));
    }

    /**
     * An inner class so the constructor can pass the adapter's activity to ItemHolder;
     * ButterKnife.bind then fills the four annotated fields through
     * FolderAdapter$FollowingDetailViewholder_ViewBinding.
     */
    public class FollowingDetailViewholder extends AdapterClickSupport.ItemHolder {

        public FollowingDetailViewholder(View itemView) {
            super(activity, itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.img_folder)
        public ImageView imgFolder;

        @BindView(R.id.txt_folder_name)
        public TextView txtFolderName;

        @BindView(R.id.txt_createddate)
        public TextView txtCreatedDate;

        @BindView(R.id.parent_view)
        public RelativeLayout parentView;
    }
}
