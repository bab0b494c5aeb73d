/*
 * Logs the user out on any emission, whatever its value: the activity is finished and KEY_LOGIN is
 * set to false.
 */
package app.browse;

import androidx.lifecycle.Observer;
import android.content.SharedPreferences;

public final class LogoutObserver implements Observer {
    public final MainFragment.CardClickListener cardClickListener;

    public LogoutObserver(MainFragment.CardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }

    @Override
    public final void onChanged(Object obj) {
        cardClickListener.fragment.getActivity().finish();
        SharedPreferences.Editor editor = cardClickListener.fragment.preferenceHelper.prefs.edit();
        editor.putBoolean("KEY_LOGIN", false);
        // apply writes to disk in the background, while the in-memory value changes at once.
        editor.apply();
    }
}
