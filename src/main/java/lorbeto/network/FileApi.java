/*
 * Declares the Retrofit calls for the file service: session login and logout, file metadata,
 * folder and favourite listings, download links, share-link folders and follows. Every call except
 * login takes the session as a raw Cookie header string that the caller formats. Login and
 * download-link calls take the user-agent as a parameter, while logout and listFolder fix it to
 * mobile.
 */
package lorbeto.network;

import com.evtatix.model.DownloadLinkBody;
import com.evtatix.model.DownloadLinkResponse;
import com.evtatix.model.FolderResponse;
import com.evtatix.model.FollowingResponse;
import com.evtatix.model.GetImageURLResponse;
import com.evtatix.model.ItemFromSharelinkResponse;
import com.evtatix.model.ItemListFromSharelinkBody;
import com.evtatix.model.LoginRequestBody;
import com.evtatix.model.LoginRespone;
import com.evtatix.model.MessageResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FileApi {
    @GET("api/user/logout")
    @Headers({"Content-Type: application/json",
            "Accept-Language: en-US,en",
            "user-agent: mobile"
    })
    Call<MessageResponse> logout(@Header("Cookie") String cookie);


    /**
     * The link code goes in the linkcode query, and moreinfo is sent as whatever integer the
     * caller gives.
     */
    @GET("api/fileops/metadata")
    @Headers({"Content-Type: application/json",
            "Accept-Language: en-US,en"
    })
    Call<GetImageURLResponse> getFileMetadata(@Header("Cookie") String cookie,
                                              @Query("linkcode") String token_download, @Query("moreinfo") int moreinfo);

    /**
     * Retrofit drops a query only when its value is null, which can happen just for path and ext;
     * the three int parameters are always sent.
     */
    @GET("api/fileops/list")
    @Headers({
            "User-agent: mobile",
            "Accept-Language: en-US,en"
    })
    Call<List<FolderResponse>> listFolder(@Header("Cookie") String cookie,
                                          @Query("path") String path, @Query("dirOnly") int dirOnly, @Query("limit") int limit, @Query("pageIndex") int pageIndex, @Query("ext") String ext);

    /**
     * The body object is turned into JSON by the creating Retrofit's converter, which is Gson for
     * ApiClient's instance.
     */
    @Headers({"Content-Type: application/json",
            "Accept-Language: en-US,en"
    })
    @POST("api/user/login")
    Call<LoginRespone> login(@Header("user-agent") String userAgent, @Body LoginRequestBody jsonBody);

    /**
     * This is the POST that DownloadClickListener's request body is built for; the cookie and
     * user-agent come from the caller.
     */
    @Headers({"Content-Type: application/json",
            "Accept-Language: en-US,en"
    })
    @POST("api/session/download")
    Call<DownloadLinkResponse> getDownloadLink(@Header("user-agent") String userAgent, @Header("Cookie") String cookie, @Body DownloadLinkBody jsonBody);

    /**
     * The only call with no fixed headers, so it sends no Accept-Language and no user-agent
     * override.
     */
    @GET("api/fileops/listFavorite")
    Call<List<FolderResponse>> getFavorites(@Header("Cookie") String cookie, @Query("ext") String ext);
    /**
     * Lists the contents of a share link given in the JSON body, and returns them as a list of
     * items.
     */
    @Headers({"Content-Type: application/json",
            "Accept-Language: en-US,en"
    })
    @POST("api/fileops/getFolderList")
    Call<List<ItemFromSharelinkResponse>> getFolderList(@Header("Cookie") String cookie,@Body ItemListFromSharelinkBody jsonBody);


    /**
     * Returns the followed entries as a list for the session given in the cookie.
     */
    @GET("api/fileops/getListFollow")
    @Headers({"Content-Type: application/json",
            "Accept-Language: en-US,en"
    })
    Call<List<FollowingResponse>> getFollowingList(@Header("Cookie") String cookie);

}
