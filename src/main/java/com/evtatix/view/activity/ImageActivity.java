/*
 * Full-screen image viewer with a horizontal strip of thumbnails, driven by remote keys. onCreate
 * reads the entry, list type and optional parent link code from the intent. It then starts one of
 * several view-model loads, whose LiveData observers receive the results, builds ImageAdapter over
 * the files list and shows the entry's image through Glide. While the strip is hidden, left and
 * right step through the files with wrap-around. While it is visible, Enter makes pendingIndex the
 * current image. Opening the strip posts an ImageAutoHideTask on the main-thread handler and
 * stamps lastInteractionTime.
 */
package com.evtatix.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import app.client.helper.PrefsHelper;
import app.model.FileEntry;
import app.client.ui.callback.ImageActivityRef;
import app.client.ui.callback.ImageAutoHideTask;
import app.client.ui.callback.ImageItemClickListener;
import app.client.ui.callback.ImageListReloadCallback;
import app.client.ui.callback.ImageListRefreshCallback;
import app.client.ui.callback.ImageListUpdateCallback;
import app.client.ui.callback.ImageListLoadCallback;
import app.client.ui.callback.ImageThumbnailCallback;
import app.core.viewmodel.FileViewModel;

import com.evtatix.R;
import com.evtatix.adapter.ImageAdapter;
import com.evtatix.model.ItemListFromSharelinkBody;
import com.evtatix.wiget.HorizolRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class ImageActivity extends AppCompatActivity {

    @BindView(R.id.image_view)
    public ImageView imageView;

    @BindView(R.id.vertical_grid_view)
    public HorizolRecyclerView recycler;

    @BindView(R.id.loadingView)
    public AVLoadingIndicatorView loadingView;

    public ImageAdapter imageAdapter;

    public FileViewModel viewModel;
    public int listType;
    public ArrayList<FileEntry> files;
    public PrefsHelper preferenceHelper;

    public FileEntry currentFile;
    public int currentIndex;
    /**
     * Link code of the containing share folder. When it is non-empty, loadImageList requests that
     * folder instead of the entry's own id.
     */
    public String parentLinkCode;

    /**
     * Parent path without the leading slash. It is empty for the root or for a null path.
     */
    public String folderPath = "";
    public String extensions = "png,jpg,jpeg,gif";

    /**
     * Main-thread handler that runs hideControlsTask; created at the end of onCreate.
     */
    public Handler handler;

    public Runnable hideControlsTask;
    /**
     * Thumbnail index chosen in the strip. Enter copies it into currentIndex while the strip is
     * visible.
     */
    public int pendingIndex;

    /**
     * Time in milliseconds, from System.currentTimeMillis, of the last click or key that touched
     * the image or strip.
     */
    public long lastInteractionTime = 0;

    /**
     * When there are files and the strip is hidden, a click shows the strip, stamps the time and
     * posts a new ImageAutoHideTask with no delay. It does nothing when the strip is already
     * visible.
     */
    @OnClick(R.id.image_view)
    public void clickImage() {
        if (files.size() > 0) {
            if (recycler.getVisibility() == View.GONE) {
                lastInteractionTime = System.currentTimeMillis();
                recycler.setVisibility(View.VISIBLE);

                hideControlsTask = new ImageAutoHideTask(this);
                handler.postDelayed(hideControlsTask, 0);
            }
        }
    }

    /**
     * Acts only on key-down; any other action returns false at once. Back and Enter/Center return
     * true, and every other key ends by returning false.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN)
            return false;

        switch (event.getKeyCode()) {
            // Back first closes a visible strip and cancels its pending hide task. With the strip
            // hidden, or with no files, it finishes the activity.
            case KeyEvent.KEYCODE_BACK:
                if (files.size() > 0 && recycler.getVisibility() == View.VISIBLE) {
                    recycler.setVisibility(View.GONE);

                    if (handler != null && hideControlsTask != null)
                        handler.removeCallbacks(hideControlsTask);

                    return true;
                } else {
                    finish();
                    return true;
                }

            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (files.size() > 0) {
                    lastInteractionTime = System.currentTimeMillis();

                    // Enter changes the image only while the strip is visible. With the strip
                    // hidden, only the timestamp is updated.
                    if (recycler.getVisibility() == View.VISIBLE) {
                        currentIndex = pendingIndex;
                        currentFile = files.get(currentIndex);

                        showCurrentImage();
                    }
                }

                return true;

            // Up hides the strip and cancels its pending hide task.
            case KeyEvent.KEYCODE_DPAD_UP:
                if (files.size() > 0) {
                    recycler.setVisibility(View.GONE);

                    if (handler != null && hideControlsTask != null)
                        handler.removeCallbacks(hideControlsTask);
                }

                break;
            // Down opens a hidden strip the same way a click on the image does.
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (files.size() > 0) {
                    if (recycler.getVisibility() == View.GONE) {
                        lastInteractionTime = System.currentTimeMillis();
                        recycler.setVisibility(View.VISIBLE);
                        hideControlsTask = new ImageAutoHideTask(this);
                        handler.postDelayed(hideControlsTask, 0);
                    }
                }
                break;

            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (files.size() > 0) {
                    lastInteractionTime = System.currentTimeMillis();
                    // Left and right change the image only while the strip is hidden, and they
                    // wrap at the ends. With 5 files, left from index 0 goes to 4 and right from
                    // index 4 goes to 0.
                    if (recycler.getVisibility() == View.GONE) {
                        if (currentIndex > 0) {
                            currentIndex--;
                        } else {
                            currentIndex = files.size() - 1;
                        }

                        currentFile = files.get(currentIndex);
                        showCurrentImage();
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (files.size() > 0) {
                    lastInteractionTime = System.currentTimeMillis();
                    if (recycler.getVisibility() == View.GONE) {
                        if (currentIndex < (files.size() - 1)) {
                            currentIndex++;
                        } else {
                            currentIndex = 0;
                        }

                        currentFile = files.get(currentIndex);
                        showCurrentImage();
                    }
                }
                break;

            default:
                break;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image);

        ButterKnife.bind(this, getWindow().getDecorView());

        files = new ArrayList<>();

        preferenceHelper = new PrefsHelper(this);

        viewModel = new ViewModelProvider(this).get(FileViewModel.class);
        viewModel.init();

        currentFile = (FileEntry) getIntent().getSerializableExtra("KEY_FILE");
        listType = getIntent().getIntExtra("KEY_TYPE", 1);
        // A null or empty link code both mean there is no parent folder.
        parentLinkCode = getIntent().getStringExtra("KEY_PARENT_LINK_CODE");

        // Example: path "/pics/trip" gives "pics/trip" and path "/" gives an empty string. A null
        // path keeps the default empty string.
        if (currentFile.path != null) {
            if (currentFile.path.equals("/")) {
                folderPath = "";
            } else {
                folderPath = currentFile.path.substring(1);
            }
        }

        // Type 0 lists files under folderPath. Type 1 loads favorites unless a parent link code is
        // set, and type 2 loads recommendations under the same condition. Type 3 always uses the
        // share-link request. Any other value loads no list.
        switch (listType) {
            case 0:
                viewModel.loadFiles(preferenceHelper.getSessionId(), folderPath, 0, 5000, 0, extensions);
                viewModel.fileList.observe(this, new ImageListRefreshCallback(this));
                break;

            case 1:
                if (parentLinkCode == null || parentLinkCode.equals("")) {
                    viewModel.loadFavorites(preferenceHelper.getSessionId(), extensions);
                    viewModel.favorites.observe(this, new ImageListUpdateCallback(this));
                } else {
                    loadImageList();
                }
                break;

            case 2:
                if (parentLinkCode != null && !parentLinkCode.equals("")) {
                    loadImageList();
                } else {
                    viewModel.loadRecommendations(preferenceHelper.getSessionId());
                    viewModel.recommendations.observe(this, new ImageListReloadCallback(this));
                }
                break;

            case 3:
                loadImageList();
                break;

            default:
                break;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(linearLayoutManager);

        // Built after the loads are started. LiveData only delivers to an observer once the
        // activity is started, so the adapter exists before any of the list callbacks run.
        imageAdapter = new ImageAdapter(files, this, listType);
        imageAdapter.focusTracker = new ImageActivityRef(this);
        imageAdapter.itemClickListener = new ImageItemClickListener(this);
        recycler.setAdapter(imageAdapter);

        // Shows the entry from the intent right away, before any list arrives.
        showCurrentImage();

        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Removes a pending hide task so it cannot run after destruction. The handler is cleared only
     * when a task was posted.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler != null && hideControlsTask != null) {
            handler.removeCallbacks(hideControlsTask);
            handler = null;
        }
    }

    /**
     * Same request shape as the folder screen: page 0, limit 5000, dirOnly 0 and the image
     * extension filter. The target is the parent link code's folder when one is set, otherwise the
     * current entry's fileId. Results reach ImageListLoadCallback through folderItems.
     */
    public final void loadImageList() {
        ItemListFromSharelinkBody link = new ItemListFromSharelinkBody();
        link.setDirOnly(0);
        link.setLimit(5000);
        link.setPageIndex(0);
        link.setExt(extensions);
        link.setToken(preferenceHelper.getToken());

        if (parentLinkCode != null && !parentLinkCode.equals("")) {
            link.setUrl("https://www.lorbeto.vn/folder/" + parentLinkCode);
        } else {
            link.setUrl("https://www.lorbeto.vn/folder/" + currentFile.fileId);
        }

        viewModel.loadFolderItems(preferenceHelper.getSessionId(), link);
        viewModel.folderItems.observe(this, new ImageListLoadCallback(this));
    }

    /**
     * Clears the previous bitmap and shows the spinner before loading, so the old image does not
     * stay on screen during the load. A null thumbnailUrl is passed as an empty string.
     * DiskCacheStrategy.DATA caches the downloaded source data.
     */
    public final void showCurrentImage() {
        imageView.setImageBitmap(null);

        //Show loading
        loadingView.setVisibility(View.VISIBLE);

        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(currentFile.thumbnailUrl == null ? "" : currentFile.thumbnailUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        requestBuilder.listener(new ImageLoader());
        requestBuilder.into(imageView);
    }

    /** Load listener of the shown image: on a failure the image URL is fetched again. */
    public class ImageLoader implements RequestListener {
        public final ImageActivity activity = ImageActivity.this;

            /**
             * Hides the spinner once the image is ready. Returning false lets Glide put the
             * drawable into the view itself.
             */
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                loadingView.setVisibility(View.GONE);
                return false;
            }

            /**
             * On failure the spinner stays visible while the view model fetches the image URL for
             * currentFile. ImageThumbnailCallback, which is given this listener, receives the
             * answer through imageUrlResponse. Each failure registers one more observer, and
             * exceptions are only printed.
             */
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                try {
                    viewModel.fetchImageUrl(preferenceHelper.getSessionId(), currentFile.fileId, 0);
                    viewModel.imageUrlResponse.observe(ImageActivity.this, new ImageThumbnailCallback(this));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return false;
            }
    }
}
