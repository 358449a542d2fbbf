/*
 * Stand-in for the pay SDK, a billing service this program can't have: it keeps its configuration
 * and answers every payment unpaid and offers no pay channel. Only a test's own call to
 * markNextPaymentPaid() makes the next payment succeed; as the pay backend does, it then records
 * the good as bought for the config's account on the account server (the account centre's host)
 * before answering paid.
 */
package com.ralbetec.jalnoren.pay.http;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.ralbetec.android.account.base.BBAccountCenter;
import com.ralbetec.jalnoren.pay.PayConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class JalnoRenPayHttpApi {

    private static final String TAG = "PayStandIn";
    private static PayConfig payConfig;
    private static PayHttpConfig httpConfig;
    private static boolean nextPaymentPaid;

    public static void initializeInApplication(Application application, PayConfig config) {
        payConfig = config;
    }

    public static PayConfig getPayConfig() {
        return payConfig;
    }

    public static void initPayHttpConfig(PayHttpConfig config) {
        httpConfig = config;
    }

    public static PayHttpConfig getHttpConfig() {
        return httpConfig;
    }

    public static void terminate(Context context) {
        payConfig = null;
        httpConfig = null;
    }

    public static void destroy(Activity activity) {
        Log.i(TAG, "destroy");
    }

    /** For tests only: the next payment is answered paid. */
    public static void markNextPaymentPaid() {
        nextPaymentPaid = true;
    }

    public static void pay(Activity activity, PayBean payBean, IPayCallback callback) {
        Log.i(TAG, "pay " + payBean);
        if (nextPaymentPaid) {
            nextPaymentPaid = false;
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                recordOrder(payBean);
                main.post(() -> callback.onPaySuccess(payBean));
            }).start();
        } else {
            callback.onPayFail(payBean, "未支付");
        }
    }

    private static void recordOrder(PayBean payBean) {
        Map<String, String> order = new HashMap<>();
        PayHttpConfig config = httpConfig;
        order.put("accountId", config == null ? null : config.accountId);
        order.put("sku", payBean.productId);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(BBAccountCenter.getDefault().getHost() + "pay/order").openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new Gson().toJson(order).getBytes(StandardCharsets.UTF_8));
            }
            Log.i(TAG, "order " + order + " answered " + connection.getResponseCode());
            connection.disconnect();
        } catch (IOException e) {
            Log.w(TAG, "order " + order + " not recorded", e);
        }
    }

    public static void payForQrCodeList(Activity activity, PayBean payBean, IPayCallback callback) {
        pay(activity, payBean, callback);
    }

    public static void getPayChannel(Context context, boolean qrcodeChannel, IGetChannelCallback callback) {
        callback.onChannels(Collections.emptyList());
    }

    public static void manualConfirmQrcode() {
        Log.i(TAG, "manualConfirmQrcode");
    }

    public static void cancelQrcode(boolean disableLastConfirm) {
        Log.i(TAG, "cancelQrcode " + disableLastConfirm);
    }
}
