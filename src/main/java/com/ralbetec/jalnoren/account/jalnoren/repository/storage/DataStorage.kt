/*
 * Spreads reads and writes over the enabled IStorage list, which here holds only Base64Storage.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.storage

/**
 * 可用存储的统一入口：读取第一个非空值，写入全部；第一次使用时初始化
 */
object DataStorage {

    private val storages: List<IStorage> = listOf(Base64Storage())
    private var isInit = false

    fun initData() {
        storages.filter { it.isEnable }.forEach { it.initData() }
        isInit = true
    }

    fun readData(key: String): String? {
        if (!isInit) initData()
        // An empty string counts as missing, so the next storage's value is used. map runs before
        // firstOrNull, so every enabled storage is read.
        return storages.filter { it.isEnable }.map { it.readData(key) }.firstOrNull { !it.isNullOrEmpty() }
    }

    fun writeData(key: String, value: String) {
        if (!isInit) initData()
        storages.filter { it.isEnable }.forEach { it.writeData(key, value) }
    }
}
