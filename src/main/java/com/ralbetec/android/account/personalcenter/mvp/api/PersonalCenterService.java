/*
 * Declares the account center's Retrofit endpoints. Each one POSTs the map built by params() as
 * its JSON body and returns an Observable of BBResponse around the payload type, which request()
 * subscribes to. For endpoints typed Object, only success or failure matters, because no presenter
 * reads their data.
 */
package com.ralbetec.android.account.personalcenter.mvp.api;

import com.ralbetec.android.account.base.bean.BabyInfo;
import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.jalnoren.bbnetwork.BBResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 账号中心接口，参数以 JSON 发送
 */
public interface PersonalCenterService {

    /**
     * The body holds type and phone, and type is one of the four strings defined in
     * SmsCodePersonalCenterPresenter.
     */
    @POST("sms/send")
    Observable<BBResponse<Object>> sendSms(@Body Map<String, Object> body);

    @POST("sms/check")
    Observable<BBResponse<Object>> checkSms(@Body Map<String, Object> body);

    @POST("login/password")
    Observable<BBResponse<UserBean>> loginByPassword(@Body Map<String, Object> body);

    @POST("login/sms")
    Observable<BBResponse<UserBean>> loginBySms(@Body Map<String, Object> body);

    @POST("login/sign")
    Observable<BBResponse<UserBean>> loginBySign(@Body Map<String, Object> body);

    @POST("login/one")
    Observable<BBResponse<UserBean>> loginByOneClick(@Body Map<String, Object> body);

    /**
     * Called with an empty body.
     */
    @POST("login/auto")
    Observable<BBResponse<UserBean>> loginAuto(@Body Map<String, Object> body);

    @POST("login/huawei")
    Observable<BBResponse<UserBean>> loginByHuawei(@Body Map<String, Object> body);

    @POST("login/xiaomi")
    Observable<BBResponse<UserBean>> loginByXiaomi(@Body Map<String, Object> body);

    @POST("logout")
    Observable<BBResponse<Object>> logout(@Body Map<String, Object> body);

    @POST("keyword/check")
    Observable<BBResponse<Object>> checkKeyword(@Body Map<String, Object> body);

    /**
     * All three baby endpoints answer with the whole list, so presenters replace the stored list
     * after add and modify as well.
     */
    @POST("baby/list")
    Observable<BBResponse<List<BabyInfo>>> babyList(@Body Map<String, Object> body);

    @POST("baby/add")
    Observable<BBResponse<List<BabyInfo>>> babyAdd(@Body Map<String, Object> body);

    @POST("baby/modify")
    Observable<BBResponse<List<BabyInfo>>> babyModify(@Body Map<String, Object> body);

    @POST("phone/change")
    Observable<BBResponse<UserBean>> changePhone(@Body Map<String, Object> body);

    @POST("password/setup")
    Observable<BBResponse<UserBean>> setupPassword(@Body Map<String, Object> body);

    @POST("password/modify")
    Observable<BBResponse<UserBean>> modifyPassword(@Body Map<String, Object> body);

    @POST("password/reset")
    Observable<BBResponse<Object>> resetPassword(@Body Map<String, Object> body);

    /**
     * The payload is the display name of the account just bound.
     */
    @POST("third/bind")
    Observable<BBResponse<String>> bindThird(@Body Map<String, Object> body);

    @POST("third/unbind")
    Observable<BBResponse<Object>> unbindThird(@Body Map<String, Object> body);

    /**
     * Keys are login types written as decimal strings and values are the bound nicknames; the
     * presenter turns the keys into integers.
     */
    @POST("third/info")
    Observable<BBResponse<Map<String, String>>> thirdInfo(@Body Map<String, Object> body);
}
