/*
 * Rx Observer whose onNext and onCompleted do nothing and whose onError logs; subclasses call
 * super.onError to keep that log.
 */
package com.jalnoren.net.observer;

import com.jalnoren.utils.BBLogUtil;

import rx.Observer;

/**
 * 默认只记录错误的 Observer
 */
public class BaseObserver<T> implements Observer<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        BBLogUtil.e("BaseObserver", String.valueOf(e));
    }

    @Override
    public void onCompleted() {
    }
}
