/*
 * Posts the result of an image-URL request to a MutableLiveData: the parsed body when the HTTP
 * status is successful, otherwise null.
 */
package app.api;

import androidx.lifecycle.MutableLiveData;

import com.evtatix.model.GetImageURLResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageUrlCallback implements Callback<GetImageURLResponse> {
    public final MutableLiveData callback;

    public ImageUrlCallback(LorbetoClient lorbetoClient, MutableLiveData callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<GetImageURLResponse> call, Response<GetImageURLResponse> response) {
        // A successful status can still carry a null body, so observers may receive null on this
        // path too.
        if(response.isSuccessful()) {
            callback.postValue(response.body());
        } else {
            callback.postValue(null);
        }
    }

    @Override
    public void onFailure(Call<GetImageURLResponse> call, Throwable t) {
        callback.postValue(null);
    }
}
