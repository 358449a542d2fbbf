/*
 * Runs an in-app purchase of one item behind a parent check and reports the outcome to the game
 * through GameCallbackManager. toPay stores the item, its ident and the limited-free settings in
 * this object's fields, then posts the parent check to the UI thread. A passed check reloads the
 * purchased-goods list and calls checkPay. checkPay asks isNeedPayMerchandise whether the item is
 * already unlocked by a purchase, VIP status or a limited-free rule, and either reports success at
 * once or goes on to payMerchandise. Because this state lives in a singleton, each later step
 * reads whatever the latest toPay call stored.
 */
package com.jalnoren.plugin.account.manager

import android.content.Intent
import android.text.TextUtils
import com.jalnoren.app.App
import com.jalnoren.bean.PurchaseDataBean
import com.jalnoren.listeners.VerifyListener
import com.jalnoren.plugin.account.api.AccountManage
import com.jalnoren.plugin.account.bean.PostSysInAppOrderBean
import com.jalnoren.plugin.account.dialog.CommonSucceedPayDialog
import com.jalnoren.plugins.pao.AccountPao
import com.jalnoren.plugins.pao.PayPao
import com.jalnoren.plugins.pao.VerifyPao
import com.jalnoren.utils.ApkUtil
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.GameCallbackManager
import com.jalnoren.utils.NetUtil
import com.jalnoren.utils.ToastUtil
import com.jalnoren.utils.UIUtil
import com.jalnoren.utils.avoidonresult.AvoidOnResult
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener
import kotlin.annotation.AnnotationRetention
import okhttp3.RequestBody
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Describe: 商品的购买，目前用于相机
 */

object MerchandisePurchaseManager {
    const val TAG = "MerchandisePurchaseManager_TAG"

    /**
     * Item to pay for, set by toPay and read by payMerchandise. While it is null, payMerchandise
     * does nothing after its network check.
     */
    private var mPurchaseDataBean: PurchaseDataBean? = null
    /**
     * Item ident, matched against each sku in the cached purchased list and sent in the order sync
     * for zero-price items.
     */
    private var mIdent: String? = null
    /**
     * Limited-free switch passed to isLimitFree. Null would count as on there, but toPay only
     * stores a non-null value.
     */
    private var isLimitFree: Boolean? = false
    /**
     * One of the UserType codes, chosen by toPay's caller and read by isLimitFree.
     */
    private var userType: String = ""

    /**
     * Called from checkPay once no unlock applies. Zero-price items skip the pay page, and all
     * others open it and turn its result into a game callback.
     */
    private fun payMerchandise() {
        if (!NetUtil.isNetActive()) {
            UIUtil.postTaskSafely {
                ToastUtil.toastShort("网络不可用，请检查网络")
            }
            return
        }
        mPurchaseDataBean?.let {
            // Compared as the exact string "0", so a price such as "0.00" still opens the pay
            // page. With a null ident this branch returns without any game callback.
            if (it.price == "0") {
                BBLogUtil.d(TAG, "商品价格为0元")
                mIdent?.let {
                    syncInAppOrder(arrayListOf(it))
                    callbackPaySucceed()
                }
                return
            }
            val curActy = App.get().mainActivity
            // The result arrives in this callback after the pay page closes, and only REQUEST_PAY
            // results are handled.
            PayPao.toPay(curActy, it, object : AvoidOnResult.Callback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    BBLogUtil.d(TAG, "requestCode: $requestCode resultCode:$resultCode ")
                    when (requestCode) {
                        // 支付页面的请求码
                        PayPao.REQUEST_PAY -> {
                            // Any result code other than paid or failed sends no callback to the
                            // game.
                            when (resultCode) {
                                // 支付成功
                                PayPao.RESULT_PAID -> {
                                    BBLogUtil.d(TAG, "支付成功")
                                    // The success callback waits until the user closes this
                                    // dialog, so the game hears of the purchase only after the
                                    // dialog is gone.
                                    val dialog = CommonSucceedPayDialog(curActy).apply {
                                        setHeadTitle("支付成功")
                                        setHint("您已成功购买${it.productName}")
                                    }
                                    dialog.setOnDismissListener {
                                        callbackPaySucceed()
                                    }
                                    dialog.show();
                                    // Requests the purchased-goods list again with empty
                                    // callbacks, so the flow does not wait for it.
                                    AccountManager.getInAppOrderData().loadVipGoodsList({
                                    }, {
                                    })
                                }
                                // 支付失败
                                PayPao.RESULT_FAILED -> {
                                    BBLogUtil.d(TAG, "支付失败")
                                    callbackPayFail()
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * 判断是否需要支付，不需要直接回调结果
     */
    private fun isNeedPayMerchandise(ident: String?): Boolean {
        // 商品的标识为空，需要支付
        if (TextUtils.isEmpty(ident)) {
            // An empty ident returns true before the cached-list, VIP and limited-free checks run,
            // so such items always go on to payment.
            BBLogUtil.d(TAG, "商品标识为空")
            return true
        }
        // 本地缓存的购买列表，已购买商品直接不走支付
        val loadVipGoodsList = AccountManager.getInAppOrderData().vipGoodsList
        // Checks run in order: cached purchase list, then VIP, then limited-free. The first match
        // returns false and shows its own toast.
        if (loadVipGoodsList != null) {
            for (bean in loadVipGoodsList) {
                if (bean.sku == ident) {
                    toastAlreadyPay()
                    BBLogUtil.d(TAG, "解锁，通过账号已购买列表")
                    return false
                }
            }
        }
        if (AccountPao.isPaid()) {
            toastUnlock()
            BBLogUtil.d(TAG, "解锁，通过vip")
            return false
        }

        // Uses the stored fields from the latest toPay call.
        if (isLimitFree(isLimitFree,userType)){
            BBLogUtil.d(TAG, "解锁，通过限免")
            toastUnlock()
            return false
        }
        return true
    }

    /**
     * 限免适用的用户类型
     * 所有用户是1
     * 已付费用户是2
     * 未付费用户是3
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class UserType {
        companion object {
            const val All = "1"
            const val allreadyPay = "2"
            const val unPay = "3"
        }
    }

    /**
     * The switch counts as on unless it is exactly false, so null also goes on to the user checks.
     * Example: userType "3" (unpaid users) with a logged-in user who has never paid takes the else
     * branch and gives true, while the same user with payVip true gives false.
     */
    fun isLimitFree(isLimitFree: Boolean?, userType: String?): Boolean {
        if (isLimitFree != false) {
            val login = LoginManager.isLogin()
            val payVip = AccountManager.getUserData().isPayVip


            BBLogUtil.d(TAG, "是否限免：「是否登录：${login}, 是否曾经付费过:${payVip}」")
            // Only a logged-in user who has paid lands here. A logged-out user is treated as
            // unpaid even if payVip is true.
            if (login && payVip) {
                when (userType) {
                    UserType.All -> return true
                    UserType.allreadyPay -> return true
                    UserType.unPay -> return false
                }
            } else {
                when (userType) {
                    UserType.All -> return true
                    UserType.allreadyPay -> return false
                    UserType.unPay -> return true
                }
            }
            // Reached when userType matches none of the three codes, including null.
            return false
        }
        return false
    }

    /**
     * Entry point for a purchase. With no network it returns with no toast and no game callback.
     * Otherwise it overwrites any state left by an earlier call before the parent check starts.
     */
    fun toPay(
        purchaseDataBean: PurchaseDataBean,
        ident: String? = "",
        isLimitFree: Boolean = false,
        userType: String
    ) {
        if (!NetUtil.isNetActive()) {
            return
        }
        mPurchaseDataBean = purchaseDataBean
        mIdent = ident
        this.isLimitFree = isLimitFree
        this.userType = userType
        UIUtil.postTaskSafely {
            showParentVerify()
        }
    }

    private fun toastAlreadyPay() {
        UIUtil.postTaskDelay({
            ToastUtil.toastShort("您已购买过该内容")
        }, 1)
    }

    private fun toastUnlock() {
        UIUtil.postTaskDelay({
            ToastUtil.toastShort("已为您解锁该内容")
        }, 1)
    }

    /**
     * Posts the given idents with the app name, the user's phone (empty if null) and the channel.
     * The request runs on the io scheduler and both outcomes are only logged, so a failed sync
     * does not change the success callback that payMerchandise sends.
     */
    private fun syncInAppOrder(goodIdent: ArrayList<String>) {
        val postSysInAppOrderBean = PostSysInAppOrderBean(
            goodIdent,
            ApkUtil.getAppName(),
            AccountManager.getUserData().phone ?: "",
            "2",
            App.get().channel
        )
        val body: RequestBody = NetUtil.createRequestBody(postSysInAppOrderBean)
        AccountManage.get().sysInAppOrder(
            body
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Any?>() {
                override fun onNext(result: Any?) {
                    BBLogUtil.d(TAG, "sysInAppOrder onNext")
                }

                override fun onError(e: Throwable?) {
                    BBLogUtil.d(TAG, "sysInAppOrder onError")
                }

                override fun onCompleted() {
                }
            })
    }

    /**
     * Tells the game the item is available. It is sent both after a payment and when an item is
     * already unlocked.
     */
    internal fun callbackPaySucceed() {
        GameCallbackManager.gameCallback(
            "CAMERA_CALLBACK_PAY_SUCCEED",
            "RESULT",
            ""
        )
    }

    internal fun callbackPayFail() {
        GameCallbackManager.gameCallback(
            "CAMERA_CALLBACK_PAY_FAIL",
            "RESULT",
            ""
        )
    }

    /**
     * Runs after the parent check and after a successful login in showLogin, using the stored
     * ident.
     */
    internal fun checkPay() {
        if (isNeedPayMerchandise(mIdent)) {
            payMerchandise()
        } else {
            callbackPaySucceed()
        }
    }

    /**
     * 显示登录
     */
    internal fun showLogin() {
        // Only a successful login continues to checkPay. Cancel just logs.
        LoginManager.login(App.get().curAct, LoginManager.MEMBER_LOGIN_TYPE, object : ILoginListener() {
            override fun success() {
                BBLogUtil.d(TAG, "login success")
                checkPay()
            }

            override fun cancel() {
                BBLogUtil.d(TAG, "login cancel")
            }

            override fun onStart() {
                BBLogUtil.d(TAG, "login onStart")
            }

            override fun onEnd() {
                BBLogUtil.d(TAG, "login onEnd")
            }
        })
    }

    /**
     * 家长验证
     */
    internal fun showParentVerify() {
        // The purchase flow starts here. A failed check sends no callback to the game.
        VerifyPao.showVerify(
            1,
            10013,
            "内购",
            object : VerifyListener {
                // checkPay runs whether the reload succeeds or fails, so a failed reload falls
                // back to whatever list is already cached.
                override fun verifySuccessful() {
                    // 需要重新加载一次购买解锁信息
                    AccountManager.getInAppOrderData().loadVipGoodsList({
                        checkPay()
                    }, {
                        checkPay()
                    })
                }

                override fun verifyFailure(isLock: Boolean) {
                }
            })
    }
}
