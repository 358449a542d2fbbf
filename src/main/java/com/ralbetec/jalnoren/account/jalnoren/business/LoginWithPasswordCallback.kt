/*
 * Adapts LoginCallback for password login, running the base handling first in both paths.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import com.ralbetec.android.account.base.AccountCenterConstants
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.LoginCallback
import com.ralbetec.jalnoren.network.bean.ErrorEntity

/**
 * 密码登录：设备数已达上限时走 funEquipmentLimit
 */
class LoginWithPasswordCallback(
    private val funSuccess: () -> Unit,
    private val funFail: (String) -> Unit,
    private val funEquipmentLimit: () -> Unit
) : LoginCallback() {

    override fun allDataUpdateSuccess(userBean: UserBean) {
        super.allDataUpdateSuccess(userBean)
        funSuccess()
    }

    override fun fullErrorInfo(error: ErrorEntity) {
        super.fullErrorInfo(error)
        // The device-limit code goes only to funEquipmentLimit, so funFail never sees it; any
        // other error passes the server's message.
        if (error.errCode == AccountCenterConstants.ERROR_TYPE_EQUIPMENT_LIMIT) {
            funEquipmentLimit()
        } else {
            funFail(error.errMsg)
        }
    }
}
