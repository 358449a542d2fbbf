/*
 * Reads the INDEPENDENT_APP flag from the app's manifest meta-data on every call.
 */
package com.ralbetec.jalnoren.account.jalnoren.manager

import android.content.pm.PackageManager
import com.jalnoren.app.App

/**
 * 独立应用不与其他应用共享登录，由 manifest 的 meta-data INDEPENDENT_APP 指定
 */
object IndependentAppManager {

    fun isIndependent(): Boolean {
        val app = App.get()
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        // No meta-data bundle, or no such key, gives false.
        return info.metaData?.getBoolean("INDEPENDENT_APP") ?: false
    }
}
