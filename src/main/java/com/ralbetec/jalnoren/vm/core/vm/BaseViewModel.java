/*
 * AndroidViewModel base that keeps the Rx subscriptions added by subclasses and drops them when
 * the ViewModel is cleared.
 */
package com.ralbetec.jalnoren.vm.core.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 页面的 ViewModel：创建后 onCreate，然后 loadData；清除时取消进行中的请求
 */
public class BaseViewModel extends AndroidViewModel {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void onCreate() {
    }

    public void loadData() {
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear unsubscribes everything but leaves the composite usable; unsubscribe would instead
        // cancel any later additions at once.
        subscriptions.clear();
    }
}
