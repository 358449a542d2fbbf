/*
 * Registers the Mamale account SDK module. It returns the MamaleAccountImpl singleton, declares
 * SDK_AnalysisManager as a dependency and has an empty release.
 */
package com.ralbetec.jalnoren.account.mamale;

import androidx.annotation.Keep;

import com.ralbetec.jalnoren.account.core.interfaces.IMamaleAccountModule;
import com.ralbetec.jalnoren.base.BBModule;

@Keep
public class MamaleAccountModule extends BBModule<IMamaleAccountModule> {
    MamaleAccountModule() {
    }

    @Override
    public IMamaleAccountModule getModuleImpl() {
        return MamaleAccountImpl.INSTANCE;
    }

    @Override
    public int getVersionCode() {
        // Version number and name are written into this class rather than read from BuildConfig,
        // so they must be changed here by hand.
        return 203000;
    }

    @Override
    public String getVersionName() {
        return "2.3.0";
    }

    @Override
    public String getModuleName() {
        return "妈妈乐账号Sdk";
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
