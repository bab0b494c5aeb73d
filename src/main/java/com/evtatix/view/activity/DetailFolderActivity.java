/*
 * Shows the contents of one folder as a single-column vertical list. onCreate inflates the layout
 * and binds the views. It then reads a FileEntry and a list type from the launching intent and
 * fills the files list that FolderAdapter displays. Depending on the type, items come from the
 * view model's file query, from a share-link folder request in loadFolderList, or straight from
 * the entry's own sub-items. The first two paths deliver their results through LiveData observers
 * that are constructed with this activity.
 */
package com.evtatix.view.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.client.helper.PrefsHelper;
import app.model.FileEntry;
import app.client.ui.callback.DetailFolderListCallback;
import app.client.ui.callback.DetailFolderRefreshCallback;
import app.core.viewmodel.FileViewModel;

import com.evtatix.R;
import com.evtatix.adapter.FolderAdapter;
import com.evtatix.model.ItemListFromSharelinkBody;
import com.evtatix.wiget.HorizolRecyclerView;

import java.util.ArrayList;

public class DetailFolderActivity extends AppCompatActivity {

    @BindView(R.id.vertical_grid_view)
    public HorizolRecyclerView verticalGridView;

    @BindView(R.id.empty_folder)
    public RelativeLayout emptyFolderView;

    public FileViewModel viewModel;
    /**
     * Backing list handed to FolderAdapter at construction. The type-3 path adds entries here
     * directly and then notifies the adapter.
     */
    public ArrayList<FileEntry> files;
    public FolderAdapter folderAdapter;
    public FileEntry currentFile;
    /**
     * Selects the load path in onCreate. Type 0 queries files by path, types 1 and 2 use the
     * share-link request, and type 3 uses the entry's sub-items when there are any. Any other
     * value loads nothing. Defaults to 1 when the intent carries no KEY_TYPE.
     */
    public int listType;

    public PrefsHelper preferenceHelper;

    /**
     * Folder path relative to the root, without a leading slash, built from the entry's path and
     * title.
     */
    public String parentPath = "";
    /**
     * Comma-separated extension filter sent with every list request.
     */
    public String extensions = "video,png,jpg,jpeg,gif";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_folder);

        ButterKnife.bind(this, getWindow().getDecorView());

        files = new ArrayList<>();

        preferenceHelper = new PrefsHelper(this);

        viewModel = new ViewModelProvider(this).get(FileViewModel.class);
        viewModel.init();

        // The launching intent must carry a FileEntry under KEY_FILE, because the lines below read
        // its fields directly.
        currentFile = (FileEntry) getIntent().getSerializableExtra("KEY_FILE");
        listType = getIntent().getIntExtra("KEY_TYPE", 1);

        // Example: path "/" with title "Movies" gives "Movies", and path "/a/b" with title "c"
        // gives "a/b/c", since substring(1) drops the leading slash. A null path leaves parentPath
        // empty.
        if (currentFile.path != null) {
            if (currentFile.path.equals("/")) {
                parentPath = currentFile.title;
            } else {
                parentPath = currentFile.path.substring(1) + "/" + currentFile.title;
            }
        }

        // A span count of 1 makes the grid a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        verticalGridView.setLayoutManager(gridLayoutManager);

        folderAdapter = new FolderAdapter(files, this, listType);
        // The adapter is told the id of the folder being shown.
        folderAdapter.currentFolderId = currentFile.fileId;
        verticalGridView.setAdapter(folderAdapter);

        switch (listType) {
            case 0:
                // The request is started first and the observer attached after it. Results reach
                // DetailFolderListCallback through viewModel.fileList.
                viewModel.loadFiles(preferenceHelper.getSessionId(), parentPath, 0, 5000, 0, extensions);
                viewModel.fileList.observe(this, new DetailFolderListCallback(this));
                break;

            case 1:
                loadFolderList();
                break;

            case 2:
                loadFolderList();
                break;

            case 3:
                // Builds entries from the sub-items without a network call. Each id is the text
                // after the last "/" in the item's URL; a URL with no "/" gives lastIndexOf -1, so
                // the whole URL is used. URLs containing "folder" become folder entries of type 0.
                // All other items become video entries of type 1, except labels containing ".srt",
                // which are skipped.
                if (currentFile.subItems != null && currentFile.subItems.size() > 0) {
                    for (int i = 0; i < currentFile.subItems.size(); i++) {
                        FileEntry fileEntry = new FileEntry();
                        fileEntry.title = currentFile.subItems.get(i).label;
                        fileEntry.fileId = currentFile.subItems.get(i).url.substring(currentFile.subItems.get(i).url.lastIndexOf("/") + 1);

                        if (currentFile.subItems.get(i).url.contains("folder")) {
                            fileEntry.folder = "folder";
                            fileEntry.imageResId = R.drawable.ic_folder;
                            fileEntry.type = 0;
                            files.add(fileEntry);
                        } else {
                            if (!currentFile.subItems.get(i).label.contains(".srt")) {
                                fileEntry.folder = "video";
                                fileEntry.imageResId = R.drawable.ic_video;
                                fileEntry.type = 1;
                                files.add(fileEntry);
                            }
                        }
                    }

                    // tell the adapter its data has changed
                    folderAdapter.notifyDataSetChanged();

                } else {
                    // With null or empty sub-items, this falls back to the share-link request.
                    loadFolderList();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds a share-link request for the current entry's fileId with page 0, limit 5000, dirOnly
     * 0 and the extension filter. It adds the stored token, sends the request with the session id,
     * and lets DetailFolderRefreshCallback receive the result through folderItems.
     */
    public final void loadFolderList() {
        ItemListFromSharelinkBody link = new ItemListFromSharelinkBody();
        link.setDirOnly(0);
        link.setLimit(5000);
        link.setPageIndex(0);
        link.setToken(preferenceHelper.getToken());
        link.setUrl("https://www.lorbeto.vn/folder/" + currentFile.fileId);
        link.setExt(extensions);

        viewModel.loadFolderItems(preferenceHelper.getSessionId(), link);
        viewModel.folderItems.observe(this, new DetailFolderRefreshCallback(this));
    }
}
