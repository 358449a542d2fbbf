/*
 * Broadcasts fold changes to registered callbacks. The copy-on-write list lets callbacks be added
 * while a broadcast is running, and adding the same callback twice makes it fire twice.
 */
package com.ralbetec.jalnoren.account.core.manager

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 折叠屏切换的通知
 */
object ScreenFoldManager {

    private val listeners = CopyOnWriteArrayList<(isChangeToPad: Boolean) -> Unit>()

    @JvmStatic
    fun addFoldChangeListener(listener: (isChangeToPad: Boolean) -> Unit) {
        listeners.add(listener)
    }

    @JvmStatic
    fun forEachFoldChage(isChangeToPad: Boolean) {
        listeners.forEach { it(isChangeToPad) }
    }
}
