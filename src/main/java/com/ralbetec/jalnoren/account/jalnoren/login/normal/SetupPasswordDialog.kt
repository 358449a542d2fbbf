/*
 * Collects a first password for an account that has none, checks it locally, and sends it through
 * ModifyPersonalCenterPresenter. Local and server errors both go to fail from
 * BaseModifyPasswordDialog, and the dialog stays open. A success notifies the listener and then
 * dismisses.
 */
package com.ralbetec.jalnoren.account.jalnoren.login.normal

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.ralbetec.android.account.personalcenter.mvp.persent.ModifyPersonalCenterPresenter
import com.ralbetec.jalnoren.account.base.interfaces.ISetupPasswordListener
import com.ralbetec.jalnoren.account.core.utils.AccountCheckUtil
import com.ralbetec.jalnoren.account.core.utils.CommonUtil
import com.ralbetec.jalnoren.account.core.utils.EditTextInputFilterUtil
import com.ralbetec.jalnoren.account.jalnoren.R
import com.ralbetec.jalnoren.account.jalnoren.login.base.BaseModifyPasswordDialog
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.ModifyCallback
import com.ralbetec.jalnoren.network.bean.ErrorEntity

/**
 * 为还没有密码的账号设置登录密码
 */
open class SetupPasswordDialog(context: Context, listener: ISetupPasswordListener?) :
    BaseModifyPasswordDialog(context, listener), View.OnClickListener {

    override fun setContentViewResID(): Int = R.layout.account_dialog_setup_password

    override fun initViews() {
        val password = findViewById<EditText>(R.id.et_password)
        // Replaces any filters from the layout, so length and character type are limited as the
        // user types.
        password.filters = arrayOf(EditTextInputFilterUtil.getLengthFilter(), EditTextInputFilterUtil.getTextTypeFilter())
        findViewById<CheckBox>(R.id.cb_password_eye).setOnCheckedChangeListener { _, isChecked ->
            password.transformationMethod = if (isChecked) HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text.
            password.setSelection(password.length())
        }
        // A tap on lay_dialog takes the else branch in onClick and dismisses, the same as cancel.
        for (id in intArrayOf(R.id.lay_dialog, R.id.tv_cancel, R.id.tv_confirm)) {
            findViewById<View>(id).setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        // Ignores a fast second tap so one password is not submitted twice.
        if (CommonUtil.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            // Confirm is the only branch that does not close the dialog at once.
            R.id.tv_confirm -> setupPassword(findViewById<EditText>(R.id.et_password).text.toString())
            else -> dismiss()
        }
    }

    private fun setupPassword(password: String) {
        // A non-null message means the password is rejected before any request is made.
        val errMsg = AccountCheckUtil.checkPassword(password)
        if (errMsg != null) {
            fail(errMsg)
            return
        }
        ModifyPersonalCenterPresenter(context).setupPassword(password, object : ModifyCallback() {
            override fun setupPasswordSuccess() {
                super.setupPasswordSuccess()
                // The listener may be null; it is told of the success before the dialog closes.
                listener?.success()
                dismiss()
            }

            override fun fullErrorInfo(error: ErrorEntity) {
                super.fullErrorInfo(error)
                // Shows the server's message through the same fail path as local errors.
                fail(error.errMsg)
            }
        })
    }
}
