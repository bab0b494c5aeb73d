/*
 * Opens the given entry on click through MediaUtils.openEntry, passing the adapter's activity,
 * mode and current folder id as they are at click time.
 */
package app.ui.listener;

import android.view.View;

import app.model.FileEntry;

import com.evtatix.adapter.FolderAdapter;

public final class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final FileEntry entry;
    public FolderClickListener(FolderAdapter adapter, FileEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        common.util.MediaUtils.openEntry(entry, adapter.activity, adapter.mode, adapter.currentFolderId);
    }
}
