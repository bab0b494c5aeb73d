package app.api;

import a.p.o;

import com.evtatix.model.KeywordRecommend;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KeywordRecommendCallback implements Callback<List<KeywordRecommend>> {
    public final o callback;

    public KeywordRecommendCallback(TimfshareClient timfshareClient,o callback) {
        this.callback = callback;
    }
    @Override
    public void onResponse(Call<List<KeywordRecommend>> call, Response<List<KeywordRecommend>> response) {
        if(response.isSuccessful()) {
            callback.h(response.body());
        } else {
            callback.h(null);
        }
    }

    @Override
    public void onFailure(Call<List<KeywordRecommend>> call, Throwable t) {
        callback.h(null);
    }
}
