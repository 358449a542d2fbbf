/*
 * Dialog showing only a spinner that the user cannot cancel, so callers must dismiss it on every
 * outcome.
 */
package com.ralbetec.jalnoren.account.core.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * 请求进行中的等待框
 */
class LoadingDialog(context: Context) : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
