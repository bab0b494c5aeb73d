/*
 * A shared key listener that returns true for the down press of the D-pad centre or Enter key,
 * marking it handled with no action taken; other keys and actions return false.
 */
package app.ui.listener;

import android.view.KeyEvent;
import android.view.View;

/**
 * Consumes centre and enter key presses without acting on them.
 */
public final class EnterKeyListener implements View.OnKeyListener {
    public static final EnterKeyListener INSTANCE = new EnterKeyListener();

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
        }
        return false;
    }
}
