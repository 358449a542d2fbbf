/*
 * Registers the account management module with the module framework. It hands out the AccountImpl
 * singleton, reports version 203000 / "2.3.0" and a display name, lists SDK_AnalysisManager as its
 * one dependency, and does nothing on release.
 */
package com.ralbetec.jalnoren.account.core;

import androidx.annotation.Keep;

import com.ralbetec.jalnoren.account.base.base.BaseAccount;
import com.ralbetec.jalnoren.base.BBModule;

/**
 * 帐号管理模块
 */
@Keep
public class AccountModule extends BBModule<BaseAccount> {

    /**
     * Package-private, so only code in this package can construct it directly.
     */
    AccountModule() {
    }

    @Override
    public BaseAccount getModuleImpl() {
        return AccountImpl.INSTANCE;
    }

    @Override
    public int getVersionCode() {
        return 203000;
    }

    @Override
    public String getVersionName() {
        return "2.3.0";
    }

    @Override
    public String getModuleName() {
        return "帐号管理";
    }

    @Override
    public String desc() {
        return null;
    }

    @Override
    public String[] listDependencies() {
        return new String[]{"SDK_AnalysisManager"};
    }

    @Override
    public void release() {

    }
}
