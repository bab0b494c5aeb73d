/*
 * Retrofit interface for search, resolving its relative paths against the creating Retrofit's base
 * URL. It runs a content search by q and fetches keyword suggestions by k, always sending the
 * limit.
 */
package lorbeto.network;

import com.evtatix.model.KeywordRecommend;
import com.evtatix.model.SeachContentResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchApi {

    @GET("search")
    Call<SeachContentResponse> search(@Query("q") String keyword);

    @GET("keys")
    Call<List<KeywordRecommend>> searchKeywords(
            @Query("k") String keyword,
            @Query("limit") int limit
    );
}
