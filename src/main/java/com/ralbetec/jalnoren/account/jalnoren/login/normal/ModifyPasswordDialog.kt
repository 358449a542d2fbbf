/*
 * Shows a dialog for changing the password of the account whose phone number is stored in
 * CommonUserData.phone. initViews sizes every view with LayoutUtil, adds input filters to the
 * new-password field, and wires the click, eye-toggle and keyboard listeners. The confirm button
 * and the keyboard Done key on the new-password field both lead to the private updatePassword.
 * That method reads both fields and passes them to the inherited three-argument updatePassword.
 * The outer area and the cancel button dismiss the dialog instead.
 */
package com.ralbetec.jalnoren.account.jalnoren.login.normal

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.ralbetec.jalnoren.account.jalnoren.CommonUserData
import com.ralbetec.jalnoren.account.jalnoren.R
import com.ralbetec.jalnoren.account.jalnoren.login.base.BaseModifyPasswordDialog
import com.ralbetec.jalnoren.account.base.interfaces.IModifyPasswordListener
import com.ralbetec.jalnoren.account.core.utils.CommonUtil
import com.ralbetec.jalnoren.account.core.utils.EditTextInputFilterUtil
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 *description：修改密码页面
 */
open class ModifyPasswordDialog(context: Context, listener: IModifyPasswordListener?) :
    BaseModifyPasswordDialog(context, listener), View.OnClickListener {

    /**
     * Every id that initViews looks up must exist in this layout, because the findViewById results
     * are used without null checks.
     */
    override fun setContentViewResID(): Int {
        return R.layout.account_dialog_modify_password
    }

    override fun initViews() {
        //密码输入框
        findViewById<EditText>(R.id.et_newPassword).apply {
            // Assigning filters replaces any filters set earlier, so only the length and text-type
            // filters from EditTextInputFilterUtil apply here. The old-password field gets no
            // filters.
            filters =
                arrayOf(
                    EditTextInputFilterUtil.getLengthFilter(),
                    EditTextInputFilterUtil.getTextTypeFilter()
                )
        }
        //整体外部背景
        findViewById<LinearLayout>(R.id.lay_modify_pwd).apply {
            // The numbers are passed to LayoutUtil unchanged. Both password rows share the 110
            // height, the text size of 40 and the horizontal padding of 30, so the two rows line
            // up.
            LayoutUtil.adapterView4RL(this, 1000f, 0f)
            //适配内边距
            LayoutUtil.setViewPadding(this, 60f, 60f, 60f, 60f)
        }
        //密码提示语&背景框
        LayoutUtil.adapterView4RL(findViewById(R.id.tv_oldPasswordName), 0f, 110f)
        LayoutUtil.adapterTextSize(findViewById(R.id.tv_oldPasswordName), 40)
        LayoutUtil.adapterView4RL(
            findViewById(R.id.et_oldPassword),
            0f,
            110f,
            30f,
            0f,
            0f,
            0f
        )
        findViewById<EditText>(R.id.et_oldPassword).run {
            LayoutUtil.setViewPadding(this, 30f, 0f, 30f, 0f)
            LayoutUtil.adapterTextSize(this, 40)
        }
        //是否显示密码按钮
        LayoutUtil.adapterView4RL(
            findViewById(R.id.cb_oldPassword_eye),
            62f,
            62f,
            0f,
            24f,
            30f,
            0f
        )
        //密码提示语&背景框
        LayoutUtil.adapterView4RL(findViewById(R.id.tv_newPasswordName), 0f, 110f, 0f, 40f, 0f, 0f)
        LayoutUtil.adapterTextSize(findViewById(R.id.tv_newPasswordName), 40)
        LayoutUtil.adapterView4RL(
            findViewById(R.id.et_newPassword),
            0f,
            110f,
            30f,
            40f,
            0f,
            0f
        )
        findViewById<EditText>(R.id.et_newPassword).run {
            LayoutUtil.setViewPadding(this, 30f, 0f, 30f, 0f)
            LayoutUtil.adapterTextSize(this, 40)
        }
        //是否显示密码按钮
        LayoutUtil.adapterView4RL(
            findViewById(R.id.cb_newPassword_eye),
            62f,
            62f,
            0f,
            64f,
            30f,
            0f
        )
        //底部按钮区域
        LayoutUtil.adapterView4LL(
            findViewById(R.id.lin_modify_pwd_btn),
            0f,
            0f,
            0f,
            64f,
            0f,
            0f
        )
        LayoutUtil.adapterView4LL(findViewById(R.id.tv_cancel), 310f, 106f)
        LayoutUtil.adapterView4LL(findViewById(R.id.tv_confirm), 310f, 106f, 50f, 0f, 0f, 0f)
        LayoutUtil.adapterTextSize(findViewById(R.id.tv_cancel), 50)
        LayoutUtil.adapterTextSize(findViewById(R.id.tv_confirm), 50)

        // Registering the root layout lets a tap on it dismiss the dialog through onClick, the
        // same way cancel does.
        findViewById<RelativeLayout>(R.id.lay_dialog).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)

        findViewById<CheckBox>(R.id.cb_oldPassword_eye)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    // The selection is read before the transformation method changes and set again
                    // afterwards. For example, if the cursor sits after the 4th of 8 characters,
                    // start and end are both 4, and setSelection(4, 4) puts the cursor back there.
                    val start: Int = findViewById<EditText>(R.id.et_oldPassword).selectionStart
                    val end: Int = findViewById<EditText>(R.id.et_oldPassword).selectionEnd
                    // Checked shows the plain text. Unchecked applies the usual dot masking.
                    if (isChecked) {
                        //显示密码
                        findViewById<EditText>(R.id.et_oldPassword).transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                    } else {
                        //隐藏密码
                        findViewById<EditText>(R.id.et_oldPassword).transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }
                    //防止光标跟着跳
                    findViewById<EditText>(R.id.et_oldPassword)?.setSelection(start, end)
                }
            })

        // This is the same toggle as above, for the new-password field, so a change to one
        // listener should be mirrored in the other.
        findViewById<CheckBox>(R.id.cb_newPassword_eye)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    val start: Int = findViewById<EditText>(R.id.et_newPassword).selectionStart
                    val end: Int = findViewById<EditText>(R.id.et_newPassword).selectionEnd
                    if (isChecked) {
                        //显示密码
                        findViewById<EditText>(R.id.et_newPassword).transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                    } else {
                        //隐藏密码
                        findViewById<EditText>(R.id.et_newPassword).transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }
                    //防止光标跟着跳
                    findViewById<EditText>(R.id.et_newPassword)?.setSelection(start, end)
                }
            })
        //监听键盘完成按钮
        findViewById<EditText>(R.id.et_newPassword)
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only IME_ACTION_DONE triggers the change; every other action falls through.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        //完成按钮的响应动作：修改密码
                        updatePassword()
                    }
                    // Returning false leaves the action unconsumed, so TextView's default handling
                    // for it still runs after the change request. This path does not go through
                    // the isFastDoubleClick check in onClick.
                    return false
                }
            })
    }

    /**
     * Reads the saved phone number and both fields, then calls the inherited updatePassword. No
     * emptiness or match check happens here, so empty fields are sent as empty strings. If
     * CommonUserData.phone is null, nothing is sent and no message is shown.
     */
    private fun updatePassword() {
        val account = CommonUserData.phone
        val currentPassword =
            findViewById<EditText>(R.id.et_oldPassword).editableText.toString()
        val newPassword =
            findViewById<EditText>(R.id.et_newPassword).editableText.toString()
        account?.let { updatePassword(it, currentPassword, newPassword) }
    }

    override fun onClick(v: View?) {
        // Any click for which CommonUtil.isFastDoubleClick reports true is dropped, including
        // cancel and outside taps, so a quick repeat tap on confirm is ignored.
        if (CommonUtil.isFastDoubleClick()) {
            return
        }
        // The clicked view is matched by equality against fresh lookups of the three registered
        // views; any other view does nothing.
        when (v) {
            findViewById<RelativeLayout>(R.id.lay_dialog) -> dismiss()
            findViewById<TextView>(R.id.tv_cancel) -> dismiss()
            findViewById<TextView>(R.id.tv_confirm) -> updatePassword()
        }
    }
}
