/*
 * Posts a message request outcome to a MutableLiveData. Success posts the body, and an error
 * status posts the error body parsed by Gson into MessageResponse. A failure, or an exception
 * during that parse, posts null.
 */
package app.api;

import androidx.lifecycle.MutableLiveData;

import com.evtatix.model.MessageResponse;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageCallback implements Callback<MessageResponse> {
    public final MutableLiveData callback;

    public MessageCallback(LorbetoClient lorbetoClient, MutableLiveData callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
        if(response.isSuccessful()) {
            callback.postValue(response.body());
        } else {
            try {
                Gson gson = new Gson();
                // Reading the error body with string() consumes it. An IO error or malformed JSON
                // lands in the catch and posts null.
                callback.postValue(gson.fromJson(response.errorBody().string(), MessageResponse.class));
            } catch (Exception e) {
                e.printStackTrace();
                callback.postValue(null);
            }
        }
    }

    @Override
    public void onFailure(Call<MessageResponse> call, Throwable t) {
        callback.postValue(null);
    }
}
