/*
 * Starts account logins from different app entry points and labels them for analytics. Callers
 * pass one of the parent codes below to login or loginToStyle. From that code, loginToStyle picks
 * a login style and analytics labels, then hands the flow to AccountManager's builder. The
 * caller's listener is wrapped so that, after a successful login, some codes can prompt for
 * missing baby details. The remaining helpers read login state, the phone number and a device id.
 */
package com.jalnoren.plugin.account.manager;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.game.callback.LoginGameCallback;
import com.jalnoren.plugins.pao.AccountPao;
import com.jalnoren.utils.ToastUtil;
import com.jalnoren.utils.UIUtil;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean;
import com.ralbetec.jalnoren.account.base.bean.LoginAnalyticsBean;
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener;

/**
 * Describe : 登录模块管理类
 */
public class LoginManager {

    /**
     * Parent codes naming where a login was triggered; they select the login style, analytics
     * labels and the post-login baby info prompt.
     */
    public static final int EYEREST_TYPE = 1;             //护眼
    public static final int MYACCOUNT_TYPE = 2;           //我的
    public static final int LEARNINGREPORT_TYPE = 3;      //学习报告
    public static final int MINIPROGRAM_TYPE = 4;         //入口
    public static final int BABY_CLASS_TYPE = 5;          //成长中心
    public static final int LITE_VERSION_HOMEPAGE_TYPE = 6;    //精简版首页
    public static final int REMIND_LOGIN_TYPE = 7;             //提醒登陆
    public static final int MEMBER_LOGIN_TYPE = 8;             //点击登陆
    /**
     * Has no label in getStatisticalName, so logins with this code carry no analytics bean and
     * show no baby info prompt.
     */
    public static final int APPLY_REFUND_TYPE = 9;             //申请返款登录

    private static LoginManager instance;

    public static final String WELCOME_PAGE = "欢迎页面";
    public static final String REST_PAGE = "休息页面";
    /**
     * Mutable entrance label reported for every code except REMIND_LOGIN_TYPE and
     * MEMBER_LOGIN_TYPE; it starts as WELCOME_PAGE.
     */
    public static String entranceName = WELCOME_PAGE;

    /**
     * Lazily creates the single instance on first call; every other member is static.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * 通过游戏页触发登录界面
     */
    public static void gameToLogin() {
        // Parent code 0 matches no constant: style stays 1, the empty statistical name means no
        // analytics, and the success path shows no baby info prompt.
        loginToStyle(App.get().getCurAct(), 0, new ILoginListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void cancel() {
                LoginGameCallback.INSTANCE.loginCancel();
            }

            @Override
            public void success() {
                // The game gets the login info JSON read from AccountManager once login has
                // succeeded.
                LoginGameCallback.INSTANCE.loginSuccess(AccountManager.getUserData().getLoginInfoJson());
            }

            @Override
            public void onEnd() {
            }
        });
    }

    /**
     * Maps a parent code to its analytics label; APPLY_REFUND_TYPE and unknown codes yield an
     * empty string, which loginToStyle treats as no analytics.
     */
    public static String getStatisticalName(int parentCode) {
        switch (parentCode) {
            case EYEREST_TYPE:
                return "护眼休息";
            case MYACCOUNT_TYPE:
                return "我的帐号";
            case LEARNINGREPORT_TYPE:
                return "学习日志";
            case MINIPROGRAM_TYPE:
                return "入口";
            case BABY_CLASS_TYPE:
                return "成长中心";
            case LITE_VERSION_HOMEPAGE_TYPE:
                return "首页";
            case REMIND_LOGIN_TYPE:
                return "提醒登录";
            case MEMBER_LOGIN_TYPE:
                return "点击登录";
            default:
                return "";
        }
    }

    /**
     * Codes 7 and 8 both report the member details page; every other code reports the current
     * entranceName.
     */
    public static String getEntranceName(int parentCode) {
        switch (parentCode) {
            case REMIND_LOGIN_TYPE:
            case MEMBER_LOGIN_TYPE:
                return "会员详情页面";
            default:
                return entranceName;
        }
    }

    public static void login(Context context, int parentCode) {
        loginToStyle(context, parentCode, null);
    }

    public static void login(Context context, int parentCode, ILoginListener iLoginListener) {
        loginToStyle(context, parentCode, iLoginListener);
    }

    public static void loginToStyle(Context context, int parentCode, ILoginListener iLoginListener) {
        // Style is 2 only for MEMBER_LOGIN_TYPE, so code 8 gives style 2 while code 7 gives style
        // 1.
        int style = 1;
        switch (parentCode) {
            case MEMBER_LOGIN_TYPE:
                style = 2;
                break;
        }
        String statisticalName = getStatisticalName(parentCode);
        LoginAnalyticsBean analyticsBean = null;
        // Analytics are attached only when the code has a label; for code 9 the bean stays null
        // and setAnalytics receives null.
        if (!TextUtils.isEmpty(statisticalName)) {
            analyticsBean = new LoginAnalyticsBean(getEntranceName(parentCode), statisticalName);
        }
        // The wrapped listener adds the baby info check after success; the flow starts on the
        // activity App reports as current.
        AccountManager.login().setStyle(style).setListener(getLoginListener(iLoginListener, parentCode)).setAnalytics(analyticsBean).start(App.get().getCurAct());
    }

    private static void showSetupBabyinfoDialog(int parentCode) {
        BabyInfoBean babyInfo = AccountManager.getBabyData().getBabyInfo();
        // Skips the prompt when baby info exists with a nonzero birthday and a set sex; no info at
        // all, or any missing piece, falls through.
        if (babyInfo != null && babyInfo.getBirthday() != 0 && !babyInfo.isNotSetSex()) {
            return;
        }
        // The string passed selects the prompt's source; codes outside these branches, such as 0,
        // 7, 8 and 9, show nothing.
        if (parentCode == EYEREST_TYPE) {
            AccountPao.showSetupBabyInfoDialog("restInterface").show();
        } else if (parentCode == MYACCOUNT_TYPE || parentCode == LEARNINGREPORT_TYPE || parentCode == MINIPROGRAM_TYPE || parentCode == BABY_CLASS_TYPE) {
            AccountPao.showSetupBabyInfoDialog("parentCenterMain").show();
        } else if (parentCode == LITE_VERSION_HOMEPAGE_TYPE) {
            AccountPao.showSetupBabyInfoDialog("parentCenterNewUserLogi").show();
        }
    }

    public static ILoginListener getLoginListener(ILoginListener iLoginListener, int parentCode) {
        // Forwards each event to the caller's listener only when it is non-null, so login(context,
        // code) works with no listener.
        return new ILoginListener() {
            @Override
            public void onStart() {
                if (iLoginListener != null) {
                    iLoginListener.onStart();
                }
            }

            @Override
            public void cancel() {
                if (iLoginListener != null) {
                    iLoginListener.cancel();
                }
            }

            @Override
            public void success() {
                if (iLoginListener != null) {
                    // The caller's success handler runs before the baby info check.
                    iLoginListener.success();
                }
                showSetupBabyinfoDialog(parentCode);
            }

            @Override
            public void onEnd() {
                if (iLoginListener != null) {
                    iLoginListener.onEnd();
                }
            }

            @Override
            public void onChangeConfig(int configType, boolean isHide) {
                if (iLoginListener != null) {
                    iLoginListener.onChangeConfig(configType, isHide);
                }
            }
        };
    }

    /**
     * 是否已登录，并提示
     */
    public static boolean isLoginAndTip() {
        boolean isLogin = AccountManager.getUserData().isLogin();
        // A logged-out user gets a short toast asking them to log in first, and the same state is
        // returned either way.
        if (!isLogin) {
            ToastUtil.showToastShort("请先登录");
        }
        return isLogin;
    }

    /**
     * 是否已经登录
     */
    public static boolean isLogin() {
        return AccountManager.getUserData().isLogin();
    }

    /**
     * @return DSN, 防止因为设备信息获取失败，而返回null
     */
    public static String getDsn() {
        String dsn = UIUtil.getDsn();
        // Falls back to "000000" when UIUtil returns null or empty, so callers never get null.
        if (TextUtils.isEmpty(dsn)) {
            return "000000";
        }
        return dsn;
    }

    public static String getUserPhone() {
        return AccountManager.getUserData().getPhone();
    }

}
