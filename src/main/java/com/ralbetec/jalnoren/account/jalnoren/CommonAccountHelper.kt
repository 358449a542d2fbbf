/*
 * Opens the user-agreement and privacy-policy pages through AgreementManager, either as a default
 * title view or as one built with an explicit title and two colors. A page-view event is sent to
 * the analysis manager only when show reports success, and that same result is returned so callers
 * can react when nothing was shown.
 */
package com.ralbetec.jalnoren.account.jalnoren

import android.app.Activity
import android.graphics.Color

import com.ralbetec.jalnoren.account.core.manager.CommonAccountManager
import com.ralbetec.jalnoren.analysis.core.AnalysisManagerImpl
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager

object CommonAccountHelper {

    /**
     * Registers a new CommonAccountModule with CommonAccountManager through injection.
     */
    fun init() {
        CommonAccountManager.injection(CommonAccountModule())
    }

    /**
     * 显示协议PageView
     */
    fun toUserAgreementTitle(activity: Activity?): Boolean {
        // Agreement id 2 is paired here with the "用户协议" event label; a false result from show
        // skips the event and returns false.
        return if (AgreementManager.get().showAgreement(2)
                .asTitleView().show(activity)
        ) {
            AnalysisManagerImpl.getInstance().aiolos().viewActivating("用户协议")
            true
        } else false
    }

    /**
     * Uses agreement id 1 with the "隐私政策页面" label, otherwise the same flow as the user-agreement
     * title method.
     */
    fun toPrivacyAgreementTitle(activity: Activity?): Boolean {
        return if (AgreementManager.get().showAgreement(1)
                .asTitleView().show(activity)
        ) {
            AnalysisManagerImpl.getInstance().aiolos().viewActivating("隐私政策页面")
            true
        } else false
    }

    /**
     * 显示协议会员中心
     */
    fun toUserAgreementMember(activity: Activity?): Boolean {
        // Passes the same id as the default title variant, but with an explicit title, Color.WHITE
        // and a parsed hex color, so only the view's appearance differs.
        return if (AgreementManager.get().showAgreement(2)
                .asTitleView("用户协议", Color.WHITE, Color.parseColor("#FF515F7E"))
                .show(activity)
        ) {
            AnalysisManagerImpl.getInstance().aiolos().viewActivating("用户协议")
            true
        } else false
    }

    fun toPrivacyAgreementMember(activity: Activity?): Boolean {
        return if (AgreementManager.get().showAgreement(1)
                .asTitleView("隐私政策", Color.WHITE, Color.parseColor("#FF515F7E"))
                .show(activity)
        ) {
            AnalysisManagerImpl.getInstance().aiolos().viewActivating("隐私政策页面")
            true
        } else false
    }

}
