/*
 * Runs sign-in, binding and unbinding with a Huawei or Xiaomi account by first asking the
 * available provider module for the user's third-party data and then passing that data to a
 * presenter call picked by its third field. Each public operation reports back only through the
 * caller's lambdas. If no provider module is available, the check is never started and no lambda
 * runs.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import android.app.Activity
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.android.account.personalcenter.mvp.persent.LoginPersonalCenterPresenter
import com.ralbetec.android.account.personalcenter.mvp.persent.ThirdProcessPersonalCenterPresenter
import com.ralbetec.jalnoren.account.jalnoren.manager.ThirdLoginManager
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.LoginCallback
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.ThirdProcessCallback
import com.ralbetec.jalnoren.account.core.bean.jalnoren.ThirdLoginDataBean
import com.ralbetec.jalnoren.account.core.interfaces.IThirdAccountCheckLinstener
import com.ralbetec.jalnoren.account.core.interfaces.IThirdAccountModule
import com.ralbetec.jalnoren.account.core.manager.HuaweiLoginManager
import com.ralbetec.jalnoren.account.core.manager.XiaomiLoginManager
import com.ralbetec.jalnoren.network.bean.ErrorEntity

object ThirdAccountBusiness {
    fun thirdLogin(
        activity: Activity,
        funSuccess: () -> Unit,
        funFail: (String) -> Unit,
        funBindingAccount: (ThirdLoginDataBean) -> Unit,
    ) {
        // A null module makes the safe call skip the whole check, so none of funSuccess, funFail
        // or funBindingAccount is called.
        getThirdAccountModule()?.thirdAccountCheck(activity, object : IThirdAccountCheckLinstener {
            override fun onSuccess(data: ThirdLoginDataBean) {
                // Each override calls super first, then forwards the result. needBindPhone hands
                // the caller the same provider data, so the caller can go on to bind it.
                val loginCallback = object : LoginCallback() {
                    override fun allDataUpdateSuccess(userBean: UserBean) {
                        super.allDataUpdateSuccess(userBean)
                        funSuccess.invoke()
                    }

                    override fun fullErrorInfo(error: ErrorEntity) {
                        super.fullErrorInfo(error)
                        funFail.invoke(error.errMsg)
                    }

                    override fun needBindPhone() {
                        super.needBindPhone()
                        funBindingAccount.invoke(data)
                    }
                }

                // Only the exact strings "HuaWei" and "XiaoMi" match. Any other value starts no
                // login, and no lambda fires.
                when (data.third) {
                    "HuaWei" -> {
                        LoginPersonalCenterPresenter(null).loginHsm(
                            data.open_id,
                            data.nickname,
                            data.avatar,
                            data.access_token,
                            data.union_id,
                            loginCallback
                        )
                    }
                    "XiaoMi" -> {
                        // The Xiaomi call passes union_id where the Huawei call passes open_id and
                        // union_id, and it uses a different argument order.
                        LoginPersonalCenterPresenter(null).loginMi(
                            data.union_id,
                            data.access_token,
                            data.nickname,
                            data.avatar,
                            loginCallback
                        )
                    }
                }
            }

            // The provider's errMsg is dropped and a fixed message is passed to funFail instead.
            // The bind and unbind checks forward errMsg unchanged.
            override fun onFail(errMsg: String) {
                funFail.invoke("授权失败")
            }
        })
    }

    /**
     * Runs the provider check first and then hands its data to the data-taking overload, so the
     * account that gets bound is the one that was just authorised.
     */
    fun bindThirdAccount(
        activity: Activity,
        funSuccess: () -> Unit,
        funFail: (String) -> Unit,
    ) {
        getThirdAccountModule()?.thirdAccountCheck(activity, object : IThirdAccountCheckLinstener {
            override fun onSuccess(data: ThirdLoginDataBean) {
                bindThirdAccount(data, funSuccess, funFail)
            }

            override fun onFail(errMsg: String) {
                funFail.invoke(errMsg)
            }
        })
    }

    /**
     * Callers that already hold provider data, such as from the needBindPhone path of thirdLogin,
     * can bind directly without a new check.
     */
    fun bindThirdAccount(
        data: ThirdLoginDataBean,
        funSuccess: () -> Unit,
        funFail: (String) -> Unit,
    ) {
        // An unmatched third value sends no request and calls neither lambda.
        when (data.third) {
            "HuaWei" -> {
                ThirdProcessPersonalCenterPresenter(null).bindLoginByHms(
                    data.open_id,
                    data.nickname,
                    data.avatar,
                    data.access_token,
                    data.union_id,
                    ThirdProcessCallback.getBindCallback({
                        funSuccess.invoke()
                    }, {
                        funFail.invoke(it)
                    })
                )
            }
            "XiaoMi" -> {
                ThirdProcessPersonalCenterPresenter(null).bindOpenLoginMi(
                    data.union_id,
                    data.access_token,
                    data.nickname,
                    data.avatar,
                    ThirdProcessCallback.getBindCallback({
                        funSuccess.invoke()
                    }, {
                        funFail.invoke(it)
                    })
                )
            }
        }
    }

    fun unBindThirdAccount(
        activity: Activity,
        funSuccess: () -> Unit,
        funFail: (String) -> Unit,
    ){
        // The module is resolved through ThirdLoginManager here, not through this object's private
        // getThirdAccountModule.
        ThirdLoginManager.getThirdAccountModule()?.thirdAccountCheck(activity, object : IThirdAccountCheckLinstener {
            override fun onSuccess(data: ThirdLoginDataBean) {
                unBindThirdAccount(data, funSuccess, funFail)
            }

            override fun onFail(errMsg: String) {
                funFail.invoke(errMsg)
            }
        })
    }

    /**
     * Only data.third is read. The provider is unbound by its login-type constant, and no token or
     * id is sent.
     */
    fun unBindThirdAccount(
        data: ThirdLoginDataBean,
        funSuccess: () -> Unit,
        funFail: (String) -> Unit,
    ) {
        // An unmatched third value removes nothing and calls neither lambda.
        when (data.third) {
            "HuaWei" -> {
                ThirdProcessPersonalCenterPresenter(null).removeBindLogin(
                    ThirdProcessPersonalCenterPresenter.LOGIN_TYPE_HUAWEI,
                    ThirdProcessCallback.getUnBindCallback({
                        funSuccess.invoke()
                    }, {
                        funFail.invoke(it)
                    })
                )
            }
            "XiaoMi" -> {
                ThirdProcessPersonalCenterPresenter(null).removeBindLogin(
                    ThirdProcessPersonalCenterPresenter.LOGIN_TYPE_XIAOMI,
                    ThirdProcessCallback.getUnBindCallback({
                        funSuccess.invoke()
                    }, {
                        funFail.invoke(it)
                    })
                )
            }
        }
    }

    /**
     * Huawei is checked first, so when both providers report available, the Huawei module is used.
     * It returns null when neither is available.
     */
    private fun getThirdAccountModule(): IThirdAccountModule? {
        return when {
            HuaweiLoginManager.isAvailable() -> {
                HuaweiLoginManager.get()
            }
            XiaomiLoginManager.isAvailable() -> {
                XiaomiLoginManager.get()
            }
            else -> {
                null
            }
        }
    }
}
