package app.api;

import a.p.o;

import com.evtatix.model.MessageResponse;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageCallback implements Callback<MessageResponse> {
    public final o callback;

    public MessageCallback(LorbetoClient lorbetoClient, o callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
        if(response.isSuccessful()) {
            callback.h(response.body());
        } else {
            try {
                Gson gson = new Gson();
                callback.h(gson.fromJson(response.errorBody().string(), MessageResponse.class));
            } catch (Exception e) {
                e.printStackTrace();
                callback.h(null);
            }
        }
    }

    @Override
    public void onFailure(Call<MessageResponse> call, Throwable t) {
        callback.h(null);
    }
}
