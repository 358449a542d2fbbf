/*
 * A confirmation dialog for logging out: cancel just closes it, while confirm calls
 * LoginBusiness.logout and reports success or failure to the optional ILogoutListener before
 * closing. Showing and dismissing are also passed on to the listener, so every close path,
 * including both logout callbacks, ends with listener.dismiss.
 */
package com.ralbetec.jalnoren.account.jalnoren.login

import android.content.Context
import android.view.View

import com.ralbetec.jalnoren.account.jalnoren.R
import com.ralbetec.jalnoren.account.jalnoren.business.LoginBusiness
import com.ralbetec.jalnoren.account.base.interfaces.ILogoutListener
import com.ralbetec.jalnoren.account.core.base.BaseDialog
import com.ralbetec.jalnoren.account.core.utils.CommonUtil
import com.superdo.magina.autolayout.widget.AutoTextView

class LogoutDialog(context: Context, var listener: ILogoutListener?) : BaseDialog(context),
    View.OnClickListener {
    override fun setContentViewResID(): Int = R.layout.account_dialog_logout

    override fun initViews() {
        findViewById<AutoTextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<AutoTextView>(R.id.tv_confirm).setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // Taps that CommonUtil.isFastDoubleClick reports as too quick are dropped, so a fast
        // double tap on confirm does not start two logouts.
        if (CommonUtil.isFastDoubleClick()) {
            return
        }
        // The clicked view is matched by identity against the views looked up again by id.
        when (v) {
            findViewById<AutoTextView>(R.id.tv_cancel) -> {
                dismiss()
            }

            findViewById<AutoTextView>(R.id.tv_confirm) -> {
                LoginBusiness.logout({
                    listener?.success()
                    dismiss()
                }) {
                    listener?.fail(it)
                    dismiss()
                }
            }
        }
    }

    override fun show() {
        super.show()
        listener?.show()
    }

    override fun dismiss() {
        super.dismiss()
        listener?.dismiss()
    }
}
