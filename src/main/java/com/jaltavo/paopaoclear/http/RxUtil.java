/*
 * Turns a map into a JSON request body for getDiamond, serialised by Gson and marked as UTF-8
 * JSON.
 */
package com.jaltavo.paopaoclear.http;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RxUtil {
    /**
     * The map as a JSON request body.
     */
    public static RequestBody getMapBody(Map map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}
