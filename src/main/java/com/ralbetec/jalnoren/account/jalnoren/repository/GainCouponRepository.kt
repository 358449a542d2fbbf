/*
 * Posts the coupon claim through PurchasingService on the IO scheduler and delivers the result on
 * the main thread.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository

import com.ralbetec.jalnoren.account.jalnoren.repository.request.PurchasingService
import com.ralbetec.jalnoren.bbnetwork.BBResponse
import com.ralbetec.jalnoren.bbnetwork.BBResponseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 为当前账号领取优惠券
 */
object GainCouponRepository {

    fun gainCoupon(funSuccess: (() -> Unit)?, funFull: ((String?) -> Unit)?) {
        PurchasingService.Build.getService().gainCoupon()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BBResponseObserver<BBResponse<Any?>>() {
                override fun onSuccess(response: BBResponse<Any?>) {
                    // The response's own isSuccess picks the branch: funSuccess, or funFull with
                    // the server message, which may be null. Either callback may be null and is
                    // then skipped.
                    if (response.isSuccess()) {
                        funSuccess?.invoke()
                    } else {
                        funFull?.invoke(response.msg)
                    }
                }
            })
    }
}
