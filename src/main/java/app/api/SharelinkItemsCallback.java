/*
 * Relays items read from a share link into a MutableLiveData. Success posts the response list and
 * an error status posts null. On failure it posts either null or, when the message contains "201",
 * a one-item list with code 201.
 */
package app.api;

import androidx.lifecycle.MutableLiveData;

import com.evtatix.model.ItemFromSharelinkResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SharelinkItemsCallback implements Callback<List<ItemFromSharelinkResponse>> {
    public final MutableLiveData callback;

    public SharelinkItemsCallback(LorbetoClient lorbetoClient, MutableLiveData callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<List<ItemFromSharelinkResponse>> call, Response<List<ItemFromSharelinkResponse>> response) {
        if(response.isSuccessful()) {
            callback.postValue(response.body());
        } else {
            callback.postValue(null);
        }
    }

    @Override
    public void onFailure(Call<List<ItemFromSharelinkResponse>> call, Throwable t) {
        // The marker is wrapped in a list, so observers get a List on this path just as on
        // success. They must check the first entry's code to recognise it.
        if(t.getMessage().contains("201")) {
            List<ItemFromSharelinkResponse> list = new ArrayList<>();
            ItemFromSharelinkResponse fr = new ItemFromSharelinkResponse();
            fr.setCode(201);
            list.add(fr);
            callback.postValue(list);
        } else {
            callback.postValue(null);
        }
    }
}
