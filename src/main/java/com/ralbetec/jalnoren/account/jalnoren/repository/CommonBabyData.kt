/*
 * Implements BaseBabyData by forwarding baby info reads and updates to BabyInfoBusiness and
 * content checks to UpdateUserBusiness.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository

import com.ralbetec.jalnoren.account.jalnoren.business.BabyInfoBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.UpdateUserBusiness
import com.ralbetec.jalnoren.account.base.base.BaseBabyData
import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean
import com.ralbetec.jalnoren.base.proxy.JsonUtil

object CommonBabyData : BaseBabyData() {

    /***
     * 获取宝宝信息
     */
    override fun getBabyInfo(): BabyInfoBean? {
        return BabyInfoBusiness.getBabyInfo()
    }

    /***
     * 更改宝宝信息
     */
    override fun updateBabyInfo(babyInfo: BabyInfoBean?) {
        return BabyInfoBusiness.updateBabyInfo(babyInfo)
    }

    /***
     * 获取宝宝信息Json
     */
    override fun getBabyInfoJson(): String {
        // Serializes the bean from getBabyInfo; when that returns null the result is an empty
        // string rather than null, matching the non-null String return type.
        return getBabyInfo()?.run {
            JsonUtil.toJson(this)
        } ?: ""
    }

    /***
     * 检查
     */
    override fun checkContent(
        content: String,
        funSuccess: () -> Unit,
        funFail: (String) -> Unit
    ) {
        return UpdateUserBusiness.checkContent(content, funSuccess, funFail)
    }
}
