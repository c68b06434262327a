package com.jaltavo.paopaoclear.http;

/**
 * The game server's answer: respCode 0 is success, data the payload.
 */
public class BaseResponse<T> {
    private int respCode;
    private T data;

    public int getRespCode() {
        return respCode;
    }

    public T getData() {
        return data;
    }
}
