/*
 * Builds a checkbox and a text line in code. The two agreement names in the text are clickable
 * spans that forward to listeners, which can be set at any time. isAgreed reads the checkbox. The
 * style methods only change the text color.
 */
package com.ralbetec.jalnoren.account.jalnoren.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 同意用户协议和隐私政策的勾选框，两个协议名可点击
 */
public class PrivacyPolicyLayout extends LinearLayout {

    private final CheckBox checkBox;
    private final TextView textView;
    /**
     * Read when a span is tapped, so listeners set after construction work; null makes the tap do
     * nothing.
     */
    private View.OnClickListener privacyAgreementListener;
    private View.OnClickListener userAgreementListener;

    public PrivacyPolicyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout defaults to horizontal, so the checkbox sits left of the text and both are
        // centered vertically.
        setGravity(Gravity.CENTER_VERTICAL);
        checkBox = new CheckBox(context);
        textView = new TextView(context);
        SpannableStringBuilder text = new SpannableStringBuilder("我已阅读并同意");
        append(text, "《用户协议》", v -> {
            if (userAgreementListener != null) userAgreementListener.onClick(v);
        });
        text.append("和");
        append(text, "《隐私政策》", v -> {
            if (privacyAgreementListener != null) privacyAgreementListener.onClick(v);
        });
        textView.setText(text);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        addView(checkBox);
        addView(textView);
    }

    /**
     * Takes the length before appending, so the span covers exactly the new name. With the
     * 7-character prefix, the first 6-character name spans 7 to 13. After the separator at 13, the
     * second name spans 14 to 20. The exclusive flags keep text added at either edge outside the
     * span.
     */
    private static void append(SpannableStringBuilder text, String name, View.OnClickListener listener) {
        int start = text.length();
        text.append(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public boolean isAgreed() {
        return checkBox.isChecked();
    }

    public View.OnClickListener getPrivacyAgreementListener() {
        return privacyAgreementListener;
    }

    public void setPrivacyAgreementListener(View.OnClickListener listener) {
        privacyAgreementListener = listener;
    }

    public View.OnClickListener getUserAgreementListener() {
        return userAgreementListener;
    }

    public void setUserAgreementListener(View.OnClickListener listener) {
        userAgreementListener = listener;
    }

    public void initMemberStyle() {
        // ClickableSpan draws its text in the link color, so only the plain parts of the line take
        // this color.
        textView.setTextColor(Color.parseColor("#8A5A19"));
    }

    public void initHqyStyle() {
        textView.setTextColor(Color.parseColor("#2F6FD6"));
    }

    public void initHqyMemberStyle() {
        textView.setTextColor(Color.parseColor("#B8862E"));
    }
}
