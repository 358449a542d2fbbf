/*
 * Builds the shared Retrofit for the account server and rebuilds it whenever the account center
 * reports a different host. Its OkHttp interceptor stamps every request with a persistent device
 * id. When a user is logged in, it also adds the account ID and share sign. Both user and account
 * callers get this same instance.
 */
package com.ralbetec.jalnoren.baseservice.net;

import com.ralbetec.android.account.base.BBAccountCenter;
import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.base.util.SpUtil;

import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 账号中心服务器的 Retrofit，域名取自 {@link BBAccountCenter#getHost()}；
 * 每个请求带上本设备和已登录用户的签名
 */
public class BBNetWorkHelper {

    private static final String SP_DEVICE_ID = "device_id";

    private static Retrofit retrofit;
    private static String retrofitHost;

    public static synchronized Retrofit getAccountNetWorkManager() {
        String host = BBAccountCenter.getDefault().getHost();
        // The host is compared with the one used for the last build, so switching hosts replaces
        // both the client and the Retrofit.
        if (retrofit == null || !host.equals(retrofitHost)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                // Headers are read per request, so a login or logout takes effect without a
                // rebuild.
                Request.Builder builder = chain.request().newBuilder().header("device", getDeviceId());
                UserBean user = BBAccountCenter.getDefault().getUserBean();
                if (user != null) {
                    builder.header("accountID", String.valueOf(user.getAccountID()))
                            .header("sign", user.getShareSign() == null ? "" : user.getShareSign());
                }
                return chain.proceed(builder.build());
            }).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitHost = host;
        }
        return retrofit;
    }

    public static Retrofit getUserNetWorkManager() {
        return getAccountNetWorkManager();
    }

    private static String getDeviceId() {
        String id = SpUtil.getInstance().get(SP_DEVICE_ID, "");
        // The id is generated once and stored, so it stays the same across runs until the
        // preferences are cleared.
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SpUtil.getInstance().set(SP_DEVICE_ID, id);
        }
        return id;
    }
}
