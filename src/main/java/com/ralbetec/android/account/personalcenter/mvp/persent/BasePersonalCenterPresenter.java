/*
 * Base class for the account presenters. The constructor creates the PersonalCenterService from
 * the account network manager, and params() turns alternating keys and values into a body map.
 * request() subscribes to one call: a response marked successful passes its data to the OnData
 * lambda. A response marked unsuccessful becomes an ErrorEntity and goes through onFail, which a
 * subclass may override to sort error codes.
 */
package com.ralbetec.android.account.personalcenter.mvp.persent;

import android.content.Context;

import com.ralbetec.android.account.personalcenter.mvp.api.PersonalCenterService;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ICommonCallBack;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.bbnetwork.BBResponse;
import com.ralbetec.jalnoren.bbnetwork.BBResponseObserver;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 账号中心请求：在 io 线程发送，结果回到主线程；失败时交给回调的 fullErrorInfo
 */
public abstract class BasePersonalCenterPresenter {

    protected interface OnData<T> {
        void onData(T data);
    }

    protected final PersonalCenterService service;

    protected BasePersonalCenterPresenter(Context context) {
        service = BBNetWorkHelper.getAccountNetWorkManager().create(PersonalCenterService.class);
    }

    /**
     * Subscribes right away, so each call sends one request. Nothing is kept to cancel it, so the
     * callback stays referenced until the response arrives.
     */
    protected <T> void request(Observable<BBResponse<T>> observable, ICommonCallBack callBack, OnData<T> onData) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BBResponseObserver<BBResponse<T>>() {
                    @Override
                    public void onSuccess(BBResponse<T> response) {
                        if (response.isSuccess()) {
                            onData.onData(response.getData());
                        } else {
                            onFail(new ErrorEntity(response.getCode(), response.getMsg()), callBack);
                        }
                    }
                });
    }

    /**
     * Default failure path; LoginPersonalCenterPresenter overrides it to branch on the error code.
     */
    protected void onFail(ErrorEntity error, ICommonCallBack callBack) {
        callBack.fullErrorInfo(error);
    }

    /**
     * @param keyValues 参数名和值交替
     */
    protected static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        // Steps through the arguments in pairs, and a key left without a value is dropped:
        // params("a", 1, "b") gives {a=1}. Keys must be Strings or the cast throws
        // ClassCastException. A repeated key keeps its last value, and null values are stored as
        // given.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
