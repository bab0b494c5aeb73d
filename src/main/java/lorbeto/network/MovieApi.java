/*
 * Retrofit interface with one GET that requests a JSON feed through a fixed query and adds the
 * search term as a second query.
 */
package lorbeto.network;

import com.evtatix.model.Movie;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MovieApi {
    @GET("?feed=fsharejson")
    Call<List<Movie>> searchMovies(@Query("search") String search);

}
