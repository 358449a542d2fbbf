/*
 * Creates the LianYongAccountService from the account network manager on first request. It then
 * keeps it in a static field so later calls reuse it.
 */
package com.ralbetec.jalnoren.account.mamale.api;

import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;

/**
 * 接口管理类，请求接口都由此类中创建
 */
public class ApiManager {

    public static LianYongAccountService getLianYongAccountService() {
        if (accountService == null) {
            accountService = BBNetWorkHelper.getAccountNetWorkManager()
                    .create(LianYongAccountService.class);
        }
        return accountService;
    }

    private static LianYongAccountService accountService;
}
