/*
 * Confirms a pending QR-code payment when the home page is created, and skips this while the pay
 * HTTP config is still unset.
 */
package com.jalnoren.plugin.paybase;

import com.ralbetec.jalnoren.pay.http.JalnoRenPayHttpApi;

public class PayHomeHelper {

    /**
     * 回到首页时确认扫码支付的结果
     */
    public static void onHomePageCreate() {
        if (JalnoRenPayHttpApi.getHttpConfig() != null) {
            JalnoRenPayHttpApi.manualConfirmQrcode();
        }
    }
}
