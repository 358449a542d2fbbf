/*
 * Loads a coupon list through a repository and publishes it as LiveData for the pay screen's
 * observers. The repository is created in onCreate with this view model passed in, so loadData
 * does nothing until onCreate has run. loadData also returns early when the network is inactive,
 * leaving the previous list in place.
 */
package com.jalnoren.plugin.payview.coupon.pay;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.jalnoren.plugin.payview.data.repository.CouponRepositoryImpl;
import com.jalnoren.plugin.payview.data.repository.CouponRepository;
import com.jalnoren.plugin.payview.coupon.bean.CouponBean;
import com.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.vm.core.vm.BaseViewModel;

import java.util.List;

public class PayCouponViewModel extends BaseViewModel {

    private CouponRepository couponRepository;
    private MutableLiveData<List<CouponBean>> couponList = new MutableLiveData<>();

    public PayCouponViewModel(Application application) {
        super(application);
    }

    //region vm生命周期
    @Override
    public void onCreate() {
        super.onCreate();
        couponRepository = new CouponRepositoryImpl(this);
    }

    //endregion

    //region 请求数据
    @Override
    public void loadData() {
        super.loadData();
        if (!NetUtil.isNetActive()) {
            return;
        }
        if (couponRepository != null) {
            couponRepository.requestCouponList(this::setCouponList);
        }
    }

    //endregion

    //region 数据封装
    private void setCouponList(List<CouponBean> list, int pageType) {
        // The page type is ignored. setValue, which LiveData only allows on the main thread,
        // notifies observers at once.
        couponList.setValue(list);
    }
    //endregion

    public MutableLiveData<List<CouponBean>> getCouponList() {
        return couponList;
    }
}
