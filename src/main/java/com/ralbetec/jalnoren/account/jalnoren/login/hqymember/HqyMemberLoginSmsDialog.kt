/*
 * Shows the HqyMember dialog for logging in with an SMS code. It supplies the layout and wires the
 * views, while BaseLoginSmsDialog provides the actions these views call: sendCode, smsLogin,
 * thirdLogin, loginCancel and showLogin. initViews must run after the layout is set, because it
 * styles the fields and confirm button, sets listeners and chooses which third-party login to
 * show. Every click first passes a fast-double-click check. Login and third-party login start only
 * once the privacy agreement is accepted. changeCodeText is the hook that sets the send-code
 * button's enabled state and label.
 */
package com.ralbetec.jalnoren.account.jalnoren.login.hqymember

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.ralbetec.jalnoren.account.jalnoren.CommonAccountHelper
import com.ralbetec.jalnoren.account.jalnoren.R
import com.ralbetec.jalnoren.account.jalnoren.login.base.BaseLoginSmsDialog
import com.ralbetec.jalnoren.account.jalnoren.repository.CommonLoginData
import com.ralbetec.jalnoren.account.jalnoren.utils.EditTextAnimationUtil
import com.ralbetec.jalnoren.account.core.analysis.CommonAnalytics
import com.ralbetec.jalnoren.account.core.manager.HuaweiLoginManager
import com.ralbetec.jalnoren.account.core.manager.XiaomiLoginManager
import com.ralbetec.jalnoren.account.core.utils.CommonUtil
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import kotlinx.android.synthetic.main.account_dialog_hqy_member_login_sms.*

/**
 * describe： 验证码登录
 */
open class HqyMemberLoginSmsDialog(context: Context) : BaseLoginSmsDialog(context), View.OnClickListener {

    override fun setContentViewResID(): Int {
        return R.layout.account_dialog_hqy_member_login_sms
    }
    override fun initViews() {
        // Pairs each input with its background view so EditTextAnimationUtil can handle its
        // border.
        EditTextAnimationUtil.setBorder(et_phone, ll_phone_et_bg)
        EditTextAnimationUtil.setBorder(et_verify, rl_verify_et_bg)

        layPrivacyPolicy.initHqyMemberStyle()
        // 绘制获取验证码下划线
        tv_sendverify.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Four colour stops run from bottom to top to give the confirm button its gradient, and a
        // radius of 53f rounds its corners.
        ShapeBuilder.create()
            .gradient(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(
                    Color.parseColor("#F7C575"),
                    Color.parseColor("#F2BF6B"),
                    Color.parseColor("#FFD086"),
                    Color.parseColor("#FDDF96")
                ), null
            )
            .radius(53f)
            .build(tv_confirm)
        tv_cancel.text= "取消"
        tv_confirm.text = "登录/注册"
        layPrivacyPolicy.setPrivacyAgreementListener {
            CommonAccountHelper.toPrivacyAgreementTitle(CommonLoginData.getActivity())
        }
        layPrivacyPolicy.setUserAgreementListener {
            CommonAccountHelper.toUserAgreementTitle(CommonLoginData.getActivity())
        }
        tv_pwd_login.setOnClickListener(this)
        tv_cancel?.setOnClickListener(this)
        tv_confirm?.setOnClickListener(this)
        tv_sendverify?.setOnClickListener(this)
        initThirdLogin()
    }

    private fun initThirdLogin() {
        // At most one vendor button is shown. Huawei takes priority when both are available, and
        // neither appears when neither is available.
        if (HuaweiLoginManager.isAvailable()){
            v_third_login.showHuaweiLogin()
        }else if(XiaomiLoginManager.isAvailable()){
            v_third_login.showXiaoMiLogin()
        }
        v_third_login.setThirdAccountClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (CommonUtil.isFastDoubleClick()) {
                    return
                }
                // If the agreement is not accepted, the click is simply ignored and this method
                // shows no message.
                if(layPrivacyPolicy.isAgreed()){
                    thirdLogin()
                }
            }
        })
    }

    override fun changeCodeText(isEnabled: Boolean, text: String) {
        tv_sendverify.isEnabled = isEnabled
        tv_sendverify?.text = text
    }

    override fun onClick(v: View) {
        if (CommonUtil.isFastDoubleClick()) {
            return
        }
        // Views are compared by reference, so a click from any view not listed here does nothing.
        if (v == tv_cancel) {
            loginCancel()
        } else if (v == tv_sendverify) {
            // The phone text is read when the button is clicked and passed to the base method
            // untrimmed.
            sendCode(et_phone.editableText.toString())
        } else if (v == tv_confirm) {
            // The analytics event is sent on every confirm click, even when the privacy agreement
            // is not accepted and login does not start.
            CommonAnalytics.sendLoginButtonClick("验证码登陆")
            if(layPrivacyPolicy.isAgreed()){
                smsLogin(et_phone.editableText.toString(), et_verify.editableText.toString())
            }
        } else if (v == tv_pwd_login) {
            showLogin()
        }
    }
}
