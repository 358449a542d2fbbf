/*
 * Stores one baby profile as JSON in SpUtil under account_babyinfo_data and reads it back, and
 * separately fetches the first baby from BBAccountCenter. The BabyInfo overload copies nickName,
 * birthday and sex into a BabyInfoBean and delegates to the bean overload, so both write the same
 * entry.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository

import android.text.TextUtils
import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.android.account.base.bean.BabyInfo
import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean
import com.ralbetec.jalnoren.account.core.utils.SpUtil
import com.ralbetec.jalnoren.base.proxy.JsonUtil

object BabyInfoRepository {

    fun saveLocationBabyInfo(babyInfo: BabyInfo?) {
        // Null input returns without writing, so a previously saved profile is left in place.
        if (babyInfo == null) return
        val bean = BabyInfoBean()
        bean.name = babyInfo.nickName
        bean.birthday = babyInfo.birthday
        bean.sex = babyInfo.sex
        saveLocationBabyInfo(bean)
    }

    fun saveLocationBabyInfo(babyInfoBean: BabyInfoBean?) {
        if (babyInfoBean == null) return
        SpUtil.getInstance()
            .putString("account_babyinfo_data", JsonUtil.toJson(babyInfoBean), true)
    }

    fun getLocationBabyInfo(): BabyInfoBean? {
        val json =
            SpUtil.getInstance().getString("account_babyinfo_data", "", true)
        if (!TextUtils.isEmpty(json)) {
            return JsonUtil.fromJson(json, BabyInfoBean::class.java)
        }
        return null
    }

    fun getAccountCenterBabyInfo(): BabyInfo? {
        val accountCenterInstance = BBAccountCenter.getDefault()
        val babyInfoList = accountCenterInstance.babyInfoList
        // Only the first entry is returned; a null or empty list gives null.
        if (babyInfoList != null && babyInfoList.size > 0) {
            return babyInfoList[0]
        }
        return null
    }
}
