/*
 * Stand-in for the outside auto-layout library's widget: the plain Android EditText.
 */
package com.superdo.magina.autolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class AutoEditText extends EditText {

    public AutoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
