/*
 * Opens the given entry through MediaUtils.openEntry when the D-pad centre or Enter key goes down,
 * reading the adapter's activity, mode and current folder id at that moment.
 */
package app.ui.listener;

import android.view.KeyEvent;
import android.view.View;

import app.model.FileEntry;

import com.evtatix.adapter.FolderAdapter;

public final class FolderKeyListener implements View.OnKeyListener {
    public final FolderAdapter adapter;
    public final FileEntry entry;
    public FolderKeyListener(FolderAdapter adapter, FileEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                common.util.MediaUtils.openEntry(entry, adapter.activity, adapter.mode, adapter.currentFolderId);
                // Returning true consumes the press; key-up and other keys return false.
                return true;
            }
        }
        return false;
    }
}
