/*
 * Retrofit callback that sends a successful, non-null body to onSuccess and every other result to
 * onFail, which logs it by default.
 */
package com.jaltavo.paopaoclear.http;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a successful body to onSuccess; anything else goes to onFail, which logs it.
 */
public abstract class ApiCallBack<T> implements Callback<T> {
    public abstract void onSuccess(T t);

    public void onFail(int respCode, String msg) {
        Log.e("tag", "request failed " + respCode + ": " + msg);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A successful response with no body is treated as a failure.
        if (response.isSuccessful() && response.body() != null) onSuccess(response.body());
        else onFail(response.code(), response.message());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // -1 marks a request that got no HTTP response at all.
        onFail(-1, t.getMessage());
    }
}
