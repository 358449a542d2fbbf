/*
 * Two-step phone change dialog. While token is null it shows the current phone, sends a code to
 * the account and checks it. Once the check passes, the checked code becomes the token, the view
 * switches to new-phone entry, and the same buttons send a code to the new phone and submit the
 * change. Every failure shows a toast and tells the listener, and show and dismiss are forwarded
 * to it.
 */
package com.ralbetec.jalnoren.account.jalnoren.login.normal

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ralbetec.jalnoren.account.base.interfaces.IChangePhoneListener
import com.ralbetec.jalnoren.account.core.base.BaseDialog
import com.ralbetec.jalnoren.account.core.utils.CommonUtil
import com.ralbetec.jalnoren.account.jalnoren.CommonUserData
import com.ralbetec.jalnoren.account.jalnoren.R
import com.ralbetec.jalnoren.account.jalnoren.business.ChangePhoneBusiness

/**
 * 换绑手机号：先用原手机号的验证码验证身份，再用新手机号的验证码完成换绑
 */
open class ChangePhoneCheckDialog(context: Context, private val listener: IChangePhoneListener?) :
    BaseDialog(context), View.OnClickListener {

    /**
     * 原手机号通过校验的验证码，换绑时作为凭证
     */
    private var token: String? = null

    override fun setContentViewResID(): Int = R.layout.account_dialog_change_phone

    override fun initViews() {
        findViewById<TextView>(R.id.tv_phone).text = CommonUserData.phone
        // lay_dialog and tv_cancel both fall to the else branch in onClick and dismiss.
        for (id in intArrayOf(R.id.lay_dialog, R.id.tv_send_code, R.id.tv_cancel, R.id.tv_confirm)) {
            findViewById<View>(id).setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        // The debounce timestamp is global, so a tap within 500 ms of any other debounced click is
        // dropped.
        if (CommonUtil.isFastDoubleClick()) {
            return
        }
        val phone = findViewById<EditText>(R.id.et_phone).text.toString()
        val code = findViewById<EditText>(R.id.et_code).text.toString()
        // A local copy so the null checks below can smart-cast the mutable property.
        val token = token
        when (v.id) {
            R.id.tv_send_code -> if (token == null) {
                // Step one sends to the account's own number, so the phone field is not read here.
                ChangePhoneBusiness.sendAccountCaptcha({ showToast("验证码已发送") }, ::fail)
            } else {
                ChangePhoneBusiness.sendUpdatePhoneCaptcha(phone, { showToast("验证码已发送") }, ::fail)
            }
            R.id.tv_confirm -> if (token == null) {
                // The code becomes the token only after the server accepts it.
                ChangePhoneBusiness.checkCaptchaNo(code, { showNewPhone(code) }, ::fail)
            } else {
                ChangePhoneBusiness.changeAccountPhone(phone, code, token, {
                    // The listener receives the phone string from the business call, then dismiss
                    // also fires its dismiss callback.
                    listener?.success(it)
                    dismiss()
                }, ::fail)
            }
            else -> dismiss()
        }
    }

    private fun showNewPhone(checkedCode: String) {
        token = checkedCode
        findViewById<TextView>(R.id.tv_title).setText(R.string.account_change_phone_new)
        findViewById<View>(R.id.tv_phone).visibility = View.GONE
        findViewById<View>(R.id.et_phone).visibility = View.VISIBLE
        // Clears the step-one code so it is not resubmitted as the new phone's code.
        findViewById<EditText>(R.id.et_code).text = null
    }

    private fun fail(msg: String) {
        showToast(msg)
        listener?.fail(msg)
    }

    override fun show() {
        super.show()
        listener?.show()
    }

    /**
     * Every dismiss path, whether success, cancel or backdrop tap, notifies the listener.
     */
    override fun dismiss() {
        super.dismiss()
        listener?.dismiss()
    }
}
