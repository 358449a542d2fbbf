/*
 * Hqy-member variants of the login dialogs. The login dialog builds on HqyLoginDialog and applies
 * member privacy styling after the Hqy styling. Two classes add nothing to their parents, and
 * forget-password only recolors its panel.
 */
package com.ralbetec.jalnoren.account.jalnoren.login.hqymember

import android.content.Context
import android.view.View
import com.ralbetec.jalnoren.account.core.bean.jalnoren.ThirdLoginDataBean
import com.ralbetec.jalnoren.account.jalnoren.R
import com.ralbetec.jalnoren.account.jalnoren.login.hqy.HqyLoginDialog
import com.ralbetec.jalnoren.account.jalnoren.login.normal.BindThirdAccountDialog
import com.ralbetec.jalnoren.account.jalnoren.login.normal.ForgetPasswordDialog
import com.ralbetec.jalnoren.account.jalnoren.login.normal.SmsCheckDialog
import com.ralbetec.jalnoren.account.jalnoren.widget.PrivacyPolicyLayout

class HqyMemberLoginDialog(context: Context) : HqyLoginDialog(context) {
    override fun initViews() {
        super.initViews()
        // Runs after the parent's initViews, so this style is the one applied last.
        findViewById<PrivacyPolicyLayout>(R.id.layPrivacyPolicy).initHqyMemberStyle()
    }
}

/**
 * Same behavior and layout as SmsCheckDialog; only the type differs.
 */
class HqyMemberSmsCheckDialog(context: Context, phone: String) : SmsCheckDialog(context, phone)

class HqyMemberBindThirdAccountDialog(context: Context, data: ThirdLoginDataBean) : BindThirdAccountDialog(context, data)

class HqyMemberForgetPasswordDialog(context: Context) : ForgetPasswordDialog(context) {
    override fun initViews() {
        super.initViews()
        findViewById<View>(R.id.lay_panel).setBackgroundResource(R.color.account_hqy_member_panel_bg)
    }
}
