/*
 * Creates the search API service on a Retrofit kept in RetrofitStore, built once and reused by
 * later instances. That build uses an OkHttp client whose SSL socket factory comes from an
 * SSLContext with TrustAllManager as its only trust manager. Hostnames go through
 * TrustAllHostnameVerifier. A failure during this setup is wrapped in a RuntimeException before
 * RetrofitStore is assigned, so the store stays null.
 */
package app.api;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import lorbeto.network.RetrofitStore;
import lorbeto.network.SearchApi;
import lorbeto.network.TrustAllHostnameVerifier;
import lorbeto.network.TrustAllManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TimfshareClient {
    public SearchApi service;

    public TimfshareClient() {
        if (RetrofitStore.retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl("https://timfshare.com/")
                    .addConverterFactory(GsonConverterFactory.create());

            try {
                TrustManager[] trustAll = new TrustManager[]{new TrustAllManager()};
                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, trustAll, new SecureRandom());
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                OkHttpClient.Builder client = new OkHttpClient.Builder();
                client.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAll[0]);
                client.hostnameVerifier(new TrustAllHostnameVerifier());
                builder.client(client.build());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            RetrofitStore.retrofit = builder.build();
        }
        // Each instance creates its own SearchApi proxy, but all of them share the one Retrofit
        // and client.
        service = RetrofitStore.retrofit.create(SearchApi.class);
    }

    public static TimfshareClient instance;
}
