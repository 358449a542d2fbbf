/*
 * Every presenter callback extends this, so request() can report a failure without knowing the
 * subtype.
 */
package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.jalnoren.network.bean.ErrorEntity;

/**
 * 请求失败时收到服务器的错误码和说明
 */
public interface ICommonCallBack {
    void fullErrorInfo(ErrorEntity error);
}
