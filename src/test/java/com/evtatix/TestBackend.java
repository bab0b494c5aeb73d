package com.evtatix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.api.LorbetoClient;
import app.api.ThuvienhdClient;
import app.api.TimfshareClient;

import com.evtatix.model.LoginRequestBody;
import com.evtatix.model.LoginRespone;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import lorbeto.network.ApiClient;
import lorbeto.network.FileApi;
import lorbeto.network.RetrofitHolder;
import lorbeto.network.RetrofitStore;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import stub.StubServer;

/** Starts the stand-in services of stubs/ and points the app's Retrofit holders at them. */
public final class TestBackend {
    public static final String EMAIL = "demo@lorbeto.vn";
    public static final String PASSWORD = "secret123";
    public static StubServer server;

    private TestBackend() {
    }

    public static StubServer start() {
        if (server == null) {
            server = StubServer.start();
        }
        ApiClient.retrofit = retrofit(server.fileApiUrl());
        RetrofitHolder.retrofit = retrofit(server.movieApiUrl());
        RetrofitStore.retrofit = retrofit(server.searchApiUrl());
        LorbetoClient.instance = null;
        ThuvienhdClient.instance = null;
        TimfshareClient.instance = null;
        return server;
    }

    public static Retrofit retrofit(String url) {
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build();
    }

    /** A client whose calls to a URL containing part wait until release is counted down. */
    public static OkHttpClient holding(String part, CountDownLatch release) {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            if (chain.request().url().toString().contains(part)) {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            return chain.proceed(chain.request());
        }).build();
    }

    /** Signs the demo account in at the stand-in and stores the session as the login screen does. */
    public static String signIn(Context context) throws Exception {
        start();
        LoginRespone login = ApiClient.retrofit.create(FileApi.class)
                .login("", new LoginRequestBody(EMAIL, PASSWORD, "")).execute().body();
        context.getSharedPreferences("LorbetoShareFref", 0).edit()
                .putString("KEY_SESSION_ID", login.getSession_id())
                .putString("KEY_TOKEN", login.getToken())
                .putString("KEY_EMAIL", EMAIL)
                .commit();
        return login.getSession_id();
    }

    /**
     * Clicks and runs the main looper: ButterKnife's click listeners ignore clicks until a posted
     * runnable enables them again, and that flag is shared by all of them.
     */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the services answer on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
