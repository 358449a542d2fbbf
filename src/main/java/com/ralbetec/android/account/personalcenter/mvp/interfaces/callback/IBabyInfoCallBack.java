/*
 * Gets either the loaded list or a bare success signal after add or modify; failures come through
 * fullErrorInfo.
 */
package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.bean.BabyInfo;

import java.util.List;

/**
 * 宝宝信息结果，成功时账号中心已保存列表
 */
public interface IBabyInfoCallBack extends ICommonCallBack {
    void getBabyInfoList(List<BabyInfo> listBabyinfo);

    void onAddBabyInfoSuccess();

    void onModifyBabyInfoSuccess();
}
