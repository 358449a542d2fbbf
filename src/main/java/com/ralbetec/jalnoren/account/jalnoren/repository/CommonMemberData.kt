/*
 * Answers membership questions from the first entry in the current user's VIP list. It falls back
 * to false or 0 when there is no user or the list is null or empty.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository

import com.ralbetec.android.account.base.bean.VipTypeInfoBean
import com.ralbetec.jalnoren.account.jalnoren.CommonUserData
import com.ralbetec.jalnoren.account.base.base.BaseMemberData

object CommonMemberData : BaseMemberData<VipTypeInfoBean>() {

    override val isMembers: Boolean
        get() = getVipInfo()?.let {
            isMembers(it)
        } ?: false

    override val isMembersOverdue: Boolean
        get() = getVipInfo()?.let {
            isMembersOverdue(it)
        } ?: false

    override val vipStartTime: Long
        get() {
            return getVipInfo()?.vipStartTime ?: 0L
        }

    override val vipEndTime: Long
        get() {
            return getVipInfo()?.vipEndTime ?: 0L
        }

    override fun getVipInfo(): VipTypeInfoBean? {
        CommonUserData.userInfo?.let {
            if (!it.vipTypeList.isNullOrEmpty()) {
                // Only the first entry counts, and later entries are ignored.
                return it.vipTypeList[0]
            }
        }
        return null
    }

    /**
     * 是否是会员
     *
     * @param vipData VipTypeInfoBean 会员数据
     * @return Boolean 是否是会员 true.会员 false.非会员
     */
    private fun isMembers(vipData: VipTypeInfoBean): Boolean {
        // vipType 1 with vipExpiry 0 is an active member, and vipExpiry 1 is an expired one. So
        // vipType 1 with vipExpiry 2, or any other vipType, makes both checks false.
        return vipData.vipType == 1 && vipData.vipExpiry == 0
    }

    /**
     * 是否是会员已过期
     *
     * @param vipData VipTypeInfoBean 会员数据
     * @return Boolean 是否是会员已过期 true.已过期 false.未过期
     */
    private fun isMembersOverdue(vipData: VipTypeInfoBean): Boolean {
        return vipData.vipType == 1 && vipData.vipExpiry == 1
    }
}
