/*
 * Keeps the VIP goods list in step between the server and local storage under the key
 * VIP_GOODS_LIST. updateVipGoodsList is the entry point. When a user is logged in, it fetches the
 * list through loadVipGoodsList and stores it with saveVipGoodsList; otherwise it clears the
 * stored copy. getVipGoodsList reads back whatever saveVipGoodsList last wrote, with an empty
 * string standing for no list.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository

import com.google.gson.reflect.TypeToken
import com.ralbetec.jalnoren.account.jalnoren.CommonUserData
import com.ralbetec.jalnoren.account.jalnoren.repository.request.PurchasingService
import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.account.base.bean.InAppOrderBean
import com.ralbetec.jalnoren.account.core.utils.SpUtil
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.bbnetwork.BBResponse
import com.ralbetec.jalnoren.bbnetwork.BBResponseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Description: 购买数据仓库（Http + Sp本地化）
 */
object PurchasingRepository {

    /**
     * The callback gets false only when the server answers with a non-success response. A
     * logged-out user counts as a successful update, because clearing the cache finishes at once.
     */
    fun updateVipGoodsList(funUpdateEd: ((Boolean) -> Unit)? = null) {
        if (CommonUserData.isLogin()) {
            loadVipGoodsList(
                { list ->
                    saveVipGoodsList(list)
                    funUpdateEd?.invoke(true)
                },
                {
                    funUpdateEd?.invoke(false)
                }
            )
        } else {
            saveVipGoodsList(null)
            funUpdateEd?.invoke(true)
        }
    }

    fun loadVipGoodsList(
        funSuccess: ((List<InAppOrderBean>?) -> Unit)? = null,
        funFail: (() -> Unit)? = null
    ) {
        // The request is subscribed on the IO scheduler and observed on the Android main thread,
        // so funSuccess and funFail are both invoked on the main thread.
        PurchasingService.Build.getService().getVipGoodsList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BBResponseObserver<BBResponse<List<InAppOrderBean>>>() {
                override fun onSuccess(response: BBResponse<List<InAppOrderBean>>) {
                    if (response.isSuccess()) {
                        funSuccess?.invoke(response.data)
                    } else {
                        funFail?.invoke()
                    }
                }
            })
    }

    fun saveVipGoodsList(list: List<InAppOrderBean?>?) {
        list.let {
            // Null and empty lists are both stored as an empty string, which getVipGoodsList turns
            // back into null.
            if (it == null || it.isEmpty()) {
                SpUtil.getInstance()
                    .putString("VIP_GOODS_LIST", "", true)
            } else {
                SpUtil.getInstance()
                    .putString(
                        "VIP_GOODS_LIST",
                        JsonUtil.toJson(it),
                        true
                    )
            }
        }
        // Listeners are notified after every save, including when the list is cleared.
        AccountCallback.onChangeInAppOrder()
    }

    fun getVipGoodsList(): List<InAppOrderBean>? {
        val listJson = SpUtil.getInstance()
            .getString("VIP_GOODS_LIST", "", true)
        return if (listJson.isNullOrEmpty()) null else {
            // A TypeToken keeps the generic list type for parsing, which a plain class literal
            // would lose to erasure.
            val typeOfT = object : TypeToken<List<InAppOrderBean?>?>() {}.type
            JsonUtil.fromJson(listJson, typeOfT)
        }
    }
}
