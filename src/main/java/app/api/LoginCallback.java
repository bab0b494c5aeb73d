package app.api;

import a.p.o;

import com.evtatix.model.LoginRespone;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallback implements Callback<LoginRespone> {
    public final o callback;

    public LoginCallback(LorbetoClient lorbetoClient,o callback) {
        this.callback = callback;
    }
    @Override
    public void onResponse(Call<LoginRespone> call, Response<LoginRespone> response) {
        if(response.isSuccessful()) {
            callback.h(response.body());
        } else {
            try {
                Gson gson = new Gson();
                callback.h(gson.fromJson(response.errorBody().string(), LoginRespone.class));
            } catch (Exception e) {
                e.printStackTrace();
                callback.h(null);
            }
        }
    }

    @Override
    public void onFailure(Call<LoginRespone> call, Throwable t) {
        callback.h(null);
    }
}
