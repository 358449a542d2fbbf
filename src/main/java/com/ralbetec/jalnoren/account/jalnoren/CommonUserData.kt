/*
 * Exposes the signed-in account held by BBAccountCenter's default instance through the
 * BaseUserData contract. Each property reads userBean again on every access, so nothing is cached.
 * A null userBean means logged out, and the properties then fall back to 0, null, false, an empty
 * string or the base class value. Membership values come only from the first entry of vipTypeList,
 * judged by vipType and vipExpiry.
 */
package com.ralbetec.jalnoren.account.jalnoren

import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.android.account.base.bean.VipTypeInfoBean
import com.ralbetec.jalnoren.account.base.base.BaseUserData
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import java.text.SimpleDateFormat
import java.util.Date

object CommonUserData : BaseUserData<UserBean>() {

    /**
     * 获取用户信息
     */
    override val userInfo: UserBean?
        get() {
            return BBAccountCenter.getDefault().userBean
        }
    /**
     * 获取账号 ID
     */
    override val accountId: Long
        get() = userInfo?.accountID ?: 0
    /**
     * 获取账号签名
     */
    override val accountSign: String?
        get() = userInfo?.shareSign
    /**
     * 获取账号签名类型
     */
    override val accountSignType: String?
        get() = userInfo?.shareSignType

    /**
     * 获取账号手机号
     */
    override val phone: String?
        get() = userInfo?.phone
    /**
     * 判断是否已经登录
     */
    override val isLogin: Boolean
        get() = userInfo != null

    /**
     * 是否尚未设置密码
     */
    override val isNotSetPassword: Boolean
        get() {
            // A password counts as set only when isPassword is exactly 1, so a logged-out user
            // also reports true.
            return userInfo?.isPassword != 1
        }
    /**
     * 判断是否是会员
     */
    override val isMembers: Boolean
        get() {
            // Reads the first VIP entry through the private vipTypeInfoBean, so no user or an
            // empty list gives false.
            return vipTypeInfoBean?.let { CommonUserData.isMembers(it) } ?: false
        }
    /**
     * 会员是否过期
     */
    override val isMembersOverdue: Boolean
        get() {
            return vipTypeInfoBean?.let { CommonUserData.isMembersOverdue(it) } ?: false
        }
    /**
     * 用户是否支付过会员
     */
    override val isPayVip: Boolean
        get() {
            return userInfo?.isPayVip == 1
        }

    override val membersPeriod: String?
        get() {
            fun formatTime(format: String, time: Long): String {
                // A new formatter is built on each call and uses the device's default locale and
                // time zone.
                val sdf = SimpleDateFormat(format)
                val date = Date(time)
                return sdf.format(date)
            }
            userInfo?.run {
                // return@run leaves only the run block, so an empty list falls through to
                // super.membersPeriod.
                if (vipTypeList.isNullOrEmpty()) return@run
                val vipTypeInfoBean = vipTypeList!![0]
                // vipEndTime is passed to Date as epoch milliseconds, giving text such as the date
                // followed by 到期.
                return "${formatTime("yyyy-MM-dd", vipTypeInfoBean.vipEndTime)}到期"
            }
            return super.membersPeriod
        }
    /**
     * 获取用户信息的 Json 数据
     */
    override val userInfoJson: String
        get() {
            userInfo?.run {
                return JsonUtil.toJson(this)
            }
            return ""
        }

    override val userInfoForWeb: String
        get() {
            userInfo?.run {
                // A linked map keeps insertion order, so the JSON keys come out in the order
                // written here.
                val map = linkedMapOf<String, String>()
                map["accountID"] = "${this.accountID}"
                map["avatar"] = avatarUrl
                map["nickName"] = nickName
                map["sex"] = "${this.sex}"
                map["phone"] = phone
                map["isCodeCreate"] = "${this.isCodeCreate}"

                val isEmpty = vipTypeList.isNullOrEmpty()
                val vipTypeInfoBean = when (isEmpty) {
                    true -> null
                    else -> vipTypeList!![0]
                }

                val isVip = vipTypeInfoBean?.let { CommonUserData.isMembers(it) } ?: false
                map["isVip"] = if (isVip) "1" else "0"
                // With no VIP entry, isVip and each of these four fields become "0".
                map["vipType"] = "${vipTypeInfoBean?.vipType ?: 0}"
                map["vipExpiry"] = "${vipTypeInfoBean?.vipExpiry ?: 0}"
                map["vipStartTime"] = "${vipTypeInfoBean?.vipStartTime ?: 0}"
                map["vipEndTime"] = "${vipTypeInfoBean?.vipEndTime ?: 0}"
                return JsonUtil.toJson(map)
            }
            return ""
        }

    private val vipTypeInfoBean: VipTypeInfoBean?
        get() {
            userInfo?.run {
                if (vipTypeList.isNullOrEmpty()) return@run
                return vipTypeList!![0]
            }
            return null
        }

    /**
     * 判断是否是会员
     */
    fun isMembers(vipData: VipTypeInfoBean): Boolean {
        // This is the only state counted as a member; vipExpiry 1 is counted as overdue by
        // isMembersOverdue, and any other combination is neither.
        return vipData.vipType == 1 && vipData.vipExpiry == 0
    }

    fun isMembersOverdue(vipData: VipTypeInfoBean): Boolean {
        return vipData.vipType == 1 && vipData.vipExpiry == 1
    }
}
