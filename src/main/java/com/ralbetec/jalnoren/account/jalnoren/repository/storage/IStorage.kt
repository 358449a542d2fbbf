/*
 * Key-value backend contract; DataStorage skips backends whose isEnable is false.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.storage

/**
 * 键值存储
 */
interface IStorage {
    val isEnable: Boolean

    fun initData()

    fun readData(key: String): String?

    fun writeData(key: String, value: String)
}
