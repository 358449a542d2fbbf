/*
 * Hqy-styled variants of the login dialogs. Each one runs its parent's initViews first and then
 * restyles the privacy block or the panel background, so the parent's layout must contain that
 * view.
 */
package com.ralbetec.jalnoren.account.jalnoren.login.hqy

import android.content.Context
import android.view.View
import com.ralbetec.jalnoren.account.core.bean.jalnoren.ThirdLoginDataBean
import com.ralbetec.jalnoren.account.jalnoren.R
import com.ralbetec.jalnoren.account.jalnoren.login.hqymember.HqyMemberLoginSmsDialog
import com.ralbetec.jalnoren.account.jalnoren.login.normal.BindThirdAccountDialog
import com.ralbetec.jalnoren.account.jalnoren.login.normal.ForgetPasswordDialog
import com.ralbetec.jalnoren.account.jalnoren.login.normal.SmsCheckDialog
import com.ralbetec.jalnoren.account.jalnoren.widget.PrivacyPolicyLayout

/**
 * Builds on the member-style SMS dialog, then applies Hqy privacy styling over whatever the parent
 * set.
 */
class HqyLoginSmsDialog(context: Context) : HqyMemberLoginSmsDialog(context) {
    override fun initViews() {
        super.initViews()
        findViewById<PrivacyPolicyLayout>(R.id.layPrivacyPolicy).initHqyStyle()
    }
}

class HqySmsCheckDialog(context: Context, phone: String) : SmsCheckDialog(context, phone) {
    override fun initViews() {
        super.initViews()
        findViewById<PrivacyPolicyLayout>(R.id.layPrivacyPolicy).initHqyStyle()
    }
}

/**
 * Keeps the parent's binding behavior for the given third-party data; only the privacy block's
 * style changes.
 */
class HqyBindThirdAccountDialog(context: Context, data: ThirdLoginDataBean) : BindThirdAccountDialog(context, data) {
    override fun initViews() {
        super.initViews()
        findViewById<PrivacyPolicyLayout>(R.id.layPrivacyPolicy).initHqyStyle()
    }
}

class HqyForgetPasswordDialog(context: Context) : ForgetPasswordDialog(context) {
    override fun initViews() {
        super.initViews()
        // Only the panel background changes; the forget-password behavior is inherited unchanged.
        findViewById<View>(R.id.lay_panel).setBackgroundResource(R.color.account_hqy_panel_bg)
    }
}
