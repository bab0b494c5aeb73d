/*
 * Posts a login result to a MutableLiveData. On an error status it parses the error body with Gson
 * into the same LoginRespone type, so observers receive the server's error fields instead of null.
 */
package app.api;

import androidx.lifecycle.MutableLiveData;

import com.evtatix.model.LoginRespone;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallback implements Callback<LoginRespone> {
    public final MutableLiveData callback;

    public LoginCallback(LorbetoClient lorbetoClient, MutableLiveData callback) {
        this.callback = callback;
    }
    @Override
    public void onResponse(Call<LoginRespone> call, Response<LoginRespone> response) {
        if(response.isSuccessful()) {
            callback.postValue(response.body());
        } else {
            try {
                Gson gson = new Gson();
                // errorBody().string() consumes the body stream, so it can be read only once. Any
                // read or parse exception falls back to posting null.
                callback.postValue(gson.fromJson(response.errorBody().string(), LoginRespone.class));
            } catch (Exception e) {
                e.printStackTrace();
                callback.postValue(null);
            }
        }
    }

    @Override
    public void onFailure(Call<LoginRespone> call, Throwable t) {
        callback.postValue(null);
    }
}
