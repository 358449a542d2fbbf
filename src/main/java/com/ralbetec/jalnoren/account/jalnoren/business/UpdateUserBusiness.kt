/*
 * Checks user text and refreshes four kinds of account data, reporting each result through
 * callbacks. checkContent lets empty text succeed at once, fails with no active network, and
 * otherwise asks a presenter to check the keywords. updateUserInfo starts user, baby, config and
 * in-app order refreshes when logged in. Each result goes through one closure that marks its type
 * as reported, and AllData is sent once every type has reported.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import android.text.TextUtils
import com.ralbetec.android.account.personalcenter.mvp.persent.CheckPersonalCenterPresenter
import com.ralbetec.jalnoren.account.jalnoren.CommonUserData
import com.ralbetec.jalnoren.account.jalnoren.repository.PurchasingRepository
import com.ralbetec.jalnoren.account.jalnoren.repository.RestConfigRepository
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.CheckCallBack
import com.ralbetec.jalnoren.account.base.interfaces.IUserUpdateStateListener
import com.ralbetec.jalnoren.account.base.interfaces.IUserUpdateStateListener.Type
import com.ralbetec.jalnoren.account.core.utils.NetUtil
import com.ralbetec.jalnoren.network.bean.ErrorEntity

object UpdateUserBusiness {

    fun checkContent(
        content: String,
        funSuccess: () -> Unit,
        funFail: (errMsg: String) -> Unit
    ) {
        // Empty content needs no server check, so it succeeds even with no network.
        if (TextUtils.isEmpty(content)) {
            funSuccess.invoke()
        } else {
            if (!NetUtil.isNetActive()) {
                funFail.invoke("校验失败，请检查网络设置")
                return
            }
            // The presenter is made with null and used only for this one check. The result comes
            // back through the callback overrides, each after its super call.
            CheckPersonalCenterPresenter(null).checkKeyWordRight(
                content,
                object : CheckCallBack() {
                    override fun checkSuccess() {
                        super.checkSuccess()
                        funSuccess.invoke()
                    }

                    override fun fullErrorInfo(error: ErrorEntity) {
                        super.fullErrorInfo(error)
                        funFail.invoke(error.errMsg)
                    }
                }
            )
        }
    }


    fun updateUserInfo(
        listener: IUserUpdateStateListener? = null
    ) {
        //是否已经更新过信息
        val isUpdateArray = arrayOf(
            false,
            false,
            false,
            false
        )
        var isAllUpdateSuccess = true

        // Once any type reports false, isAllUpdateSuccess stays false: results true, false, true,
        // true give AllData false. If a type reports again after all four slots are set, AllData
        // is sent again.
        val dataUpdate: (type: Int, isUpdateSuccess: Boolean) -> Unit = { type, isUpdateSuccess ->
            if (isAllUpdateSuccess) {
                isAllUpdateSuccess = isUpdateSuccess
            }
            listener?.dataUpdate(type, isUpdateSuccess)
            when (type) {
                Type.UserData -> {
                    isUpdateArray[0] = true
                }
                Type.BabyData -> {
                    isUpdateArray[1] = true
                }
                Type.Config -> {
                    isUpdateArray[2] = true
                }
                Type.InAppOrderData -> {
                    isUpdateArray[3] = true
                }
            }
            if (isUpdateArray.all { it }) {
                listener?.dataUpdate(Type.AllData, isAllUpdateSuccess)
            }
        }
        // Results are counted by type, not by arrival, so the four refreshes may finish in any
        // order.
        if (CommonUserData.isLogin()) {
            CheckUserBusiness.loginAuto({ dataUpdate(Type.UserData, true) },
                { dataUpdate(Type.UserData, false) })
            BabyInfoBusiness.loadBabyInfo({ dataUpdate(Type.BabyData, true) },
                { dataUpdate(Type.BabyData, false) })
            RestConfigRepository.updateRestConfig { dataUpdate(Type.Config, it) }
            PurchasingRepository.updateVipGoodsList { dataUpdate(Type.InAppOrderData, it) }
        } else {
            // Logged out: all four types report success at once, then AllData with true.
            dataUpdate(Type.UserData, true)
            dataUpdate(Type.BabyData, true)
            dataUpdate(Type.Config, true)
            dataUpdate(Type.InAppOrderData, true)
        }
    }
}
