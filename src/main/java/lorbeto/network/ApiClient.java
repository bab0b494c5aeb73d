/*
 * Builds one shared Retrofit instance when the class loads, with a fixed HTTPS base URL and Gson
 * for JSON bodies.
 */
package lorbeto.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("https://api.lorbeto.vn/")
            .addConverterFactory(GsonConverterFactory.create())
            .build();
}
