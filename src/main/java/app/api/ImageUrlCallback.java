package app.api;

import a.p.o;

import com.evtatix.model.GetImageURLResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageUrlCallback implements Callback<GetImageURLResponse> {
    public final o callback;

    public ImageUrlCallback(LorbetoClient lorbetoClient,o callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<GetImageURLResponse> call, Response<GetImageURLResponse> response) {
        if(response.isSuccessful()) {
            callback.h(response.body());
        } else {
            callback.h(null);
        }
    }

    @Override
    public void onFailure(Call<GetImageURLResponse> call, Throwable t) {
        callback.h(null);
    }
}
