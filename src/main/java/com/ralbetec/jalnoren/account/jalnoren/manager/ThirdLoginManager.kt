/*
 * Chooses the third-party login module to offer. Huawei is checked first, so it wins when both are
 * available.
 */
package com.ralbetec.jalnoren.account.jalnoren.manager

import com.ralbetec.jalnoren.account.core.interfaces.IThirdAccountModule
import com.ralbetec.jalnoren.account.core.manager.HuaweiLoginManager
import com.ralbetec.jalnoren.account.core.manager.XiaomiLoginManager

/**
 * 当前可用的三方登录：华为优先，其次小米
 */
object ThirdLoginManager {

    fun getThirdAccountModule(): IThirdAccountModule? {
        // Null means no third-party login applies, and callers must handle that.
        return when {
            HuaweiLoginManager.isAvailable() -> HuaweiLoginManager.get()
            XiaomiLoginManager.isAvailable() -> XiaomiLoginManager.get()
            else -> null
        }
    }
}
