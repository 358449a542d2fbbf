/*
 * Implements BaseInAppOrderData by reading and loading the VIP goods list through
 * PurchasingRepository.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository

import com.ralbetec.jalnoren.account.base.base.BaseInAppOrderData
import com.ralbetec.jalnoren.account.base.bean.InAppOrderBean

object CommonInAppOrderData : BaseInAppOrderData() {
    /***
     * 获取vip商品列表
     */
    override fun getVipGoodsList(): List<InAppOrderBean>? {
        return PurchasingRepository.getVipGoodsList()
    }

    /**
     * 获取vip商品
     */
    override fun loadVipGoodsList(
        funSuccess: (List<InAppOrderBean>?) -> Unit,
        funFail: () -> Unit
    ) {
        // On success the loaded list is saved via saveVipGoodsList before funSuccess runs; failure
        // only calls funFail and saves nothing.
        PurchasingRepository.loadVipGoodsList({ PurchasingRepository.saveVipGoodsList(it); funSuccess(it) }, funFail)
    }
}
