/*
 * Loads, adds and modifies the account's babies through the three baby endpoints, and each of them
 * answers with the whole list. Every success first replaces the list stored in BBAccountCenter and
 * only then calls the callback. A callback that reads the account center therefore already sees
 * the new list.
 */
package com.ralbetec.android.account.personalcenter.mvp.persent;

import android.content.Context;

import com.ralbetec.android.account.base.BBAccountCenter;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IBabyInfoCallBack;

/**
 * 宝宝信息：每次成功都用服务器的列表更新账号中心再回调
 */
public class BabyInfoPersonalCenterPresenter extends BasePersonalCenterPresenter {

    public BabyInfoPersonalCenterPresenter(Context context) {
        super(context);
    }

    public void getBabyInfoList(IBabyInfoCallBack callBack) {
        request(service.babyList(params()), callBack, list -> {
            BBAccountCenter.getDefault().updateBabyInfoInfo(list);
            callBack.getBabyInfoList(list);
        });
    }

    public void addBabyInfo(long birthday, String nickName, int sex, IBabyInfoCallBack callBack) {
        request(service.babyAdd(params("birthday", birthday, "nickName", nickName, "sex", sex)), callBack, list -> {
            BBAccountCenter.getDefault().updateBabyInfoInfo(list);
            callBack.onAddBabyInfoSuccess();
        });
    }

    public void modifyBabyInfo(long babyId, long birthday, String nickName, int sex, IBabyInfoCallBack callBack) {
        // Sends babyId together with the same birthday, nickName and sex keys that addBabyInfo
        // sends.
        request(service.babyModify(params("babyId", babyId, "birthday", birthday, "nickName", nickName, "sex", sex)),
                callBack, list -> {
                    BBAccountCenter.getDefault().updateBabyInfoInfo(list);
                    callBack.onModifyBabyInfoSuccess();
                });
    }
}
