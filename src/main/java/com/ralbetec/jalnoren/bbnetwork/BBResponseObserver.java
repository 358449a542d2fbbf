/*
 * Observer that routes every outcome to onSuccess: a value passes through unchanged, and an error
 * becomes a BBResponse with code -1 and a network message.
 */
package com.ralbetec.jalnoren.bbnetwork;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 每个请求都以 onSuccess 结束：请求本身失败时交给 onSuccess 一个失败的 {@link BBResponse}
 */
public abstract class BBResponseObserver<T> implements Observer<T> {

    public static final String CODE_NETWORK_ERROR = "-1";
    public static final String MSG_NETWORK_ERROR = "网络异常，请检查网络设置";

    public abstract void onSuccess(T response);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onError(Throwable e) {
        // The cast is unchecked, so T is expected to be a BBResponse type; callers check isSuccess
        // rather than catching errors.
        onSuccess((T) new BBResponse<>(CODE_NETWORK_ERROR, MSG_NETWORK_ERROR));
    }

    @Override
    public void onComplete() {
    }
}
