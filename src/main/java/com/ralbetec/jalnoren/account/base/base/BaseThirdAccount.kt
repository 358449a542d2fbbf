/*
 * Base for binding and unbinding a third-party account; both hooks do nothing by default, so
 * DEFAULT never calls either callback.
 */
package com.ralbetec.jalnoren.account.base.base

import android.app.Activity

/**
 * 三方账号绑定
 */
abstract class BaseThirdAccount {

    open fun bindThirdAccount(activity: Activity, funSuccess: () -> Unit, funFail: (msg: String?) -> Unit) {
    }

    open fun unBindThirdAccount(activity: Activity, funSuccess: () -> Unit, funFail: (msg: String?) -> Unit) {
    }

    object DEFAULT : BaseThirdAccount()
}
