/*
 * Holds the string constants shared by the account center. These are the keys under which SpUtil
 * persists the hosts and the JSON for the login user and baby data, the default debug and release
 * hosts used when nothing is stored, and error codes with their messages.
 */
package com.ralbetec.android.account.base;

/**
 * 账号中心常量
 */
public class AccountCenterConstants {
    /**
     * sp中的key
     */
    public static final String SPF_PERSONAL_DEBUG_HOST = "spf_personal_debug_host";
    public static final String SPF_PERSONAL_RELEASE_HOST = "spf_personal_release_host";
    /**
     * The order center host has no debug key and no default URL, so it stays empty until set.
     */
    public static final String SPF_ORDER_RELEASE_HOST = "spf_order_release_host";

    /**
     * Both defaults already end in '/', so getHost returns them unchanged; the debug default uses
     * http and the release default https.
     */
    public static final String DEFAULT_DEBUG_HOST_URL = "http://account-dev.example/";
    public static final String DEFAULT_RELEASE_HOST_URL = "https://account.example/";


    /**
     * 预定义错误码操作
     */
    public static final String ERROR_TYPE_PARAMETER = "3001";
    public static final String ERROR_TYPE_UN_LOGIN_ERROR_TIP = "3002";
    public static final String ERROR_TYPE_PARAMETER_EMAIL_VERIFY_ERROR = "3003";
    public static final String ERROR_TYPE_NEED_BIND_PHONE = "3004";
    public static final String ERROR_TYPE_EQUIPMENT_LIMIT = "3005";
    /**
     * 预定义错误操作
     */
    public static final String ERROR_MSG_PARAMETER_EMPTY_EXCEPTION = "参数不能为空，请检查";
    public static final String ERROR_MSG_UN_LOGIN_ERROR_EXCEPTION = "请登录之后再操作";
    public static final String ERROR_TYPE_PARAMETER_EMAIL_VERIFY_EXCEPTION = "请检查邮箱是否正常";

    /**
     * 持久化的key
     */
    public static final String SPF_LOGIN_USER_DATA = "login_user_data";
    public static final String SPF_BABY_INFO_DATA = "baby_info_data";

}
