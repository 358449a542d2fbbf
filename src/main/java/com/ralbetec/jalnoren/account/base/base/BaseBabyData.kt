/*
 * Defines how baby info is read, stored, serialized to JSON and checked for content. DEFAULT is
 * the fallback, which stores nothing and returns null or an empty string.
 */
package com.ralbetec.jalnoren.account.base.base

import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean

/**
 * 宝宝数据
 */
abstract class BaseBabyData {

    abstract fun getBabyInfo(): BabyInfoBean?

    abstract fun updateBabyInfo(babyInfo: BabyInfoBean?)

    /**
     * 没有宝宝信息时为空字符串
     */
    abstract fun getBabyInfoJson(): String

    /**
     * 检查内容（如昵称）是否合规
     */
    abstract fun checkContent(content: String, funSuccess: () -> Unit, funFail: (String) -> Unit)

    /**
     * 没有宝宝信息，不保存也不检查
     */
    object DEFAULT : BaseBabyData() {
        override fun getBabyInfo(): BabyInfoBean? = null

        override fun updateBabyInfo(babyInfo: BabyInfoBean?) {
        }

        override fun getBabyInfoJson(): String = ""

        // DEFAULT calls neither funSuccess nor funFail, so a caller waiting on either one never
        // gets an answer.
        override fun checkContent(content: String, funSuccess: () -> Unit, funFail: (String) -> Unit) {
        }
    }
}
