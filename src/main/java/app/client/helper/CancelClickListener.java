package app.client.helper;

import android.content.DialogInterface;

public final class CancelClickListener
  implements DialogInterface.OnClickListener
{
  public static final CancelClickListener INSTANCE;
  
  static
  {
    CancelClickListener localCancelClickListener = new CancelClickListener();
    INSTANCE = localCancelClickListener;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.cancel();
  }
}
