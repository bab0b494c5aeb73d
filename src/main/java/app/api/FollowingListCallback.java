/*
 * Feeds a following-list request into a MutableLiveData. A successful response posts its body and
 * an HTTP error posts null. A failure posts null unless its message contains "201", in which case
 * observers get a list with one FollowingResponse whose code is 201.
 */
package app.api;

import androidx.lifecycle.MutableLiveData;

import com.evtatix.model.FollowingResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowingListCallback implements Callback<List<FollowingResponse>> {
    public final MutableLiveData callback;

    public FollowingListCallback(LorbetoClient lorbetoClient, MutableLiveData callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<List<FollowingResponse>> call, Response<List<FollowingResponse>> response) {
        if(response.isSuccessful()) {
            callback.postValue(response.body());
        } else {
            callback.postValue(null);
        }
    }

    @Override
    public void onFailure(Call<List<FollowingResponse>> call, Throwable t) {
        // Observers can tell this case apart from a null failure by checking the code of the first
        // entry.
        if(t.getMessage().contains("201")) {
            List<FollowingResponse> list = new ArrayList<>();
            FollowingResponse fr = new FollowingResponse();
            fr.setCode(201);
            list.add(fr);
            callback.postValue(list);
        } else {
            callback.postValue(null);
        }
    }
}
