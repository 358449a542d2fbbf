/*
 * Payment-success dialog whose layout is set in the constructor, so setHeadTitle and setHint work
 * before show(); the OK button only dismisses it.
 */
package com.jalnoren.plugin.account.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.jalnoren.plugin.account.R;

/**
 * 支付成功的提示
 */
public class CommonSucceedPayDialog extends Dialog {

    public CommonSucceedPayDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.pay_dialog_succeed);
        findViewById(R.id.tv_pay_ok).setOnClickListener(v -> dismiss());
    }

    public void setHeadTitle(String title) {
        ((TextView) findViewById(R.id.tv_pay_title)).setText(title);
    }

    public void setHint(String hint) {
        ((TextView) findViewById(R.id.tv_pay_hint)).setText(hint);
    }
}
