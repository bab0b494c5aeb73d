/*
 * Shared helpers for the file screens. The three converters send every service item through
 * addEntry, which drops items without a link code and, on request, folders, and classifies the
 * rest with kindOf by the text after the last dot; getFileIconRes maps that kind to a drawable.
 * openEntry routes an entry by the same kind to the folder screen, the image viewer or a play and
 * download dialog, passing the mode and parent link code along. isActivityAlive tells whether an
 * activity is still usable for such calls.
 */
package common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.client.helper.CancelClickListener;
import app.client.helper.DownloadClickListener;
import app.client.helper.PlaybackClickListener;
import app.model.FileEntry;

import com.evtatix.R;
import com.evtatix.model.FolderResponse;
import com.evtatix.model.FollowingResponse;
import com.evtatix.model.ItemFromSharelinkResponse;
import com.evtatix.view.activity.DetailFolderActivity;
import com.evtatix.view.activity.ImageActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Helpers the screens share: turning the service's lists into entries, their icons, opening an
 * entry and the message dialog.
 */
public final class MediaUtils {
    /**
     * Compared against a lower-cased extension, so entries must stay lower case; mp3 is listed
     * here, so mp3 files get the video icon and the play dialog.
     */
    public static final List<String> VIDEO_EXTENSIONS = Arrays.asList(
            "mp4", "mkv", "avi", "mov", "flv", "m4v", "ts", "3gp", "3gpp2", "m3u8", "webm", "mp3");
    public static final List<String> IMAGE_EXTENSIONS = Arrays.asList("png", "jpg", "jpeg", "gif", "bmp", "webp");

    private MediaUtils() {
    }

    public static boolean isActivityAlive(Activity activity) {
        // The && order makes a null activity return false before any method is called on it.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** "folder" for type 0, else "video", "image" or "file" by the name's extension. */
    public static String kindOf(int type, String name) {
        if (type == 0) {
            return "folder";
        }
        // The extension is the text after the last dot, lower-cased with the root locale so the
        // device language cannot change it: "Movie.Part1.MKV" gives "mkv" and video; "README",
        // "archive." or a null name give "" and file.
        String ext = name == null || name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (VIDEO_EXTENSIONS.contains(ext)) {
            return "video";
        }
        return IMAGE_EXTENSIONS.contains(ext) ? "image" : "file";
    }

    public static int getFileIconRes(String kind, String title) {
        // A non-folder kind is worked out again from the title with type 1 instead of being
        // trusted, so getFileIconRes("image", "clip.mp4") returns the video icon.
        String fileKind = "folder".equals(kind) ? kind : kindOf(1, title);
        switch (fileKind) {
            case "folder":
                return R.drawable.ic_folder;
            case "video":
                return R.drawable.ic_video;
            case "image":
                return R.drawable.ic_image;
            default:
                return R.drawable.ic_file;
        }
    }

    /**
     * One entry of a listing; the date the folder screen shows goes in size. Items without a link
     * code (a failed call's marker) are skipped, and so are folders when filesOnly is set.
     */
    private static void addEntry(List<FileEntry> entries, boolean filesOnly, String linkCode, String name,
                                 int type, String path, String thumbnailUrl, long created) {
        // Example: with filesOnly true, a folder (type 0) and an item with a null link code are
        // both dropped; with filesOnly false only the null-link-code item is.
        if (linkCode == null || (filesOnly && type == 0)) {
            return;
        }
        FileEntry entry = new FileEntry();
        entry.fileId = linkCode;
        entry.fileName = name;
        entry.title = name;
        entry.type = type;
        // Holds the kind string (folder, video, image or file), not a path.
        entry.folder = kindOf(type, name);
        entry.path = path;
        entry.imageResId = getFileIconRes(entry.folder, name);
        entry.thumbnailUrl = thumbnailUrl;
        entry.size = created;
        entries.add(entry);
    }

    /**
     * The list must not be null; each converter iterates it directly.
     */
    public static List<FileEntry> toFileEntries(List<FolderResponse> list, boolean filesOnly) {
        List<FileEntry> entries = new ArrayList<>();
        for (FolderResponse item : list) {
            addEntry(entries, filesOnly, item.getLinkcode(), item.getName(), item.getType(), item.getPath(), item.getXs(), item.getCreated());
        }
        return entries;
    }

    public static List<FileEntry> convertToEntries(List<ItemFromSharelinkResponse> list, boolean filesOnly) {
        List<FileEntry> entries = new ArrayList<>();
        for (ItemFromSharelinkResponse item : list) {
            addEntry(entries, filesOnly, item.getLinkcode(), item.getName(), item.getType(), item.getPath(), item.getXs(), item.getCreated());
        }
        return entries;
    }

    public static List<FileEntry> toRecommendationEntries(List<FollowingResponse> list, boolean filesOnly) {
        List<FileEntry> entries = new ArrayList<>();
        for (FollowingResponse item : list) {
            // Recommendations read getCreateTime instead of getCreated; otherwise the three
            // converters differ only in the item type they accept.
            addEntry(entries, filesOnly, item.getLinkcode(), item.getName(), item.getType(), item.getPath(), item.getXs(), item.getCreateTime());
        }
        return entries;
    }

    /**
     * A folder opens the folder screen, an image the image viewer, anything else the dialog with
     * Play, Download and Cancel.
     */
    public static void openEntry(FileEntry entry, FragmentActivity activity, int mode, String parentLinkCode) {
        // Type 0 always means folder; otherwise the stored kind is used, and only a null one is
        // worked out from the title.
        String kind = entry.type == 0 ? "folder" : entry.folder != null ? entry.folder : kindOf(entry.type, entry.title);
        if (kind.equals("folder") || kind.equals("image")) {
            Intent intent = new Intent(activity, kind.equals("folder") ? DetailFolderActivity.class : ImageActivity.class);
            intent.putExtra("KEY_FILE", entry);
            intent.putExtra("KEY_TYPE", mode);
            intent.putExtra("KEY_PARENT_LINK_CODE", parentLinkCode);
            activity.startActivity(intent);
            return;
        }
        // The layout must contain btn_play and btn_download, or findViewById returns null and
        // setting the listener throws.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_play_video, null);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(entry.title)
                .setView(view)
                .setNegativeButton(R.string.cancel, CancelClickListener.INSTANCE)
                .create();
        // Both listeners receive the dialog, which exists only after create(), so the dialog is
        // built before the buttons are wired.
        view.findViewById(R.id.btn_play).setOnClickListener(new PlaybackClickListener(activity, entry, mode, parentLinkCode, dialog));
        view.findViewById(R.id.btn_download).setOnClickListener(new DownloadClickListener(activity, entry, dialog));
        dialog.show();
    }

    /** Title, message and an OK button, which closes the activity too when finishOnOk is set. */
    public static void showMessageDialog(Activity activity, String title, String message, boolean cancelable, boolean finishOnOk) {
        // With cancelable false, back and outside taps do not close it, so OK is the only way out.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissed first, so the dialog's window is closed before the activity
                        // finishes.
                        dialog.dismiss();
                        if (finishOnOk) {
                            activity.finish();
                        }
                    }
                })
                .show();
    }
}
