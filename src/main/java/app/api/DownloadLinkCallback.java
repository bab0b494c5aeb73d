/*
 * Turns a Retrofit download-link call into one LiveData post. Success posts the parsed body. An
 * HTTP error status or a failure posts null. A failure whose message mentions 201 posts a stub
 * response holding code 201 instead.
 */
package app.api;

import androidx.lifecycle.MutableLiveData;

import android.util.Log;

import com.evtatix.model.DownloadLinkResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadLinkCallback implements Callback<DownloadLinkResponse> {
    public final MutableLiveData callback;

    public DownloadLinkCallback(LorbetoClient lorbetoClient, MutableLiveData callback) {
        this.callback = callback;
    }
    @Override
    public void onResponse(Call<DownloadLinkResponse> call, Response<DownloadLinkResponse> response) {
        if(response.isSuccessful()) {
            callback.postValue(response.body());
        } else {
            Log.e("lan", "" + response.code());
            callback.postValue(null);
        }
    }

    @Override
    public void onFailure(Call<DownloadLinkResponse> call, Throwable t) {
        // This is a substring match, so any message containing "201" takes this branch. Observers
        // then see a non-null object with code 201 rather than null.
        if(t.getMessage().contains("201")) {
            DownloadLinkResponse fr = new DownloadLinkResponse();
            fr.setCode(201);
            callback.postValue(fr);
        } else {
            callback.postValue(null);
        }
    }
}
