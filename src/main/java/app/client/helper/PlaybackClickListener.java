package app.client.helper;

import android.app.Activity;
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
  
  public PlaybackClickListener(FragmentActivity paramFragmentActivity, FileEntry paramFileEntry, int paramInt, String paramString, AlertDialog paramAlertDialog)
  {
    activity = paramFragmentActivity;
    file = paramFileEntry;
    type = paramInt;
    parentLinkCode = paramString;
    dialog = paramAlertDialog;
  }
  
  public final void onClick(View paramView)
  {
    Activity localActivity = activity;
    FileEntry localFileEntry = file;
    int i = type;
    String str1 = parentLinkCode;
    AlertDialog localAlertDialog = dialog;
    Intent localIntent = new Intent(localActivity, PlaybackActivity.class);
    localIntent.putExtra("KEY_FILE", localFileEntry);
    localIntent.putExtra("KEY_TYPE", i);
    localIntent.putExtra("KEY_PARENT_LINK_CODE", str1);
    localActivity.startActivity(localIntent);
    localAlertDialog.cancel();
  }
}
