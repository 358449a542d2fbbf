/*
 * Registers the pay module with the app's module framework and passes payment requests on to
 * JalnoRenPayHttpApi. initSDK reads vendor keys from the manifest into a PayConfig and initializes
 * the pay library with the application object. The per-user HTTP config is built separately and
 * lazily. pay, payForQrCode and getPayChannel each call initPayHttpConfigIfNeeded before they
 * delegate, so the library holds a config for the signed-in account. A server mode set before any
 * HTTP config exists is kept in serverMode and applied on the next build, and the exit and
 * home-page-destroy hooks shut the library down.
 */
package com.jalnoren.plugin.paybase;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.managers.AppKeyManager;
import com.jalnoren.plugins.pao.ParentCenterPao;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.ManifestUtil;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;
import com.ralbetec.jalnoren.baseservice.template.BaseAppModule;
import com.ralbetec.jalnoren.pay.PayConfig;
import com.ralbetec.jalnoren.pay.http.JalnoRenPayHttpApi;
import com.ralbetec.jalnoren.pay.http.IAnalyticsCallback;
import com.ralbetec.jalnoren.pay.http.IGetChannelCallback;
import com.ralbetec.jalnoren.pay.http.IPayCallback;
import com.ralbetec.jalnoren.pay.http.PayBean;
import com.ralbetec.jalnoren.pay.http.PayHttpConfig;
import com.ralbetec.jalnoren.pay.http.PayServer;

public class PluginPayBase extends BaseAppModule implements IPaySDKApi {

    /**
     * 日志打印的 TAG
     */
    private static final String logTag = "JalnoRenPay";

    @Override
    public String desc() {
        return "支付基础组件";
    }

    @Override
    public Object getModuleImpl() {
        // Returning this instance lets callers of the module reach the IPaySDKApi methods below
        // directly.
        return this;
    }

    @Override
    public String getModuleName() {
        return "PayBase";
    }

    /**
     * 默认为 -1 不设置，有设置时改为对应值
     */
    private int serverMode = -1;

    /**
     * 构造方法
     *
     * @param context 上下文对象
     */
    public PluginPayBase(Context context) {
        super(context);
    }

    @Override
    public void initSDK() {
        super.initSDK();
        String mXiaOmiAppId = ManifestUtil.getValueWithSubString("and_xiaomi_app_id_sdk_id");
        String mXiaOmiAppKey = ManifestUtil.getValueWithSubString("and_xiaomi_app_key_sdk_id");
        String mOppoAppSecrect = ManifestUtil.getValueWithSubString("A49");
        String mVivoAppId = ManifestUtil.getValueWithSubString("A53");
        PayConfig.Builder builder = new PayConfig.Builder();
        //vivo
        if (!TextUtils.isEmpty(mVivoAppId)) {
            builder.setVivoAppId(mVivoAppId);
        }
        // OPPO AppSecrect
        if (!TextUtils.isEmpty(mOppoAppSecrect)) {
            builder.setOppoAppSecret(mOppoAppSecrect);
        }
        //小米
        if (!TextUtils.isEmpty(mXiaOmiAppId)) {
            builder.setXiaomiAppId(mXiaOmiAppId);
        }
        //小米
        if (!TextUtils.isEmpty(mXiaOmiAppKey)) {
            builder.setXiaomiAppKey(mXiaOmiAppKey);
        }
        // This flag is set whether or not any key above was found.
        builder.setEnableOppoLoginMode(true);

        PayConfig payConfig = builder.build();

        BBLogUtil.i(logTag, "PluginPayBase onApplicationCreate payConfig:" + payConfig.toString());
        // This sets up the library only. Order and channel requests still need the HTTP config
        // that initPayHttpConfig installs later.
        JalnoRenPayHttpApi.initializeInApplication(App.get(), payConfig);
        BBLogUtil.i(logTag, "PluginPayBase onApplicationCreate end");

    }

    /**
     * 初始化支付sdk
     */
    public void initPayHttpConfig() {

        // Account id, phone and mac are read when this runs. The built config keeps them until a
        // payment-related call comes from another account.
        configAccountId = currentAccountId();
        String mWxAppId = AppKeyManager.getValueWithMetadate(AppKeyManager.get().mWxAppid, "A31");
        //下单配置
        PayHttpConfig.Builder payConfigBuilder = new PayHttpConfig.Builder(App.get())
                .setIsDebug(BBHelper.isDebugApp())
                .setAppletAppId(mWxAppId)
                .setAppletPath("pages/pay/pay?")
                .setAppletUserName("YOUR_APPLET_USER_NAME")
                .setUserPhone(ParentCenterPao.getUserPhone())
                .setPayServer(PayServer.PLATFORM)
                //登录 accountId
                .setAccountId(configAccountId)
                //身份 id
                .setMac(AiolosAnalysisManager.getInstance().getMac())
                .setAnalyticsCallback(new IAnalyticsCallback() {
                    @Override
                    public void recordEvent(String eventname) {
                        BBLogUtil.d(logTag, "Pay_recordEvent key:" + eventname);
                        AnalysisManager.recordEvent(eventname);
                    }

                    @Override
                    public void recordEvent(String eventname, String label) {
                        BBLogUtil.d("Pay_recordEvent", "key:" + eventname + ",value:" + label);
                        AnalysisManager.recordEvent(eventname, label);
                    }

                    @Override
                    public void recordEvent(String eventname, String name, String value) {
                        BBLogUtil.d("Pay_recordEvent", "key:" + eventname + ",value1:" + name + ",value2:" + value);
                        AnalysisManager.recordEvent(eventname, name, value);
                    }
                });
        // -1 means no mode is pending. The field is reset after use, so a pending mode applies to
        // this one build only. For example, setServerMode(2) before the first pay stores 2, that
        // pay builds its config with mode 2, and the field goes back to -1. A later rebuild after
        // an account switch does not reapply it.
        if (serverMode != -1) {
            payConfigBuilder.setServerMode(serverMode);
            serverMode = -1;
        }
        PayHttpConfig payConfig = payConfigBuilder.build();
        BBLogUtil.i(logTag, "PluginPayBase initPayHttpConfig:" + payConfig.toString());
        // The library receives a freshly built config on every call, including rebuilds caused by
        // an account switch.
        JalnoRenPayHttpApi.initPayHttpConfig(payConfig);
    }


    /**
     * 退出app
     */
    @Override
    public void onExit() {
        super.onExit();
        // Library teardown runs after the base class has handled its own exit.
        JalnoRenPayHttpApi.terminate(App.get());
    }

    @Override
    public void onHomePageCreate() {
        PayHomeHelper.onHomePageCreate();
    }

    @Override
    public void onHomePageDestroy() {
        super.onHomePageDestroy();
        // The current activity at the time of destruction is what the library is told to release.
        JalnoRenPayHttpApi.destroy(App.get().curActivity);
    }

    @Override
    public void pay(PayBean payDataBean, IPayCallback callback) {
        BBLogUtil.d(logTag, "pay payDataBean:" + payDataBean.toString());
        // The config is ensured before ordering. The order is then started from the current
        // activity that App reports.
        initPayHttpConfigIfNeeded();
        JalnoRenPayHttpApi.pay(App.get().getCurAct(), payDataBean, callback);
    }

    @Override
    public void payForQrCode(PayBean payDataBean, IPayCallback callback) {
        BBLogUtil.d(logTag, "pay payDataBean:" + payDataBean.toString());
        initPayHttpConfigIfNeeded();
        // The QR variant goes through payForQrCodeList but needs the same lazy config first.
        JalnoRenPayHttpApi.payForQrCodeList(App.get().getCurAct(), payDataBean, callback);
    }


    /**
     * 是否有初始化config
     */
    private volatile boolean configInited = false;

    /**
     * 构建config时的登录 accountId
     */
    private String configAccountId;

    /**
     * The HTTP config is built lazily on the first pay, payForQrCode or getPayChannel call. Later
     * calls from the same account reuse it.
     */
    private void initPayHttpConfigIfNeeded() {
        // A rebuild happens when no config was built yet or the signed-in id differs from the one
        // used. For example, a config is built for "1001" and the user switches to "1002", so the
        // next pay rebuilds with the new id, phone and mac. configInited is set only after
        // initPayHttpConfig returns, so if the build throws, the next call tries again.
        if (!configInited || !currentAccountId().equals(configAccountId)) {
            initPayHttpConfig();
            configInited = true;
        }
    }

    private static String currentAccountId() {
        // String.valueOf turns the id into text so that it can be stored in configAccountId and
        // compared with equals, and it is the same text passed to setAccountId.
        return String.valueOf(AccountManager.getUserData().getAccountId());
    }

    @Override
    public void getPayChannel(boolean getQrcodeChannel, IGetChannelCallback callback) {
        BBLogUtil.i(logTag, "getPayChannel");
        initPayHttpConfigIfNeeded();
        // A channel query triggers the lazy config build just as a payment does.
        JalnoRenPayHttpApi.getPayChannel(App.get(), getQrcodeChannel, callback);
    }

    @Override
    public void manualConfirmQrcode() {
        // Unlike the three request methods, the QR confirm and cancel calls do not build the HTTP
        // config first.
        JalnoRenPayHttpApi.manualConfirmQrcode();
    }

    /**
     * 取消扫码支付
     */
    @Override
    public void cancelQrcode(boolean disableLastConfirm) {
        BBLogUtil.d(logTag, "cancelQrcode disableLastConfirm:" + disableLastConfirm);
        JalnoRenPayHttpApi.cancelQrcode(disableLastConfirm);
    }

    @Override
    public void setServerMode(int serverMode) {
        // If the library already holds a config, its mode is changed in place. Otherwise the value
        // waits in serverMode for initPayHttpConfig to apply.
        PayHttpConfig httpConfig = JalnoRenPayHttpApi.getHttpConfig();
        if (httpConfig != null) {
            httpConfig.setServerMode(serverMode);
        } else {
            this.serverMode = serverMode;
        }
    }
}
