/*
 * Delivers a folder listing to a shared MutableLiveData. HTTP success posts the body list, and an
 * error status or failure posts null. The exception is a failure whose message contains "201",
 * which yields a one-element list holding a FolderResponse with code 201.
 */
package app.api;

import androidx.lifecycle.MutableLiveData;

import com.evtatix.model.FolderResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FolderListCallback implements Callback<List<FolderResponse>> {
    public final MutableLiveData callback;

    public FolderListCallback(LorbetoClient lorbetoClient, MutableLiveData callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<List<FolderResponse>> call, Response<List<FolderResponse>> response) {
        if(response.isSuccessful()) {
            callback.postValue(response.body());
        } else {
            callback.postValue(null);
        }
    }

    @Override
    public void onFailure(Call<List<FolderResponse>> call, Throwable t) {
        // The negative case is tested first. The 201 path wraps its marker in a list so observers
        // keep receiving the same list type as on success.
        if(!t.getMessage().contains("201")){
            callback.postValue(null);
        } else {
            List<FolderResponse> list = new ArrayList<>();
            FolderResponse fr = new FolderResponse();
            fr.setCode(201);
            list.add(fr);
            callback.postValue(list);
        }
    }
}
