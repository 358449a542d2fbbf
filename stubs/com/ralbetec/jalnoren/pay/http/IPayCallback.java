/*
 * Stand-in for the pay SDK's payment result callback.
 */
package com.ralbetec.jalnoren.pay.http;

public interface IPayCallback {
    void onPaySuccess(PayBean payBean);

    void onPayFail(PayBean payBean, String msg);
}
