/*
 * Registers the common account SDK module. It returns the CommonAccountImpl singleton, takes its
 * name and SDK_AnalysisManager dependency from fixed values, and has an empty release.
 */
package com.ralbetec.jalnoren.account.jalnoren;

import androidx.annotation.Keep;

import com.ralbetec.jalnoren.account.core.base.BaseCommonAccountModule;
import com.ralbetec.jalnoren.base.BBModule;

@Keep
public class CommonAccountModule extends BBModule<BaseCommonAccountModule> {
    CommonAccountModule() {
    }

    @Override
    public BaseCommonAccountModule getModuleImpl() {
        return CommonAccountImpl.INSTANCE;
    }

    @Override
    public int getVersionCode() {
        // Version values come from the generated BuildConfig, so they follow the library build
        // (203000 / "2.3.0") instead of being hard-coded.
        return BuildConfig.VERSION_CODE;
    }

    @Override
    public String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    @Override
    public String getModuleName() {
        return "通用账号Sdk";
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
