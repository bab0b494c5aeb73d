package app.core.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.TimfshareClient;

import com.evtatix.model.SeachContentResponse;

/** Holds the search engine client and the results of its last search. */
public class PlaylistViewModel extends ViewModel {
    public TimfshareClient client;
    public MutableLiveData<SeachContentResponse> results;

    public void init() {
        if (TimfshareClient.instance == null) {
            TimfshareClient.instance = new TimfshareClient();
        }
        client = TimfshareClient.instance;
    }
}
