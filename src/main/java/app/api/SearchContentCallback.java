/*
 * Delivers a content search result to a MutableLiveData: the parsed SeachContentResponse on
 * success, and null on an error status or failure.
 */
package app.api;

import androidx.lifecycle.MutableLiveData;

import com.evtatix.model.SeachContentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchContentCallback implements Callback<SeachContentResponse> {
    public final MutableLiveData callback;

    public SearchContentCallback(TimfshareClient timfshareClient, MutableLiveData callback) {
        this.callback = callback;
    }
    @Override
    public void onResponse(Call<SeachContentResponse> call, Response<SeachContentResponse> response) {
        // The body may be null even on success, which observers see the same as an error.
        if(response.isSuccessful()) {
            callback.postValue(response.body());
        } else {
            callback.postValue(null);
        }
    }

    @Override
    public void onFailure(Call<SeachContentResponse> call, Throwable t) {
        callback.postValue(null);
    }
}
