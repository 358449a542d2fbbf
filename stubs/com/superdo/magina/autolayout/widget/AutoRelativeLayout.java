/*
 * Stand-in for the outside auto-layout library's widget: the plain Android RelativeLayout.
 */
package com.superdo.magina.autolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
