/*
 * Sends the text to keyword/check under the key "content". Only a successful response reaches
 * checkSuccess; a rejection arrives through fullErrorInfo with the server's code.
 */
package com.ralbetec.android.account.personalcenter.mvp.persent;

import android.content.Context;

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ICheckCallBack;

/**
 * 敏感词检查
 */
public class CheckPersonalCenterPresenter extends BasePersonalCenterPresenter {

    public CheckPersonalCenterPresenter(Context context) {
        super(context);
    }

    public void checkKeyWordRight(String content, ICheckCallBack callBack) {
        request(service.checkKeyword(params("content", content)), callBack, data -> callBack.checkSuccess());
    }
}
