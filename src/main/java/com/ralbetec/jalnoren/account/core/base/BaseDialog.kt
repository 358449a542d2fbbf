/*
 * Base for the account dialogs, using a full-screen translucent theme with no title. Subclasses
 * supply a layout id and wire their views, and onCreate loads the layout before initViews so that
 * findViewById works there.
 */
package com.ralbetec.jalnoren.account.core.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Toast

/**
 * 账号弹窗的基类：创建时加载 setContentViewResID 的布局，然后 initViews
 */
abstract class BaseDialog(context: Context) : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {

    abstract fun setContentViewResID(): Int

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setContentViewResID())
        initViews()
    }

    protected fun showToast(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
