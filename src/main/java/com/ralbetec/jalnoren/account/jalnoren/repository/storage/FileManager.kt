/*
 * Whole-file text helpers over java.io.File, using Kotlin's default UTF-8.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.storage

import java.io.File

/**
 * 文件读写
 */
object FileManager {

    fun readSpecifiedFileData(path: String): String? {
        val file = File(path)
        // A missing file reads as null instead of throwing.
        return if (file.exists()) file.readText() else null
    }

    fun deleteFile(path: String) {
        File(path).delete()
    }

    fun writeDataToSpecifiedFile(path: String, data: String) {
        val file = File(path)
        // Creates the parent directories first so a write to a new path can succeed.
        file.parentFile?.mkdirs()
        file.writeText(data)
    }
}
