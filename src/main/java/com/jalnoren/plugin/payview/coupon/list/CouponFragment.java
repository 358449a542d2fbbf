/*
 * Shows the coupons for one tab, whose index comes from the fragment arguments, and loads them
 * through CouponViewModel. initView builds the list and its adapter. initData asks for the first
 * load and subscribes to RxBus under RX_TAG, so any Boolean posted there reloads the same tab.
 * initObserver sends each loaded list to showCoupons, which fills the shared list or shows the
 * empty view. tabIndex must be set by initParam before initData and initObserver use it, and the
 * RxBus subscription is released in onDestroy.
 */
package com.jalnoren.plugin.payview.coupon.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnoren.net.observer.BaseObserver;
import com.jalnoren.plugin.payview.R;
import com.jalnoren.plugin.payview.coupon.bean.CouponBean;
import com.ralbetec.jalnoren.utils.RxBus;
import com.ralbetec.jalnoren.vm.core.ui.ViewModelFragment;
import com.superdo.magina.autolayout.AutoLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description : 优惠券列表
 */
public class CouponFragment extends ViewModelFragment<CouponViewModel> {

    /**
     * INDEX_KEY is the argument key for the tab index, and RX_TAG is the bus tag whose events
     * trigger a reload.
     */
    public static final String INDEX_KEY = "CouponFragment_INDEX";
    public static final String RX_TAG = "CouponFragment_TAG";

    /**
     * 页签索引，默认为0
     */
    private int tabIndex;

    /**
     * 优惠券RecyclerView
     */
    protected RecyclerView recyclerView;
    private LinearLayout emptyView;
    private Subscription subscription;
    /**
     * The same list instance is given to the adapter, so showCoupons changes it in place and only
     * has to notify, never call setData again.
     */
    private List<CouponBean> couponList;
    private CouponListAdapter adapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.pay_fragment_coupon;
    }

    @Override
    public void initData() {
        super.initData();
        if (viewModel != null) {
            viewModel.loadCoupons(tabIndex);
        }

        // The Boolean's value is ignored, since any event reloads the current tab.
        // observeOn(mainThread) delivers onNext on the main thread.
        subscription = RxBus.get().register(RX_TAG, Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean b) {
                        super.onNext(b);
                        if (viewModel != null) {
                            viewModel.loadCoupons(tabIndex);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void initObserver() {
        super.initObserver();
        if (viewModel != null) {
            // The fragment is the lifecycle owner, and every emitted list goes to showCoupons.
            viewModel.getCouponList(tabIndex).observe(this, this::showCoupons);
        }
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments or a missing key leave tabIndex at 0.
            tabIndex = bundle.getInt(INDEX_KEY, 0);
        }
    }

    @Override
    public void initView() {
        super.initView();

        recyclerView = findViewById(R.id.rv);
        // Top and bottom padding become 16 and 48 units scaled by AutoLayout, while the side
        // padding is kept. With a unit size of 2.0 that gives 32 and 96 px, and the cast drops any
        // fraction. Turning clipping off lets rows scroll into that padding.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), (int) (16 * AutoLayout.getUnitSize()),
                recyclerView.getPaddingRight(), (int) (48 * AutoLayout.getUnitSize()));
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);

        emptyView = findViewById(R.id.llEmpty);

        adapter = new CouponListAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // showCoupons relies on couponList and adapter existing, so initView must run before any
        // result is delivered.
        couponList = new ArrayList<>();
        adapter.setData(couponList);
        adapter.notifyDataSetChanged();

        adapter.setOnCloseClickListener(this::onCloseClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops later RX_TAG events from reloading into a destroyed fragment.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 关闭页面
     */
    private void onCloseClick(View view) {
        onFinish();
    }

    private void showCoupons(List<CouponBean> list) {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // A non-empty list replaces the shown rows. A null or empty one hides the list and shows
        // emptyView, leaving couponList as it was.
        if (list != null && !list.isEmpty()) {
            couponList.clear();
            couponList.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

}
