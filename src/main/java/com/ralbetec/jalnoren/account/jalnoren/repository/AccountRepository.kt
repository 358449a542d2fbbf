/*
 * Keeps the account's user info, user center data, third-party binding info and in-app order list
 * as in-memory fields and persists each as Gson JSON. Every save method first replaces its field,
 * then writes the JSON through DataStorage under that type's own key. Super VIP info has no field;
 * it lives only in SpUtil, where saveSuperVipInfo writes it and getSuperVipInfo parses it back.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralbetec.jalnoren.account.jalnoren.repository.storage.DataStorage
import com.ralbetec.jalnoren.account.base.bean.InAppOrderBean
import com.ralbetec.jalnoren.account.core.bean.jalnoren.ThirdBindInfoBean
import com.ralbetec.jalnoren.account.core.bean.jalnoren.UcenterBean
import com.ralbetec.jalnoren.account.core.bean.jalnoren.UserInfoBean
import com.ralbetec.jalnoren.account.core.bean.jalnoren.VipInfoBean
import com.ralbetec.jalnoren.account.core.utils.SpUtil

object AccountRepository {
    var userInfo: UserInfoBean? = null

    var inAppOrders: List<InAppOrderBean>? = null

    var ucenter: UcenterBean? = null

    var bindInfo: ThirdBindInfoBean? = null

    private const val SUPER_VIP_INFO = "SUPER_VIP_INFO"

    var gson = Gson()

    fun saveUserInfo(data: UserInfoBean?) {
        userInfo = data
        // A null argument clears the field and writes an empty string instead of JSON, the same
        // rule the other three save methods follow.
        val userInfoJson = if (data == null) "" else gson.toJson(data)
        DataStorage.writeData("0001", userInfoJson)
    }

    fun saveUcenter(data: UcenterBean?) {
        ucenter = data
        val ucenterJson = if (data == null) "" else gson.toJson(data)
        DataStorage.writeData("0003", ucenterJson)
    }

    fun saveThirdBind(data: ThirdBindInfoBean?) {
        bindInfo = data
        val bindInfoJson = if (data == null) "" else gson.toJson(data)
        DataStorage.writeData("0004", bindInfoJson)
    }

    fun saveInAppOrder(data: List<InAppOrderBean>?) {
        inAppOrders = data
        val inAppOrdersJson = if (data == null) "" else gson.toJson(data)
        DataStorage.writeData("0005", inAppOrdersJson)
    }

    fun saveSuperVipInfo(data: VipInfoBean?) {
        if (data == null) {
            // Null is stored as an empty string, which getSuperVipInfo reads back as null.
            SpUtil.getInstance().putString(SUPER_VIP_INFO, "", true)
        } else {
            SpUtil.getInstance().putString(
                SUPER_VIP_INFO,
                gson.toJson(data),
                true
            )
        }
    }

    private fun getSuperVipInfo(): VipInfoBean? {
        val string = SpUtil.getInstance().getString(
            SUPER_VIP_INFO,
            "",
            true
        )
        // Both a missing entry and the empty string from a null save skip parsing and return null.
        if (!string.isNullOrEmpty()) {
            return gson.fromJson(string, object : TypeToken<VipInfoBean?>() {}.type)
        }
        return null
    }

    fun initAccountData() {
    }
}
