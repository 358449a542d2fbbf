/*
 * Draws a rounded border on a container view for an input field. The border's stroke changes from
 * 1 in the unselected colour to 3 in the selected colour when the field gains focus, and changes
 * back when it loses focus.
 */
package com.ralbetec.jalnoren.account.jalnoren.utils

import android.view.View
import android.widget.EditText
import com.ralbetec.jalnoren.account.jalnoren.R
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder

/**
 * 描述：实现editText里的行为
 * <p>
 */
object EditTextAnimationUtil {


    /**
     * The unfocused border is built up front, so the layout shows a border before any focus change
     * happens.
     */
    fun setBorder(editText: EditText, layout: View) {
        ShapeBuilder
            .create()
            .solid(R.color.account_hqy_member_edittext_border_bg)
            .stroke(1f, R.color.account_hqy_member_edittext_border_un_select)
            .radius(20f)
            .build(layout)
        // Setting this listener replaces any focus listener already on editText. The fill colour
        // and radius 20 are the same in both branches, so only the stroke width and colour change.
        editText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) { //获得焦点，设置选中边框
                    ShapeBuilder
                        .create()
                        .solid(R.color.account_hqy_member_edittext_border_bg)
                        .stroke(3f, R.color.account_hqy_member_edittext_border_selected)
                        .radius(20F)
                        .build(layout)
                } else {
                    //失去焦点，恢复未选中边框
                    ShapeBuilder
                        .create()
                        .solid(R.color.account_hqy_member_edittext_border_bg)
                        .stroke(1f, R.color.account_hqy_member_edittext_border_un_select)
                        .radius(20F)
                        .build(layout)
                }
            }

    }

}
