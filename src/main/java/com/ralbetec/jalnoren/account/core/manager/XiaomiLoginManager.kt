/*
 * Manager object for the Xiaomi third-party login module, with IThirdAccountModule.NONE as its
 * default.
 */
package com.ralbetec.jalnoren.account.core.manager

import com.ralbetec.jalnoren.account.core.constants.AccountModuleName
import com.ralbetec.jalnoren.account.core.interfaces.IThirdAccountModule

object XiaomiLoginManager :
    ModuleLookupManager<IThirdAccountModule>(AccountModuleName.MODULE_LOGIN_XIAOMI, IThirdAccountModule.NONE)
