/*
 * Shows the member login dialog and sends the entered phone and password to the inherited login(),
 * but only once the privacy-policy box reports agreement. Login can start from the confirm button
 * or from the keyboard's done action on the password field, and both paths read the two fields the
 * same way. The cancel, SMS and forgot-password buttons hand off to inherited methods.
 */
package com.ralbetec.jalnoren.account.jalnoren.login.member

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.ralbetec.jalnoren.account.jalnoren.CommonAccountHelper
import com.ralbetec.jalnoren.account.jalnoren.R
import com.ralbetec.jalnoren.account.jalnoren.login.base.BaseLoginDialog
import com.ralbetec.jalnoren.account.jalnoren.repository.CommonLoginData
import com.ralbetec.jalnoren.account.jalnoren.widget.ClearEditText
import com.ralbetec.jalnoren.account.jalnoren.widget.PrivacyPolicyLayout
import com.ralbetec.jalnoren.account.core.utils.CommonUtil
import com.superdo.magina.autolayout.widget.AutoTextView

/**
 * 宝贝登录弹窗
 */
class MemberLoginDialog(context:Context):BaseLoginDialog(context),View.OnClickListener{
    override fun setContentViewResID(): Int {
        return R.layout.account_dialog_member_login
    }


    /**
     * Views are looked up by id each time rather than cached, so every id here must exist in
     * account_dialog_member_login.
     */
    override fun initViews() {
        findViewById<PrivacyPolicyLayout>(R.id.layPrivacyPolicy).initMemberStyle()
        findViewById<AutoTextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<AutoTextView>(R.id.tv_confirm).setOnClickListener(this)
        findViewById<AutoTextView>(R.id.tv_sms_login).setOnClickListener(this)
        findViewById<AutoTextView>(R.id.tv_forget_password).setOnClickListener(this)
        // Both agreement links open on CommonLoginData.activity, not on this dialog's own context.
        findViewById<PrivacyPolicyLayout>(R.id.layPrivacyPolicy).setPrivacyAgreementListener(
            View.OnClickListener { CommonAccountHelper.toPrivacyAgreementTitle(CommonLoginData.activity) }
        )
        findViewById<PrivacyPolicyLayout>(R.id.layPrivacyPolicy).setUserAgreementListener(
            View.OnClickListener { CommonAccountHelper.toUserAgreementTitle(CommonLoginData.activity) }
        )
        //监听键盘点击完成按钮
        findViewById<ClearEditText>(R.id.et_pwd).setOnEditorActionListener(object : TextView.OnEditorActionListener{
            // Returning false even after login() leaves the action unconsumed, so the TextView
            // still runs its default done handling. Other actions, or an unchecked policy box, do
            // nothing here.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE && findViewById<PrivacyPolicyLayout>(R.id.layPrivacyPolicy).isAgreed()){
                    val phone = findViewById<ClearEditText>(R.id.et_phone).editableText.toString()
                    val pwd = findViewById<ClearEditText>(R.id.et_pwd).editableText.toString()
                    login(phone,pwd)
                }
                return false
            }

        })
    }

    override fun onClick(v: View) {
        // A click that CommonUtil.isFastDoubleClick() flags is dropped before any button is
        // matched.
        if (CommonUtil.isFastDoubleClick()) {
            return
        }
        // The clicked view is matched by comparing it with each button found by id, and a view not
        // listed falls through with no effect.
        if (v==findViewById<AutoTextView>(R.id.tv_cancel))
        {
            loginCancel()
        }else if (v==findViewById<AutoTextView>(R.id.tv_confirm))
        {
            // Without agreement the tap is ignored silently. Empty or untrimmed field text is
            // passed on unchanged.
            if (findViewById<PrivacyPolicyLayout>(R.id.layPrivacyPolicy).isAgreed()){
                val phone = findViewById<ClearEditText>(R.id.et_phone).editableText.toString()
                val pwd = findViewById<ClearEditText>(R.id.et_pwd).editableText.toString()
                login(phone,pwd)
            }
        }else if (v==findViewById<AutoTextView>(R.id.tv_sms_login))
        {
            showSmsLogin()
        }else if (v==findViewById<AutoTextView>(R.id.tv_forget_password)) {
            showForgetPassword()
        }
    }
}
