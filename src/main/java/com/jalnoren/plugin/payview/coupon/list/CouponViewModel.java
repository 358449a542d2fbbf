/*
 * Keeps one coupon list per tab for the coupon screen. Each tab number maps to one LiveData
 * created on first use, and loadCoupons fills it from the repository. Observers can subscribe
 * through getCouponList before any load, because both paths go through getList.
 */
package com.jalnoren.plugin.payview.coupon.list;

import android.app.Application;
import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalnoren.plugin.payview.coupon.bean.CouponBean;
import com.jalnoren.plugin.payview.data.repository.CouponRepository;
import com.jalnoren.plugin.payview.data.repository.CouponRepositoryImpl;
import com.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.vm.core.vm.BaseViewModel;

import java.util.List;

/**
 * 每个页签各自的优惠券列表
 */
public class CouponViewModel extends BaseViewModel {

    /**
     * Keyed by tab number; entries are never removed while the view model lives.
     */
    private final SparseArray<MutableLiveData<List<CouponBean>>> couponLists = new SparseArray<>();
    private CouponRepository couponRepository;

    public CouponViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binds the repository to this view model, so its requests become this view model's
        // subscriptions; before onCreate, loadCoupons does nothing.
        couponRepository = new CouponRepositoryImpl(this);
    }

    public void loadCoupons(int tab) {
        // When offline, no request is made and the LiveData keeps its last value.
        if (NetUtil.isNetActive() && couponRepository != null) {
            // The result goes to the list of the echoed pageType, which equals tab; a failed
            // request posts null, and setValue is allowed because results arrive on the main
            // thread.
            couponRepository.requestCouponList(tab, (list, pageType) -> getList(pageType).setValue(list));
        }
    }

    public LiveData<List<CouponBean>> getCouponList(int tab) {
        return getList(tab);
    }

    private MutableLiveData<List<CouponBean>> getList(int tab) {
        MutableLiveData<List<CouponBean>> list = couponLists.get(tab);
        if (list == null) {
            list = new MutableLiveData<>();
            couponLists.put(tab, list);
        }
        return list;
    }
}
