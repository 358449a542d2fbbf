/*
 * Sends each step of the HqyMember login flow to the dialog that handles it. Every method first
 * asks CommonLoginData for the current activity and does the work only when an activity is
 * present, so with a null activity the call does nothing. Automatic login goes to AutoLoginManager
 * instead of a dialog, and its four callbacks report each result back to CommonLoginData.
 */
package com.ralbetec.jalnoren.account.jalnoren.login.hqymember

import com.ralbetec.jalnoren.account.jalnoren.interfaces.ILoginDialogGroup
import com.ralbetec.jalnoren.account.jalnoren.manager.AutoLoginManager
import com.ralbetec.jalnoren.account.jalnoren.repository.CommonLoginData
import com.ralbetec.jalnoren.account.core.bean.jalnoren.ThirdLoginDataBean
import com.ralbetec.jalnoren.account.core.dialog.LoadingDialog

/**
 * describe： HqyMember登录dialog分组
 */
class HqyMemberLoginGroup : ILoginDialogGroup {
    var loadingDialog: LoadingDialog?=null

    override fun showLogin() {
        CommonLoginData.getActivity()?.let {
            HqyMemberLoginDialog(it).show()
        }
    }

    override fun showForgetPassword() {
        CommonLoginData.getActivity()?.let {
            HqyMemberForgetPasswordDialog(it).show()
        }
    }

    override fun showAutoLogin() {
        CommonLoginData.getActivity()?.let {
            // The four lambdas are passed by position and call, in order, CommonLoginData.success,
            // onEnd, cancel and showSmsLogin, so swapping two of them would run the wrong action
            // for an outcome.
            AutoLoginManager.autoLogin(
                it,
                9,
                {
                    CommonLoginData.success()
                },
                {
                    CommonLoginData.onEnd()
                },
                {
                    CommonLoginData.cancel()
                },
                {
                    CommonLoginData.showSmsLogin()
                }
            )
        }
    }

    override fun showSmsLogin() {
        CommonLoginData.getActivity()?.let {
            HqyMemberLoginSmsDialog(it).show()
        }
    }

    override fun showSmsCheck(phone: String) {
        CommonLoginData.getActivity()?.let {
            HqyMemberSmsCheckDialog(it, phone).show()
        }
    }

    override fun showThirdBind(data: ThirdLoginDataBean) {
        CommonLoginData.getActivity()?.let {
            HqyMemberBindThirdAccountDialog(it, data).show()
        }
    }
}
