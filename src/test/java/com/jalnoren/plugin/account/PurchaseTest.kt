/*
 * Robolectric tests of the purchase flow: MerchandisePurchaseManager.toPay asks for parental
 * verification, then either unlocks at once (already bought, member, limit-free or free item) or
 * opens the pay page, and the outcome reaches the game as a queued pay-succeed or pay-fail result.
 * Each test gets a fresh server and makes a bare activity the app's main activity, which is where
 * the verification and pay-page requests are captured. Logins, purchases and elapsed time are
 * arranged on the server, and CheckUserBusiness.loginAuto then refreshes the local account so the
 * change is seen. Background work is waited for with TestServer.await, and main-thread tasks run
 * when the looper is idled.
 */
package com.jalnoren.plugin.account

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalnoren.app.App
import com.jalnoren.bean.PurchaseDataBean
import com.jalnoren.plugin.account.api.PurchasingService
import com.jalnoren.plugin.account.dialog.CommonSucceedPayDialog
import com.jalnoren.plugin.account.manager.MerchandisePurchaseManager
import com.jalnoren.plugin.paybase.IPaySDKApi
import com.jalnoren.plugin.payview.coupon.list.CouponFragment
import com.jalnoren.plugin.payview.coupon.pay.PayCouponViewModel
import com.jalnoren.plugin.payview.pay.PayActivity
import com.jalnoren.plugins.pao.VerifyActivity
import com.jalnoren.utils.GameCallbackManager
import com.ralbetec.android.account.server.AccountServer
import com.ralbetec.android.account.server.TestServer
import com.ralbetec.android.account.server.result
import com.ralbetec.android.account.server.smsLogin
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.jalnoren.CommonAccountHelper
import com.ralbetec.jalnoren.account.jalnoren.CommonAccountImpl
import com.ralbetec.jalnoren.account.jalnoren.business.CheckUserBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.LoginBusiness
import com.ralbetec.jalnoren.base.ModuleManager
import com.ralbetec.jalnoren.magichouse.MagicHouseActivity
import com.ralbetec.jalnoren.pay.http.JalnoRenPayHttpApi
import com.ralbetec.jalnoren.utils.RxBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    /**
     * Both are replaced in every setUp, and tearDown stops the server.
     */
    private lateinit var server: AccountServer
    private lateinit var home: Activity

    @Before
    fun setUp() {
        server = TestServer.start()
        CommonAccountHelper.init()
        home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // buy and payOnThePayPage read the started requests from home, so home has to be the main
        // activity before any purchase.
        App.get().mainActivity = home
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun toast(): String? {
        // Runs the main-thread tasks due within 10 ms, so a posted toast is shown before it is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * True when a pay-succeed result is queued for the game under this key; failed() checks the
     * pay-fail key the same way.
     */
    private fun paid() = GameCallbackManager.pollResult("CAMERA_CALLBACK_PAY_SUCCEED", "RESULT") != null

    private fun failed() = GameCallbackManager.pollResult("CAMERA_CALLBACK_PAY_FAIL", "RESULT") != null

    /** Buys after the parental verification, answered right. */
    private fun buy(sku: String, price: String, isLimitFree: Boolean = false, userType: String = "1") {
        // The item name is built from the sku, while isLimitFree and userType choose the
        // free-unlock rule tested in limitFreeDependsOnTheUserType.
        MerchandisePurchaseManager.toPay(PurchaseDataBean(sku, "商品$sku", price), sku, isLimitFree, userType)
        // Idles so that any work toPay posted to the main thread runs before the verification
        // request is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Verification is answered correctly: the answer field is child 2 of the form and the
        // confirm button child 3.
        val verify = Robolectric.buildActivity(VerifyActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        val form = verify.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup
        (form.getChildAt(2) as android.widget.EditText).setText(verify.answer.toString())
        form.getChildAt(3).performClick()
    }

    @Test
    fun boughtGoodsAndVipUnlockWithoutPaying() {
        // An item the user already owns unlocks without the pay page and shows the
        // already-purchased toast.
        server.smsLogin("13000000001")
        server.addPurchase("13000000001", "camera_magic")
        buy("camera_magic", "6")
        TestServer.await { paid() }
        assertEquals("您已购买过该内容", toast())

        server.addPurchase("13000000001", "vip_month")
        // The membership counts only after loginAuto has refreshed the local user; both callbacks
        // end the wait, so the test goes on even if the refresh fails.
        result<Unit> { done -> CheckUserBusiness.loginAuto({ done(Unit) }, { done(Unit) }) }
        // camera_other was never bought, yet a member gets it unlocked and sees the unlock toast.
        buy("camera_other", "6")
        TestServer.await { paid() }
        assertEquals("已为您解锁该内容", toast())
    }

    @Test
    fun anExpiredMemberGoesToThePayPage() {
        server.smsLogin("13000000006")
        server.addPurchase("13000000006", "vip_month")
        // Moves server time forward 31 days (31 × 24 × 3600 × 1000 = 2,678,400,000 ms), so after
        // the refresh the month membership counts as expired.
        server.passTime(31L * 24 * 3600 * 1000)
        result<Unit> { done -> CheckUserBusiness.loginAuto({ done(Unit) }, { done(Unit) }) }
        buy("camera_other", "6")
        // Without a paid mark the pay page ends with result code 2, and a fail result is queued
        // for the game.
        assertEquals(2, payOnThePayPage())
        assertTrue(failed())
    }

    @Test
    fun limitFreeDependsOnTheUserType() {
        // Logged out: true for user type 1, and for type 3 even when the flag is null; false for
        // type 2, for a false flag and for the unknown type 9.
        assertTrue(MerchandisePurchaseManager.isLimitFree(true, "1"))
        assertFalse(MerchandisePurchaseManager.isLimitFree(true, "2"))
        assertTrue(MerchandisePurchaseManager.isLimitFree(null, "3"))
        assertFalse(MerchandisePurchaseManager.isLimitFree(false, "1"))
        assertFalse(MerchandisePurchaseManager.isLimitFree(true, "9"))

        server.smsLogin("13000000002")
        server.addPurchase("13000000002", "vip_month")
        result<Unit> { done -> CheckUserBusiness.loginAuto({ done(Unit) }, { done(Unit) }) }
        // Once the user is a member the outcome reverses: type 2 becomes limit-free and type 3 no
        // longer is.
        assertTrue(MerchandisePurchaseManager.isLimitFree(true, "2"))
        assertFalse(MerchandisePurchaseManager.isLimitFree(true, "3"))

        // After logout, a limit-free purchase for type 3 is paid right after verification, with no
        // pay page.
        result<Unit> { done -> LoginBusiness.logout({ done(Unit) }, null) }
        buy("camera_magic", "6", true, "3")
        TestServer.await { paid() }
    }

    @Test
    fun freeItemSyncsTheOrder() {
        server.smsLogin("13000000003")
        // A price of "0" completes without the pay page, and the order then shows in the goods
        // list.
        buy("camera_free", "0")
        TestServer.await { paid() }
        TestServer.await {
            // The list is reloaded inside the wait, so each poll sees fresh data rather than the
            // list loaded before the order was synced.
            AccountManager.getInAppOrderData().loadVipGoodsList({}, {})
            shadowOf(Looper.getMainLooper()).idle()
            AccountManager.getInAppOrderData().vipGoodsList?.any { it.sku == "camera_free" } == true
        }
    }

    /**
     * Waits for the pay-page request, checks that it targets PayActivity, runs the page and
     * presses confirm, then hands the page's result code back to home as a caller would receive
     * it, and returns that code.
     */
    private fun payOnThePayPage(): Int {
        TestServer.await { shadowOf(home).peekNextStartedActivityForResult() != null }
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(PayActivity::class.java.name, request.intent.component!!.className)
        val page = Robolectric.buildActivity(PayActivity::class.java, request.intent).setup().get()
        page.findViewById<View>(R.id.tv_pay_confirm).performClick()
        // Confirm is handled asynchronously, so the result code is read only once the page is
        // finishing.
        TestServer.await { page.isFinishing }
        shadowOf(home).receiveResult(request.intent, shadowOf(page).resultCode, null)
        return shadowOf(page).resultCode
    }

    @Test
    fun pricedItemGoesThroughThePayPage() {
        server.smsLogin("13000000004")
        buy("camera_magic", "6")
        assertEquals(2, payOnThePayPage())
        assertTrue(failed())
        assertFalse(paid())

        // The mark is set again before each paid attempt below.
        JalnoRenPayHttpApi.markNextPaymentPaid()
        buy("camera_magic", "6")
        assertEquals(1, payOnThePayPage())
        // On success the dialog opens first, and the game learns of the payment only once the
        // dialog is dismissed.
        val dialog = ShadowDialog.getLatestDialog() as CommonSucceedPayDialog
        assertFalse(paid())
        dialog.dismiss()
        TestServer.await { paid() }
        TestServer.await { AccountManager.getInAppOrderData().vipGoodsList?.any { it.sku == "camera_magic" } == true }

        // another account pays after a logout: the order is its own
        result<Unit> { done -> LoginBusiness.logout({ done(Unit) }, null) }
        server.smsLogin("13000000007")
        // A second account buying the same sku still goes through the pay page rather than the
        // already-bought unlock, and the synced order then shows for this account.
        JalnoRenPayHttpApi.markNextPaymentPaid()
        buy("camera_magic", "6")
        assertEquals(1, payOnThePayPage())
        (ShadowDialog.getLatestDialog() as CommonSucceedPayDialog).dismiss()
        TestServer.await { paid() }
        TestServer.await { AccountManager.getInAppOrderData().vipGoodsList?.any { it.sku == "camera_magic" } == true }
    }

    @Test
    fun homePageTellsThePayModuleItsCreateDestroyAndExit() {
        (ModuleManager.getModule(IPaySDKApi.MODULE_NAME) as IPaySDKApi).getPayChannel(false) {}
        // The pay channel is requested first; the pay module's log tag then records the calls made
        // while the home page is created and destroyed.
        val homePage = Robolectric.buildActivity(MagicHouseActivity::class.java).setup()
        assertTrue(ShadowLog.getLogsForTag("PayStandIn").any { it.msg == "manualConfirmQrcode" })
        // Back on the home page is expected to clear the pay config, and destroy to reach the
        // module's destroy.
        homePage.get().onBackPressed()
        assertNull(JalnoRenPayHttpApi.getPayConfig())
        homePage.destroy()
        assertTrue(ShadowLog.getLogsForTag("PayStandIn").any { it.msg == "destroy" })
    }

    @Test
    fun withoutNetworkNothingHappens() {
        val connectivity = App.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, toPay is expected to do nothing: no verification request and no
        // pay result of either kind.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        MerchandisePurchaseManager.toPay(PurchaseDataBean("camera_magic", "贴纸", "6"), "camera_magic", false, "1")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(home).nextStartedActivityForResult)
        assertFalse(paid() || failed())
    }

    @Test
    fun couponListShowsATabsCouponsAndReloadsOnItsTag() {
        server.smsLogin("13000000005")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = CouponFragment()
        // commitNow attaches the fragment synchronously, so its view exists for the lookups below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val empty = page.requireView().findViewById<View>(R.id.llEmpty)
        // A user with no coupons sees the empty view.
        TestServer.await { empty.visibility == View.VISIBLE }

        result<Unit> { done -> CommonAccountImpl.loadGainCoupon({ done(Unit) }, { done(Unit) }) }
        // After the coupon is gained, posting on the fragment's RX_TAG starts the reload that the
        // list then shows.
        RxBus.get().post(CouponFragment.RX_TAG, true)
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv)
        TestServer.await { list.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, empty.visibility)

        // The pay-page view model loads coupons on its own path; onCreate is called before
        // loadData.
        val model = PayCouponViewModel(App.get())
        model.onCreate()
        model.loadData()
        TestServer.await { model.couponList.value != null }
        assertEquals("新人优惠券", model.couponList.value!![0].name)
    }

    @Test
    fun goodsRequestListsTheGoodsOnSale() {
        // toBlocking().first() waits for the single response, so the sku list is read
        // synchronously.
        val goods = PurchasingService.Build.getService().skuDetail.toBlocking().first().data
        assertTrue(goods.any { it.sku == "camera_magic" && it.price == "6" })
    }
}
