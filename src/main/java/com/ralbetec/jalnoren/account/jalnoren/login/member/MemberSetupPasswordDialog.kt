/*
 * Member-style setup-password dialog that keeps SetupPasswordDialog's behavior and recolors
 * lay_panel after the parent sets up its views.
 */
package com.ralbetec.jalnoren.account.jalnoren.login.member

import android.content.Context
import android.view.View
import com.ralbetec.jalnoren.account.base.interfaces.ISetupPasswordListener
import com.ralbetec.jalnoren.account.jalnoren.R
import com.ralbetec.jalnoren.account.jalnoren.login.normal.SetupPasswordDialog

/**
 * 会员样式的设置密码弹窗
 */
class MemberSetupPasswordDialog(context: Context, listener: ISetupPasswordListener?) : SetupPasswordDialog(context, listener) {

    override fun initViews() {
        super.initViews()
        findViewById<View>(R.id.lay_panel).setBackgroundResource(R.color.account_member_panel_bg)
    }
}
