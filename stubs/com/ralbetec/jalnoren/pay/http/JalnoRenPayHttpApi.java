/*
 * Stand-in for the pay SDK, a billing service this program can't have: it keeps its configuration
 * and answers every payment unpaid and offers no pay channel. Only a test's own call to
 * markNextPaymentPaid() makes the next payment succeed.
 */
package com.ralbetec.jalnoren.pay.http;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.ralbetec.jalnoren.pay.PayConfig;

import java.util.Collections;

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
            callback.onPaySuccess(payBean);
        } else {
            callback.onPayFail(payBean, "未支付");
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
