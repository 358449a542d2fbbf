/*
 * Member-style modify-password dialog that keeps ModifyPasswordDialog's behavior and recolors
 * lay_modify_pwd after the parent sets up its views.
 */
package com.ralbetec.jalnoren.account.jalnoren.login.member

import android.content.Context
import android.view.View
import com.ralbetec.jalnoren.account.base.interfaces.IModifyPasswordListener
import com.ralbetec.jalnoren.account.jalnoren.R
import com.ralbetec.jalnoren.account.jalnoren.login.normal.ModifyPasswordDialog

/**
 * 会员样式的修改密码弹窗
 */
class MemberModifyPasswordDialog(context: Context, listener: IModifyPasswordListener?) : ModifyPasswordDialog(context, listener) {

    override fun initViews() {
        super.initViews()
        findViewById<View>(R.id.lay_modify_pwd).setBackgroundResource(R.color.account_member_panel_bg)
    }
}
