/*
 * Singleton entry point for opening AgreementActivity. showAgreement returns a builder holding an
 * intent with the type; the caller may add a custom title bar before show starts the activity.
 */
package com.ralbetec.jalnoren.baseservice.impl

import android.app.Activity
import android.content.Intent

/**
 * 打开用户协议（2）和隐私政策（1）页面
 */
class AgreementManager private constructor() {

    companion object {
        private val instance = AgreementManager()

        @JvmStatic
        fun get() = instance
    }

    fun showAgreement(type: Int) = Agreement(type)

    class Agreement(private val type: Int) {
        private val intent = Intent().putExtra(AgreementActivity.EXTRA_TYPE, type)

        /**
         * 默认标题栏
         */
        fun asTitleView() = this

        fun asTitleView(title: String, titleColor: Int, barColor: Int) = apply {
            intent.putExtra(AgreementActivity.EXTRA_TITLE, title)
                .putExtra(AgreementActivity.EXTRA_TITLE_COLOR, titleColor)
                .putExtra(AgreementActivity.EXTRA_BAR_COLOR, barColor)
        }

        /**
         * @return 是否打开了页面
         */
        fun show(activity: Activity?): Boolean {
            // With no activity nothing starts and false is returned; repeated calls reuse the same
            // intent.
            if (activity == null) return false
            activity.startActivity(intent.setClass(activity, AgreementActivity::class.java))
            return true
        }
    }
}
