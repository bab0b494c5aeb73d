/*
 * Creates the movie API service, building a process-wide Retrofit in RetrofitHolder on first use
 * and reusing it afterwards. That first build installs a custom OkHttp client. Its socket factory
 * comes from an SSLContext initialised with TrustAllManager, and its hostname check is
 * TrustAllHostnameVerifier. Any exception during this setup is rethrown unchecked before
 * RetrofitHolder is assigned, so the holder stays null and the next construction tries again.
 */
package app.api;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import lorbeto.network.MovieApi;
import lorbeto.network.RetrofitHolder;
import lorbeto.network.TrustAllHostnameVerifier;
import lorbeto.network.TrustAllManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ThuvienhdClient {
    public MovieApi service;

    public ThuvienhdClient() {
        if (RetrofitHolder.retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl("https://thuvienhd.com/")
                    .addConverterFactory(GsonConverterFactory.create());

            try {
                TrustManager[] trustAll = new TrustManager[]{new TrustAllManager()};
                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, trustAll, new SecureRandom());
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                OkHttpClient.Builder client = new OkHttpClient.Builder();
                // The cast relies on TrustAllManager implementing X509TrustManager, because OkHttp
                // takes that manager together with the socket factory.
                client.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAll[0]);
                client.hostnameVerifier(new TrustAllHostnameVerifier());
                builder.client(client.build());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            RetrofitHolder.retrofit = builder.build();
        }
        service = RetrofitHolder.retrofit.create(MovieApi.class);
    }

    public static ThuvienhdClient instance;
}
