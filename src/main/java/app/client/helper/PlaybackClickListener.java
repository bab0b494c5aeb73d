/*
 * On click, opens PlaybackActivity for the chosen file, passing the file, the type code and the
 * parent link code as extras, then cancels the dialog that held the button.
 */
package app.client.helper;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evtatix.view.activity.PlaybackActivity;

import app.model.FileEntry;

public final class PlaybackClickListener
  implements View.OnClickListener
{
  public final FragmentActivity activity;
  public final FileEntry file;
  public final int type;
  public final String parentLinkCode;
  public final AlertDialog dialog;
  
  public PlaybackClickListener(FragmentActivity activity, FileEntry file, int type, String parentLinkCode, AlertDialog dialog)
  {
    this.activity = activity;
    this.file = file;
    this.type = type;
    this.parentLinkCode = parentLinkCode;
    this.dialog = dialog;
  }
  
  public final void onClick(View view)
  {
    Intent intent = new Intent(activity, PlaybackActivity.class);
    intent.putExtra("KEY_FILE", file);
    intent.putExtra("KEY_TYPE", type);
    intent.putExtra("KEY_PARENT_LINK_CODE", parentLinkCode);
    // startActivity only queues the launch, so the dialog is cancelled at once rather than on
    // return from playback.
    activity.startActivity(intent);
    dialog.cancel();
  }
}
