/*
 * Default IBabyInfoCallBack that only logs each result, for subclasses to override as needed;
 * CommonCallback logs the errors.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.callback

import com.ralbetec.android.account.base.bean.BabyInfo
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IBabyInfoCallBack
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager

open class BabyInfoCallback : CommonCallback(), IBabyInfoCallBack {

    override fun getBabyInfoList(listBabyinfo: MutableList<BabyInfo>?) {
        // A null list is logged with a size of 0.
        LogManager.logCallback("getBabyInfoList ${listBabyinfo?.size ?: 0}")
    }

    override fun onAddBabyInfoSuccess() {
        LogManager.logCallback("onAddBabyInfoSuccess")
    }

    override fun onModifyBabyInfoSuccess() {
        LogManager.logCallback("onModifyBabyInfoSuccess")
    }
}
