/*
 * Receives third-party authorization data on success, or an error message on failure.
 */
package com.ralbetec.jalnoren.account.core.interfaces

import com.ralbetec.jalnoren.account.core.bean.jalnoren.ThirdLoginDataBean

interface IThirdAccountCheckLinstener {
    fun onSuccess(data: ThirdLoginDataBean)

    fun onFail(errMsg: String)
}
