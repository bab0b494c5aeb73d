package app.api;

import a.p.o;

import com.evtatix.model.SeachContentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchContentCallback implements Callback<SeachContentResponse> {
    public final o callback;

    public SearchContentCallback(TimfshareClient timfshareClient,o callback) {
        this.callback = callback;
    }
    @Override
    public void onResponse(Call<SeachContentResponse> call, Response<SeachContentResponse> response) {
        if(response.isSuccessful()) {
            callback.h(response.body());
        } else {
            callback.h(null);
        }
    }

    @Override
    public void onFailure(Call<SeachContentResponse> call, Throwable t) {
        callback.h(null);
    }
}
