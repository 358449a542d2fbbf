/*
 * Declares the purchased-goods list and its loader using Kotlin function types, so Kotlin lambdas
 * can be passed straight to loadVipGoodsList.
 */
package com.ralbetec.jalnoren.account.base.base;

import com.ralbetec.jalnoren.account.base.bean.InAppOrderBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 已购买的应用内商品
 */
public abstract class BaseInAppOrderData {

    /**
     * 没有账号模块时没有商品，也不加载
     */
    public static final BaseInAppOrderData DEFAULT = new BaseInAppOrderData() {
        @Override
        public List<InAppOrderBean> getVipGoodsList() {
            // Returns null, not an empty list, so callers must check for null.
            return null;
        }

        // Calls neither function, so no result ever arrives.
        @Override
        public void loadVipGoodsList(Function1<? super List<InAppOrderBean>, Unit> funSuccess, Function0<Unit> funFail) {
        }
    };

    public abstract List<InAppOrderBean> getVipGoodsList();

    public abstract void loadVipGoodsList(Function1<? super List<InAppOrderBean>, Unit> funSuccess, Function0<Unit> funFail);
}
