/*
 * Builds a password login dialog in the Hqy style on top of BaseLoginDialog. initViews styles the
 * views, sets the button texts and wires the privacy links, the four clickable texts and the
 * password field's editor action. Both the confirm button and the Done key on the password field
 * read the phone and password fields as plain strings and pass them to login, but only while the
 * privacy layout reports isAgreed. onClick drops rapid repeat clicks, then routes each click by
 * comparing the clicked view with the views found by id.
 */
package com.ralbetec.jalnoren.account.jalnoren.login.hqy

import android.content.Context
import android.graphics.Paint
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralbetec.jalnoren.account.jalnoren.CommonAccountHelper
import com.ralbetec.jalnoren.account.jalnoren.R
import com.ralbetec.jalnoren.account.jalnoren.login.base.BaseLoginDialog
import com.ralbetec.jalnoren.account.jalnoren.repository.CommonLoginData
import com.ralbetec.jalnoren.account.jalnoren.widget.PrivacyPolicyLayout
import com.ralbetec.jalnoren.account.core.utils.CommonUtil
import com.ralbetec.jalnoren.autolayout.widget.AutoShadowTextView
import com.superdo.magina.autolayout.widget.AutoEditText
import com.superdo.magina.autolayout.widget.AutoTextView

/**
 * Description:Hqy风格登录dialog
 */
open class HqyLoginDialog(context: Context) : BaseLoginDialog(context), View.OnClickListener {
    /**
     * Returns the layout whose views initViews and onClick look up by id, so every id used below
     * must exist in it.
     */
    override fun setContentViewResID(): Int {
        return R.layout.account_dialog_hqy_login
    }

    /**
     * Handed to every PatchProxy.proxy call in this class; it is public and mutable, and nothing
     * here assigns it.
     */
    var changeQuickRedirect: ChangeQuickRedirect? = null


    override fun initViews() {
        // The empty argument array, the "initViews()" signature string and Void.TYPE describe this
        // method to PatchProxy; when the result is supported, the whole view setup below is
        // skipped.
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                "initViews()",
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        findViewById<PrivacyPolicyLayout>(R.id.layPrivacyPolicy).initHqyStyle()
        //给文本添加下划线
        val tv_forget_password = findViewById<AutoTextView>(R.id.tv_forget_password)

        // OR-ing the flag keeps the paint's existing flags and only adds the underline; assigning
        // the flag alone would clear the others.
        val paint = tv_forget_password.paint
        paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG

        //设置登录文案
        val tv_cancel = findViewById<AutoShadowTextView>(R.id.tv_cancel)
        // These texts are set in code, so they replace whatever text the layout gives the two
        // buttons.
        tv_cancel.text = "取消"
        val tv_confirm = findViewById<AutoShadowTextView>(R.id.tv_confirm)
        tv_confirm.text = "登录/注册"
        // Both agreement links open their page from CommonLoginData.activity rather than from this
        // dialog's context.
        findViewById<PrivacyPolicyLayout>(R.id.layPrivacyPolicy).privacyAgreementListener = object :
            View.OnClickListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onClick(view: View) {
                if (PatchProxy.proxy(
                        arrayOf<Any>(view),
                        this,
                        changeQuickRedirect,
                        false,
                        "onClick(View)",
                        arrayOf<Class<*>>(View::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }
                CommonAccountHelper.toPrivacyAgreementTitle(CommonLoginData.activity)
            }
        }
        findViewById<PrivacyPolicyLayout>(R.id.layPrivacyPolicy).userAgreementListener =
            object : View.OnClickListener {
                var changeQuickRedirect: ChangeQuickRedirect? = null
                override fun onClick(view: View) {
                    if (PatchProxy.proxy(
                            arrayOf<Any>(view),
                            this,
                            changeQuickRedirect,
                            false,
                            "onClick(View)",
                            arrayOf<Class<*>>(View::class.java),
                            Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }
                    CommonAccountHelper.toUserAgreementTitle(CommonLoginData.activity)
                }
            }

        findViewById<AutoShadowTextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<AutoShadowTextView>(R.id.tv_confirm).setOnClickListener(this)
        findViewById<AutoTextView>(R.id.tv_sms_login).setOnClickListener(this)
        findViewById<AutoTextView>(R.id.tv_forget_password).setOnClickListener(this)

        // Lets the keyboard's Done key on the password field log in without pressing the confirm
        // button.
        findViewById<AutoEditText>(R.id.et_pwd).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {

                val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf(view, actionId, event),
                    this,
                    changeQuickRedirect,
                    false,
                    "onEditorAction(TextView,int,KeyEvent)",
                    arrayOf<Class<*>>(
                        TextView::class.java,
                        Int::class.javaPrimitiveType!!,
                        KeyEvent::class.java
                    ),
                    Boolean::class.javaPrimitiveType!!
                )
                // When proxied, the boxed result is cast to Boolean and returned as the handled
                // flag, so the proxy must return a Boolean.
                if (result.isSupported) {
                    return result.result as Boolean
                }


                //判断是否是完成键
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Without privacy consent the key press does nothing, and no hint is shown from
                    // here.
                    if (findViewById<PrivacyPolicyLayout>(R.id.layPrivacyPolicy).isAgreed) {
                        // Same reads as the confirm branch in onClick; the texts go to login
                        // unchecked, so empty fields are passed as empty strings.
                        val phone =
                            findViewById<AutoEditText>(R.id.et_phone).editableText.toString()
                        val pwd = findViewById<AutoEditText>(R.id.et_pwd).editableText.toString()
                        login(phone, pwd)

                    }
                }
                // Always reports the action as not consumed, even after login, so the system can
                // still run its default handling for the key.
                return false
            }
        })
    }


    /**
     * Handles clicks for all four views registered in initViews.
     */
    override fun onClick(v: View) {
        if (PatchProxy.proxy(
                arrayOf<Any>(v),
                this,
                changeQuickRedirect,
                false,
                "onClick(View)",
                arrayOf<Class<*>>(View::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The double-click guard runs before the view match, so a fast second tap on any of the
        // four views is ignored.
        if (CommonUtil.isFastDoubleClick()) {
            return
        }
        // Each branch finds its view by id again and compares it with the clicked view; a view
        // that matches none of them does nothing.
        if (v == findViewById<AutoShadowTextView>(R.id.tv_cancel)) {
            loginCancel()
        } else if (v == findViewById<AutoShadowTextView>(R.id.tv_confirm)) {
            //确定登录
            if (findViewById<PrivacyPolicyLayout>(R.id.layPrivacyPolicy).isAgreed) {
                val phone = findViewById<AutoEditText>(R.id.et_phone).editableText.toString()
                val pwd = findViewById<AutoEditText>(R.id.et_pwd).editableText.toString()
                login(phone, pwd)
            }
        } else if (v == findViewById<AutoTextView>(R.id.tv_sms_login)) {
            //跳转短信登录
            showSmsLogin()
        }
        else if (v== findViewById<AutoTextView>(R.id.tv_forget_password)) {
            //跳转忘记密码
            showForgetPassword()

        }
    }
}
