/*
 * Member-style login dialog variants. Each calls its parent's initViews first and then restyles,
 * so member styling is applied last.
 */
package com.ralbetec.jalnoren.account.jalnoren.login.member

import android.content.Context
import android.view.View
import com.ralbetec.jalnoren.account.jalnoren.R
import com.ralbetec.jalnoren.account.jalnoren.login.hqymember.HqyMemberLoginSmsDialog
import com.ralbetec.jalnoren.account.jalnoren.login.normal.ForgetPasswordDialog
import com.ralbetec.jalnoren.account.jalnoren.login.normal.SmsCheckDialog
import com.ralbetec.jalnoren.account.jalnoren.widget.PrivacyPolicyLayout

/**
 * Inherits from the Hqy-member SMS dialog, so the member privacy style here overrides the one its
 * parent applied.
 */
class MemberLoginSmsDialog(context: Context) : HqyMemberLoginSmsDialog(context) {
    override fun initViews() {
        super.initViews()
        findViewById<PrivacyPolicyLayout>(R.id.layPrivacyPolicy).initMemberStyle()
    }
}

class MemberSmsCheckDialog(context: Context, phone: String) : SmsCheckDialog(context, phone) {
    override fun initViews() {
        super.initViews()
        findViewById<PrivacyPolicyLayout>(R.id.layPrivacyPolicy).initMemberStyle()
    }
}

class MemberForgetPasswordDialog(context: Context) : ForgetPasswordDialog(context) {
    override fun initViews() {
        super.initViews()
        findViewById<View>(R.id.lay_panel).setBackgroundResource(R.color.account_member_panel_bg)
    }
}
