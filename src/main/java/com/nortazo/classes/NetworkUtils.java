package com.nortazo.classes;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients the screens talk to the backend with; their callbacks run on the
 * main thread, since the screens update their views from them.
 */
public class NetworkUtils {

    /**
     * Each call builds a new client. baseUrl must end in "/", or Retrofit's builder rejects it.
     * Callbacks are posted to the main looper.
     */
    public static Retrofit initRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
