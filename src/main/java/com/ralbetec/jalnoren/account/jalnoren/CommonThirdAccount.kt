/*
 * Implements BaseThirdAccount by forwarding each bind and unbind request, with its activity and
 * non-null success and failure callbacks, unchanged to ThirdAccountBusiness.
 */
package com.ralbetec.jalnoren.account.jalnoren

import android.app.Activity

import com.ralbetec.jalnoren.account.jalnoren.business.ThirdAccountBusiness
import com.ralbetec.jalnoren.account.base.base.BaseThirdAccount

object CommonThirdAccount: BaseThirdAccount() {

    override fun bindThirdAccount(activity: Activity, funSuccess: () -> Unit, funFail: (msg: String?) -> Unit) {
        ThirdAccountBusiness.bindThirdAccount(activity, funSuccess, funFail)
    }

    /**
     * The failure callback receives a nullable message, as in binding.
     */
    override fun unBindThirdAccount(activity: Activity, funSuccess: () -> Unit, funFail: (msg: String?) -> Unit) {
        ThirdAccountBusiness.unBindThirdAccount(activity, funSuccess, funFail)
    }

}
