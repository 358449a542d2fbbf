/*
 * Checkout screen opened by PayPao.toPay, with a PurchaseDataBean in EXTRA_PURCHASE. Confirm looks
 * up the pay module under IPaySDKApi.MODULE_NAME and pays with the product's id, name and price.
 * Success finishes with RESULT_PAID; failure shows the message as a toast and finishes with
 * RESULT_FAILED. Cancel and back also finish with RESULT_FAILED, so each way the screen closes
 * itself gives one of those two codes.
 */
package com.jalnoren.plugin.payview.pay;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnoren.bean.PurchaseDataBean;
import com.jalnoren.plugin.paybase.IPaySDKApi;
import com.jalnoren.plugin.payview.R;
import com.jalnoren.plugins.pao.PayPao;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.pay.http.IPayCallback;
import com.ralbetec.jalnoren.pay.http.PayBean;

/**
 * 支付页面：显示商品和价格，通过支付模块支付；结果 1 支付成功，2 失败或取消
 */
public class PayActivity extends Activity {

    public static final String EXTRA_PURCHASE = "purchase";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity_pay);
        // Read once here and captured by the click listeners below.
        PurchaseDataBean bean = (PurchaseDataBean) getIntent().getSerializableExtra(EXTRA_PURCHASE);
        ((TextView) findViewById(R.id.tv_pay_name)).setText(bean.getProductName());
        ((TextView) findViewById(R.id.tv_pay_price)).setText(getString(R.string.pay_price, bean.getPrice()));
        findViewById(R.id.tv_pay_cancel).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_pay_confirm).setOnClickListener(v -> {
            IPaySDKApi payApi = (IPaySDKApi) ModuleManager.getModule(IPaySDKApi.MODULE_NAME);
            payApi.pay(new PayBean(bean.getProductId(), bean.getProductName(), bean.getPrice()), new IPayCallback() {
                @Override
                public void onPaySuccess(PayBean payBean) {
                    setResult(PayPao.RESULT_PAID);
                    finish();
                }

                @Override
                public void onPayFail(PayBean payBean, String msg) {
                    Toast.makeText(PayActivity.this, msg, Toast.LENGTH_SHORT).show();
                    setResult(PayPao.RESULT_FAILED);
                    finish();
                }
            });
        });
    }

    @Override
    public void onBackPressed() {
        // Back counts as a failed payment, so callers see 2 rather than the platform's cancel
        // result.
        setResult(PayPao.RESULT_FAILED);
        finish();
    }
}
