/*
 * Registers the Shanyan login SDK module. It returns the ShanyanLoginImpl singleton, reads its
 * version from the generated BuildConfig and has an empty release.
 */
package com.ralbetec.jalnoren.account.shanyan;

import androidx.annotation.Keep;

import com.ralbetec.jalnoren.account.core.interfaces.IShanyanLoginModule;
import com.ralbetec.jalnoren.base.BBModule;

@Keep
public class ShanyanLoginModule extends BBModule<IShanyanLoginModule> {
    ShanyanLoginModule() {
    }

    @Override
    public IShanyanLoginModule getModuleImpl() {
        return ShanyanLoginImpl.INSTANCE;
    }

    @Override
    public int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    @Override
    public String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    @Override
    public String getModuleName() {
        return "闪验登录Sdk";
    }

    @Override
    public String desc() {
        return null;
    }

    @Override
    public String[] listDependencies() {
        // An empty array, not null, means this module declares no dependencies, unlike the account
        // modules that list SDK_AnalysisManager.
        return new String[0];
    }

    @Override
    public void release() {

    }
}
