/*
 * Retrofit endpoints of the game server. getDiamond posts a JSON body with its content type passed
 * as a header and returns a BaseResponse wrapper. setRecharge posts form fields and returns a bare
 * PayBean.
 */
package com.jaltavo.paopaoclear.http;

import com.jaltavo.paopaoclear.Bean.DiamondBean;
import com.jaltavo.paopaoclear.Bean.PayBean;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiService {
    @POST("diamond")
    Call<BaseResponse<DiamondBean>> getDiamond(@Body RequestBody body, @Header("Content-Type") String contentType);

    @FormUrlEncoded
    @POST("recharge")
    Call<PayBean> setRecharge(@Field("uid") String uid, @Field("imei") String imei, @Field("imsi") String imsi,
                              @Field("phone") String phone, @Field("pay_id") String pay_id, @Field("ids") String ids);
}
