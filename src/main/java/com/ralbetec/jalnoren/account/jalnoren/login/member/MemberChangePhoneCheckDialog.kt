/*
 * Member-style change-phone dialog that keeps the whole two-step flow and only recolors the panel
 * after the parent has wired its views.
 */
package com.ralbetec.jalnoren.account.jalnoren.login.member

import android.content.Context
import android.view.View
import com.ralbetec.jalnoren.account.base.interfaces.IChangePhoneListener
import com.ralbetec.jalnoren.account.jalnoren.R
import com.ralbetec.jalnoren.account.jalnoren.login.normal.ChangePhoneCheckDialog

/**
 * 会员样式的换绑手机号弹窗
 */
class MemberChangePhoneCheckDialog(context: Context, listener: IChangePhoneListener?) : ChangePhoneCheckDialog(context, listener) {

    override fun initViews() {
        super.initViews()
        findViewById<View>(R.id.lay_panel).setBackgroundResource(R.color.account_member_panel_bg)
    }
}
