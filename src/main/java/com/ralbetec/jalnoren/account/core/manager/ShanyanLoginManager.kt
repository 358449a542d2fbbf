/*
 * Manager object for the one-tap login module, with IShanyanLoginModule.NONE as its default.
 */
package com.ralbetec.jalnoren.account.core.manager

import com.ralbetec.jalnoren.account.core.constants.AccountModuleName
import com.ralbetec.jalnoren.account.core.interfaces.IShanyanLoginModule

object ShanyanLoginManager :
    ModuleLookupManager<IShanyanLoginModule>(AccountModuleName.MODULE_LOGIN_SHANYAN, IShanyanLoginModule.NONE)
