/*
 * Passes a movie-list response to a MutableLiveData, posting the list on HTTP success and null on
 * an error status or transport failure.
 */
package app.api;

import androidx.lifecycle.MutableLiveData;

import com.evtatix.model.Movie;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieListCallback implements Callback<List<Movie>> {
    public final MutableLiveData callback;

    public MovieListCallback(ThuvienhdClient thuvienhdClient, MutableLiveData callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<List<Movie>> call, Response<List<Movie>> response) {
        if(response.isSuccessful()) {
            callback.postValue(response.body());
        } else {
            callback.postValue(null);
        }
    }
    @Override
    public void onFailure(Call<List<Movie>> call, Throwable t) {
        // Both a failure and an error status post null, so observers cannot tell them apart.
        callback.postValue(null);
    }
}
