/*
 * Builds the file-operations Retrofit service. The shared ApiClient.retrofit is created only while
 * it is still null, so later instances reuse it. The OkHttp client with BASIC logging is built
 * only in that first creation.
 */
package app.api;

import lorbeto.network.ApiClient;
import lorbeto.network.FileApi;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LorbetoClient {
    public FileApi service;

    public LorbetoClient() {
        // Thêm logging để debug
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        httpClient.addInterceptor(logging);

        if (ApiClient.retrofit == null) {
            ApiClient.retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.lorbeto.vn/")
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // Each instance gets its own FileApi proxy, but all of them share the one Retrofit and its
        // client.
        service = ApiClient.retrofit.create(FileApi.class);
    }

    public static LorbetoClient instance;

}
