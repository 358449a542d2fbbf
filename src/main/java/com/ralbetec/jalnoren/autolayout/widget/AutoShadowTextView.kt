/*
 * Gives the text a fixed soft shadow at construction: blur radius 2, offset 2 downward, in
 * semi-transparent black.
 */
package com.ralbetec.jalnoren.autolayout.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView

/**
 * 带文字阴影的 TextView
 */
class AutoShadowTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    init {
        setShadowLayer(2f, 0f, 2f, Color.parseColor("#66000000"))
    }
}
