/*
 * Keeps a string key-value map in memory and mirrors it to a single file on external storage,
 * stored as Base64 of the map's Gson JSON. initData must run first: it reads and decodes the file,
 * and on any failure it deletes the file and starts from an empty map. writeData updates the map
 * and then rewrites the whole file, while readData serves from memory only.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.storage

import android.os.Environment
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralbetec.jalnoren.account.jalnoren.CommonAccountConfig
import com.ralbetec.jalnoren.account.jalnoren.manager.IndependentAppManager

/**
 * 描述：以 Base64 编码的 JSON 文件保存键值数据
 * <p>
 */
class Base64Storage : IStorage {
    companion object {
        const val TAG = "Base64Storage"
    }

    private val totalDir = Environment.getExternalStorageDirectory().path + "/com.ralbetec.jalnoren/keyChain/"
    private val fileName = "aif"

    private var data: MutableMap<String, String>? = null

    override fun initData() {
        try {
            val readSpecifiedFileData = FileManager.readSpecifiedFileData("$totalDir$fileName")
            val type = (object : TypeToken<MutableMap<String, String>>() {}).type
            data = Gson().fromJson(
                String(
                    Base64.decode(
                        readSpecifiedFileData,
                        Base64.DEFAULT
                    )
                ), type
            )
        } catch (e: Exception) {
            // A file that cannot be read, decoded or parsed is removed, so the next write starts
            // from a fresh file.
            FileManager.deleteFile("$totalDir$fileName")
        }
        if (data == null) {
            data = mutableMapOf()
        }
    }

    override fun readData(key: String): String? {
        // Before initData has run, every key reads as an empty string; afterwards a missing key
        // reads as null.
        val data = this.data ?: return ""
        return data[key]
    }

    /**
     * Enabled only when SD card writing is configured and the app is not in independent mode.
     */
    override val isEnable: Boolean
        get() = CommonAccountConfig.writeSDCard && !IndependentAppManager.isIndependent()

    override fun writeData(key: String, value: String) {
        // Writes made before initData are dropped, because data is still null.
        data?.let {
            it[key] = value
            try {
                val json = Gson().toJson(data)
                val encodeToString = Base64.encodeToString(json.toByteArray(), Base64.DEFAULT)
                FileManager.writeDataToSpecifiedFile("$totalDir${fileName}", encodeToString)
            } catch (e: Exception) {
            }
        }
    }
}
