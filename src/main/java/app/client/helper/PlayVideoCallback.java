package app.client.helper;

import androidx.lifecycle.Observer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.evtatix.model.DownloadLinkResponse;

public final class PlayVideoCallback
  implements Observer
{
  public final FragmentActivity activity;
  
  public PlayVideoCallback(FragmentActivity paramFragmentActivity)
  {
    activity = paramFragmentActivity;
  }
  
  public final void onChanged(Object paramObject)
  {
    Activity localActivity = activity;
    DownloadLinkResponse response = (DownloadLinkResponse)paramObject;
    if (response != null)
    {
      String location = response.getLocation();
      Intent localIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(location));
      localIntent.setDataAndType(Uri.parse(location), "video/*");
      localActivity.startActivity(localIntent);
    }
  }
}
