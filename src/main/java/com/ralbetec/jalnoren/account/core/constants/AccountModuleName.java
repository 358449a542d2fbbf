/*
 * String keys naming the account modules and the login components. The values, not the constant
 * names, are what other code sees; for example, MODULE_ACCOUNT_BABABUS holds "jalnorenAccount".
 */
package com.ralbetec.jalnoren.account.core.constants;

public class AccountModuleName {
    public static final String MODULE_ACCOUNT_HAOQIYA = "haoqiyaAccount";// hqy账号模块name
    public static final String MODULE_ACCOUNT_MAMALE = "mamaleAccount";// 妈妈乐账号模块name
    public static final String MODULE_ACCOUNT_BABABUS = "jalnorenAccount";// baby账号模块name
    public static final String MODULE_ACCOUNT_WORLD = "worldAccount";// 世界账号模块name
    public static final String MODULE_ACCOUNT_COMMON = "commonAccount";// 通用账号模块name

    /**
     * Login component names, kept apart from the account module names above.
     */
    public static final String MODULE_LOGIN_XIAOMI = "xiaomiLogin";// 小米登陆组件
    public static final String MODULE_LOGIN_HUAWEI = "huaweiLogin";// 华为登录组件
    public static final String MODULE_LOGIN_SHANYAN = "shanyanLogin";// 闪验登录组件
}
