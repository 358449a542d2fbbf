/*
 * Starts PayActivity for a result through AvoidOnResult and passes the outcome to callback under
 * REQUEST_PAY; the result codes are those PayActivity sets.
 */
package com.jalnoren.plugins.pao;

import android.app.Activity;
import android.content.Intent;

import com.jalnoren.bean.PurchaseDataBean;
import com.jalnoren.plugin.payview.pay.PayActivity;
import com.jalnoren.utils.avoidonresult.AvoidOnResult;

/**
 * 支付页面的入口
 */
public class PayPao {

    public static final int REQUEST_PAY = 8888;
    public static final int RESULT_PAID = 1;
    public static final int RESULT_FAILED = 2;

    /**
     * 打开支付页面，结果以请求码 8888 交给 callback：1 支付成功，2 失败
     */
    public static void toPay(Activity activity, PurchaseDataBean bean, AvoidOnResult.Callback callback) {
        // The bean travels as a Serializable extra and is read back under the same key.
        Intent intent = new Intent(activity, PayActivity.class).putExtra(PayActivity.EXTRA_PURCHASE, bean);
        new AvoidOnResult(activity).startForResult(intent, REQUEST_PAY, callback);
    }
}
