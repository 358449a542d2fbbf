/*
 * Retrofit interface that reads and saves the rest-time settings on the account server, with
 * replies mapped to RestConfigBean.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.request;

import com.ralbetec.jalnoren.account.jalnoren.repository.bean.RestConfigBean;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.bbnetwork.BBResponse;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 当前账号的健康时光设置
 */
public interface RestTimeService {

    @POST("rest/config")
    Observable<BBResponse<RestConfigBean>> getRestConfig();

    /**
     * The caller builds the request body; any data in the reply is typed as Object.
     */
    @POST("rest/config/post")
    Observable<BBResponse<Object>> postRestConfig(@Body RequestBody body);

    /**
     * Creates a new proxy from the account network manager on each call.
     */
    class Build {
        public static RestTimeService getService() {
            return BBNetWorkHelper.getAccountNetWorkManager().create(RestTimeService.class);
        }
    }
}
