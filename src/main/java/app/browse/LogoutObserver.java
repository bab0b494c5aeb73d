package app.browse;

import androidx.lifecycle.Observer;
import android.content.SharedPreferences;

import com.evtatix.model.MessageResponse;

public final class LogoutObserver implements Observer {
    public final MainFragment.CardClickListener owner;

    public LogoutObserver(MainFragment.CardClickListener cardClickListener) {
        this.owner = cardClickListener;
    }

    /**
     * The response body is never read. Any emitted value finishes the activity and sets the stored
     * login flag to false.
     */
    @Override
    public final void onChanged(Object obj) {
        MainFragment.CardClickListener cardClickListener = this.owner;
        MessageResponse messageResponse = (MessageResponse) obj;
        cardClickListener.fragment.getActivity().finish();
        SharedPreferences.Editor editor = cardClickListener.fragment.tokenStore.prefs.edit();
        editor.putBoolean("KEY_LOGIN", false);
        editor.apply();
    }
}
