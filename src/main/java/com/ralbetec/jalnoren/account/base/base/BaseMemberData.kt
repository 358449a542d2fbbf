/*
 * Describes membership state plus a typed payload from getVipInfo; DEFAULT reports no membership,
 * not overdue, zero start and end times, and a null payload.
 */
package com.ralbetec.jalnoren.account.base.base

/**
 * 会员数据
 */
abstract class BaseMemberData<T> {
    abstract val isMembers: Boolean
    abstract val isMembersOverdue: Boolean
    abstract val vipStartTime: Long
    abstract val vipEndTime: Long

    abstract fun getVipInfo(): T?

    /**
     * 非会员
     */
    object DEFAULT : BaseMemberData<Any>() {
        override val isMembers: Boolean = false
        override val isMembersOverdue: Boolean = false
        override val vipStartTime: Long = 0
        override val vipEndTime: Long = 0

        override fun getVipInfo(): Any? = null
    }
}
