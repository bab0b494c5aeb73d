/*
 * A shared, stateless dismiss listener: INSTANCE can be reused, and onDismiss ignores every
 * dialog.
 */
package app.browse;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
