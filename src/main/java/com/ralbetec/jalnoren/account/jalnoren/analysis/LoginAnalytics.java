/*
 * Static helpers that forward login-related events to AnalysisManager.recordEvent under fixed
 * event keys. Page exposure, success and close pass the caller's two strings through unchanged.
 * The login-state report and the child sex/birthday report first turn local state or arguments
 * into readable labels.
 */
package com.ralbetec.jalnoren.account.jalnoren.analysis;

import android.annotation.SuppressLint;

import com.ralbetec.jalnoren.account.jalnoren.CommonUserData;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>
 * 登录相关数据埋点
 */
public class LoginAnalytics {

    /**
     * Event keys are opaque identifiers handed to AnalysisManager as they are.
     */
    public static final String ACCOUNT_LOGIN_STATE = "E448BD193_E006_BF1F_4D36_937C93CB1747";// 账号登录状态，
    public static final String BABYINFO_SEX_EVENT = "H4F3760BA_5173_E849_00E0_427071D334CE";// 孩子性别及生日

    public static final String LOGIN_EXPOSURE = "be19f223-43a7-4811-af83-b5d5a87a11bd";// 系统进入登录页
    public static final String LOGIN_SUCCESS = "a91b8cf7-1f7b-47f9-a0b0-249497af2515";// 登录成功
    public static final String LOGIN_CLOSE = "d345e8ab-787d-4341-be82-b528b4697daa";// 关闭登录页

    public static void sendLoginExposure(String sourceContent, String contentDetail) {
        AnalysisManager.recordEvent(LOGIN_EXPOSURE, sourceContent,contentDetail);
    }

    public static void sendLoginSuccess(String sourceContent, String contentDetail) {
        AnalysisManager.recordEvent(LOGIN_SUCCESS, sourceContent,contentDetail);
    }

    public static void sendLoginClose(String sourceContent, String contentDetail) {
        AnalysisManager.recordEvent(LOGIN_CLOSE, sourceContent,contentDetail);
    }

    public static void sendAccountLoginState() {
        // The flag is set before the login check, so only the first call reports; every later call
        // returns early even if the login state has changed.
        if (isHasBeenReported) return;
        isHasBeenReported = true;
        if (CommonUserData.INSTANCE.isLogin()) {
            AnalysisManager.recordEvent(ACCOUNT_LOGIN_STATE,"在线");
        }else{
            AnalysisManager.recordEvent(ACCOUNT_LOGIN_STATE,"非在线");
        }

    }

    private static boolean isHasBeenReported = false;

    public static void sendBabyInfoSexEvent(int sexId, long birthday) {
        String sex;
        // Mapping: 1 becomes 男, 2 becomes 女, and any other value (for example 0) becomes 空.
        if (sexId == 1) {
            sex = "男";
        } else if (sexId == 2) {
            sex = "女";
        } else {
            sex = "空";
        }
        String dateStr;
        // A zero or negative birthday counts as missing (0 gives 空). A positive value is treated
        // as epoch milliseconds and formatted as yyyy-MM-dd in the default time zone.
        if (birthday > 0) {
            @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dateStr = dateFormat.format(new Date(birthday));
        } else {
            dateStr = "空";
        }
        AnalysisManager.recordEvent(BABYINFO_SEX_EVENT, sex,dateStr);
    }
}
