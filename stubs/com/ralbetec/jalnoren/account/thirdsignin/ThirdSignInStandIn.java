/*
 * Stand-in for a phone maker's account sign-in (Huawei "HuaWei" or Xiaomi "XiaoMi"), a service this
 * program calls but does not hold: it signs in this device's own account of that service, an id
 * kept on the device, and reports it as the service would. The start registers it as a login
 * module when the app's channel names that store.
 */
package com.ralbetec.jalnoren.account.thirdsignin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.ralbetec.jalnoren.account.core.bean.jalnoren.ThirdLoginDataBean;
import com.ralbetec.jalnoren.account.core.interfaces.IThirdAccountCheckLinstener;
import com.ralbetec.jalnoren.account.core.interfaces.IThirdAccountModule;
import com.ralbetec.jalnoren.base.BBModule;

import java.util.UUID;

public class ThirdSignInStandIn extends BBModule<IThirdAccountModule> implements IThirdAccountModule {

    private final String third;

    public ThirdSignInStandIn(String third) {
        this.third = third;
    }

    @Override
    public void thirdAccountCheck(Activity activity, IThirdAccountCheckLinstener listener) {
        SharedPreferences sp = activity.getSharedPreferences("third_sign_in", Context.MODE_PRIVATE);
        String id = sp.getString(third, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString(third, id).apply();
        }
        listener.onSuccess(new ThirdLoginDataBean(third, id, third + "用户", "", UUID.randomUUID().toString(), id));
    }

    @Override
    public IThirdAccountModule getModuleImpl() {
        return this;
    }

    @Override
    public int getVersionCode() {
        return 1;
    }

    @Override
    public String getVersionName() {
        return "1.0";
    }

    @Override
    public String getModuleName() {
        return third + " sign-in stand-in";
    }

    @Override
    public String desc() {
        return null;
    }

    @Override
    public String[] listDependencies() {
        return new String[0];
    }

    @Override
    public void release() {
    }
}
