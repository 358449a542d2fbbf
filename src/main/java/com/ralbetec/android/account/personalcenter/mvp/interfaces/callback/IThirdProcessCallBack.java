/*
 * Receives bind, unbind and listing results. The int arguments are login types such as
 * LOGIN_TYPE_HUAWEI, and the map uses those types as string keys.
 */
package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import java.util.List;
import java.util.Map;

/**
 * 三方账号绑定、解绑和绑定信息
 */
public interface IThirdProcessCallBack extends ICommonCallBack {
    void bindLoginByThirdSuccess(int oAuthProvider, String disPlayName);

    void removeBindLoginSuccess(int oAuthProvider);

    void getBindLoginInfoSuccess(List<Integer> infos);

    void getBindLoginDetailInfoSuccess(Map<String, String> infos);
}
