/*
 * Contract for a login controller: callbacks for the flow's start, success, cancel and end, plus
 * requests to switch to each login page, with a phone number or third-party login data where
 * needed.
 */
package com.ralbetec.jalnoren.account.jalnoren.interfaces

import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener
import com.ralbetec.jalnoren.account.core.bean.jalnoren.ThirdLoginDataBean

/**
 * onChangeConfig has an empty default body, so only implementers that care about config changes
 * need to override it.
 */
interface ILoginControl {
    //弹框开始
    fun onStart()

    //登陆成功
    fun success()

    //登陆取消
    fun cancel()

    //弹框结束
    fun onEnd()

    //显示密码登陆页面
    fun showLogin()

    //显示短信登陆页面
    fun showSmsLogin()

    //显示短信验证页面
    fun showSmsCheck(phone: String?)

    //显示自动登陆页面
    fun showAutoLogin()

    //显示绑定第三方账号页面
    fun showThirdBind(data: ThirdLoginDataBean?)

    //显示忘记密码页面
    fun showForgetPassword()

    //修改config回调
    fun onChangeConfig(@ILoginListener.ConfigType configType:Int,isSuccess:Boolean){}
}
