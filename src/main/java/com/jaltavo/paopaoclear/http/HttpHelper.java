/*
 * Builds a new Retrofit client on every call, reading the server address at that moment.
 */
package com.jaltavo.paopaoclear.http;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpHelper {
    /**
     * The game server's address comes from the setting paopao.server.
     */
    public static ApiService getApiService() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("paopao.server", "http://127.0.0.1:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
