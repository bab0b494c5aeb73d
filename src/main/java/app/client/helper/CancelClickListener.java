/*
 * A single shared, stateless button handler that cancels whichever dialog it fires in, whichever
 * button was pressed.
 */
package app.client.helper;

import android.content.DialogInterface;

public final class CancelClickListener
  implements DialogInterface.OnClickListener
{
  public static final CancelClickListener INSTANCE = new CancelClickListener();
  
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
