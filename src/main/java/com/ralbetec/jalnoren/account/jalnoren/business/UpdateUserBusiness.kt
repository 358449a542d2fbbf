package com.ralbetec.jalnoren.account.jalnoren.business

import android.text.TextUtils
import com.ralbetec.android.account.personalcenter.mvp.persent.CheckPersonalCenterPresenter
import com.ralbetec.jalnoren.account.jalnoren.CommonUserData
import com.ralbetec.jalnoren.account.jalnoren.repository.PurchasingRepository
import com.ralbetec.jalnoren.account.jalnoren.repository.RestConfigRepository
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.CheckCallBack
import com.ralbetec.jalnoren.account.base.interfaces.IUserUpdateStateListener
import com.ralbetec.jalnoren.account.core.utils.NetUtil
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import kotlin.jvm.internal.Ref

object UpdateUserBusiness {

    fun checkContent(
        content: String,
        funSuccess: () -> Unit,
        funFail: (errMsg: String) -> Unit
    ) {
        // Empty content passes without a network or keyword check.
        if (TextUtils.isEmpty(content)) {
            funSuccess.invoke()
        } else {
            // Offline fails before any request is made.
            if (!NetUtil.isNetActive()) {
                funFail.invoke("校验失败，请检查网络设置")
                return
            }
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


    /**
     * The four loads may finish in any order; each type's flag records that it has reported,
     * whatever the outcome.
     */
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
        // Starts true so that only a failure changes the overall result.
        val isAllUpdateSuccess = Ref.BooleanRef().apply {
            element = true
        }

        // types: 1 user, 2 baby info, 3 rest config, 4 vip goods; 0 reports the overall result
        val dataUpdate: (type: Int, isUpdateSuccess: Boolean) -> Unit = { type, isUpdateSuccess ->
            if (isAllUpdateSuccess.element) {
                // Latches false: after one failure, later successes cannot restore true.
                isAllUpdateSuccess.element = isUpdateSuccess
            }
            listener?.dataUpdate(type, isUpdateSuccess)
            when (type) {
                1 -> {
                    isUpdateArray[0] = true
                }
                2 -> {
                    isUpdateArray[1] = true
                }
                3 -> {
                    isUpdateArray[2] = true
                }
                4 -> {
                    isUpdateArray[3] = true
                }
            }
            if (isUpdateArray.all { it }) {
                // Fires once the last of the four types reports, and again for any later callback,
                // since the flags never reset.
                listener?.dataUpdate(0, isAllUpdateSuccess.element)
            }
        }
        if (CommonUserData.isLogin()) {
            CheckUserBusiness.loginAuto({ dataUpdate(1, true) },
                { dataUpdate(1, false) })
            BabyInfoBusiness.loadBabyInfo({ dataUpdate(2, true) },
                { dataUpdate(2, false) })
            RestConfigRepository.updateRestConfig { dataUpdate(3, it) }
            PurchasingRepository.updateVipGoodsList { dataUpdate(4, it) }
        } else {
            // Logged out: all four types report success at once, so the listener gets 1 to 4 and
            // then 0 with true.
            dataUpdate(1, true)
            dataUpdate(2, true)
            dataUpdate(3, true)
            dataUpdate(4, true)
        }
    }
}
