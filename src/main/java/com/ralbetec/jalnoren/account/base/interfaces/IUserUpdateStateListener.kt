/*
 * Callback base for reporting an account data refresh. dataUpdate receives the refreshed category
 * and whether it succeeded, and does nothing unless overridden.
 */
package com.ralbetec.jalnoren.account.base.interfaces

import androidx.annotation.IntDef

abstract class IUserUpdateStateListener {

    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(
        Type.AllData,
        Type.UserData,
        Type.BabyData,
        Type.InAppOrderData,
        Type.Config,
    )
    annotation class Type {
        companion object {
            const val AllData = 0
            const val UserData = 1
            const val BabyData = 2
            /**
             * Values do not follow declaration order (InAppOrderData is 4, Config is 3), so
             * compare with the named constants.
             */
            const val InAppOrderData = 4
            const val Config = 3
        }
    }

    open fun dataUpdate(@Type type: Int, success: Boolean) {

    }
}
