/*
 * Contract of the pay module found in ModuleManager under MODULE_NAME; callers cast the module to
 * it, as PayActivity does, and get results through IPayCallback or IGetChannelCallback.
 */
package com.jalnoren.plugin.paybase;

import com.ralbetec.jalnoren.pay.http.IGetChannelCallback;
import com.ralbetec.jalnoren.pay.http.IPayCallback;
import com.ralbetec.jalnoren.pay.http.PayBean;

/**
 * 支付模块的接口，由模块 "PayBase" 提供
 */
public interface IPaySDKApi {
    String MODULE_NAME = "PayBase";

    void pay(PayBean payDataBean, IPayCallback callback);

    void payForQrCode(PayBean payDataBean, IPayCallback callback);

    void getPayChannel(boolean getQrcodeChannel, IGetChannelCallback callback);

    void manualConfirmQrcode();

    void cancelQrcode(boolean disableLastConfirm);

    void setServerMode(int serverMode);
}
