package app.client.helper;

import androidx.lifecycle.Observer;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.evtatix.model.DownloadLinkResponse;

public final class PlayVideoCallback
  implements Observer
{
  public final FragmentActivity activity;
  
  public PlayVideoCallback(FragmentActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onChanged(Object value)
  {
    DownloadLinkResponse response = (DownloadLinkResponse)value;
    if (response != null)
    {
      String location = response.getLocation();
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(location));
      // setDataAndType replaces the data set by the constructor and adds the MIME type that video
      // players match on.
      intent.setDataAndType(Uri.parse(location), "video/*");
      activity.startActivity(intent);
    }
  }
}
