/*
 * Debounces clicks with one timestamp shared by all callers. Every call, rejected or not, restarts
 * the 500 ms window.
 */
package com.ralbetec.jalnoren.account.core.utils

import android.os.SystemClock

object CommonUtil {

    private const val MIN_CLICK_INTERVAL = 500L
    private var lastClickTime = 0L

    /**
     * 距上次点击不足 500 毫秒时为 true
     */
    fun isFastDoubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val isFast = lastClickTime != 0L && now - lastClickTime < MIN_CLICK_INTERVAL
        lastClickTime = now
        return isFast
    }
}
