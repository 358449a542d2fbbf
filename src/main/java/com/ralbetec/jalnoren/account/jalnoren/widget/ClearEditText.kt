/*
 * Shows the platform clear icon as the right compound drawable while the field has focus and text.
 * A touch that ends over the icon clears the text. Both focus and text changes recompute whether
 * the icon shows.
 */
package com.ralbetec.jalnoren.account.jalnoren.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText

/**
 * 有内容且获得焦点时在右侧显示清除按钮，点击清空
 */
class ClearEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {

    /**
     * Bounds must be set because setCompoundDrawables, unlike the intrinsic-bounds variant, draws
     * with the bounds the drawable already has.
     */
    private val clearIcon = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel)!!.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    init {
        setOnFocusChangeListener { _, _ -> updateIcon() }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateIcon()
        })
    }

    private fun updateIcon() {
        setCompoundDrawables(null, null, if (hasFocus() && length() > 0) clearIcon else null, null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Index 2 is the right drawable. The hit area is everything right of width minus
        // totalPaddingRight, which covers the icon and its padding. Returning true skips the
        // normal tap handling.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawables[2] != null &&
            event.x >= width - totalPaddingRight
        ) {
            text = null
            return true
        }
        return super.onTouchEvent(event)
    }
}
