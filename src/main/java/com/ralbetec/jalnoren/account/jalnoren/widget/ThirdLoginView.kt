/*
 * Stays hidden until a show method sets the provider label and makes it visible. Taps go to the
 * listener passed to setThirdAccountClickListener.
 */
package com.ralbetec.jalnoren.account.jalnoren.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * 三方账号登录入口，调用 show 之前不显示
 */
class ThirdLoginView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    init {
        visibility = GONE
    }

    fun showHuaweiLogin() = show("华为账号登录")

    fun showXiaoMiLogin() = show("小米账号登录")

    private fun show(name: String) {
        text = name
        visibility = VISIBLE
    }

    fun setThirdAccountClickListener(listener: OnClickListener) {
        setOnClickListener(listener)
    }
}
