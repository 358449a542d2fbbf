/*
 * Binds external logins to the current account, unbinds them and lists what is bound. Both bind
 * methods go through bind(), which always sends all six keys; bindOpenLoginMi passes null as the
 * openId. getBindLoginInfo turns the map's string keys into integers and then reports both the
 * list and the raw map.
 */
package com.ralbetec.android.account.personalcenter.mvp.persent;

import android.content.Context;

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IThirdProcessCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前账号绑定、解绑三方账号：7 华为，11 小米
 */
public class ThirdProcessPersonalCenterPresenter extends BasePersonalCenterPresenter {

    public static final int LOGIN_TYPE_HUAWEI = 7;
    public static final int LOGIN_TYPE_XIAOMI = 11;

    public ThirdProcessPersonalCenterPresenter(Context context) {
        super(context);
    }

    public void bindLoginByHms(String openId, String nickname, String avatar, String accessToken, String unionId,
                               IThirdProcessCallBack callBack) {
        bind(LOGIN_TYPE_HUAWEI, openId, nickname, avatar, accessToken, unionId, callBack);
    }

    public void bindOpenLoginMi(String unionId, String accessToken, String nickname, String avatar,
                                IThirdProcessCallBack callBack) {
        bind(LOGIN_TYPE_XIAOMI, null, nickname, avatar, accessToken, unionId, callBack);
    }

    public void removeBindLogin(int loginType, IThirdProcessCallBack callBack) {
        request(service.unbindThird(params("loginType", loginType)), callBack,
                data -> callBack.removeBindLoginSuccess(loginType));
    }

    /**
     * 已绑定的类型，以及每个类型绑定的昵称
     */
    public void getBindLoginInfo(IThirdProcessCallBack callBack) {
        request(service.thirdInfo(params()), callBack, infos -> {
            // Each key must be a decimal integer string, or Integer.valueOf throws
            // NumberFormatException; a key "7" becomes 7. The list follows the map's keySet order,
            // and the list callback fires before the map callback.
            List<Integer> types = new ArrayList<>();
            for (String type : infos.keySet()) {
                types.add(Integer.valueOf(type));
            }
            callBack.getBindLoginInfoSuccess(types);
            callBack.getBindLoginDetailInfoSuccess(infos);
        });
    }

    private void bind(int loginType, String openId, String nickname, String avatar, String accessToken, String unionId,
                      IThirdProcessCallBack callBack) {
        // The String payload is the display name, passed back together with the loginType that was
        // requested.
        request(service.bindThird(params("loginType", loginType, "openId", openId, "nickname", nickname,
                "avatar", avatar, "accessToken", accessToken, "unionId", unionId)), callBack,
                disPlayName -> callBack.bindLoginByThirdSuccess(loginType, disPlayName));
    }
}
