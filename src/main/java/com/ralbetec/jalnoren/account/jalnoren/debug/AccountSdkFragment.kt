/*
 * A fragment that logs each stage of a login flow, turning the start, success, cancel and end
 * callbacks of its loginListener into addLog lines inherited from BaseSdkFragment, while init only
 * delegates to initFun.
 */
package com.ralbetec.jalnoren.account.jalnoren.debug

import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener
import com.ralbetec.jalnoren.account.core.debug.BaseSdkFragment

class AccountSdkFragment : BaseSdkFragment() {
    override fun init() {
        initFun()
    }


    private fun initFun() {

    }



    /**
     * 全局登陆回调接口
     */
    var loginListener: ILoginListener=object : ILoginListener() {
        override fun onStart() {
            addLog("登陆流程开始")
        }

        override fun success() {
            addLog("登陆成功")
        }

        override fun cancel() {
            addLog("登陆取消")
        }

        override fun onEnd() {
            addLog("登陆流程结束")
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
