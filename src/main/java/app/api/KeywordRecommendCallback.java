/*
 * Relays keyword recommendations into a MutableLiveData. It posts the response list on success and
 * null for both an error status and a transport failure, so observers cannot tell those two apart.
 */
package app.api;

import androidx.lifecycle.MutableLiveData;

import com.evtatix.model.KeywordRecommend;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KeywordRecommendCallback implements Callback<List<KeywordRecommend>> {
    public final MutableLiveData callback;

    public KeywordRecommendCallback(TimfshareClient timfshareClient, MutableLiveData callback) {
        this.callback = callback;
    }
    @Override
    public void onResponse(Call<List<KeywordRecommend>> call, Response<List<KeywordRecommend>> response) {
        if(response.isSuccessful()) {
            callback.postValue(response.body());
        } else {
            callback.postValue(null);
        }
    }

    @Override
    public void onFailure(Call<List<KeywordRecommend>> call, Throwable t) {
        // Unlike the folder callbacks, there is no special case for 201 here.
        callback.postValue(null);
    }
}
