/*
 * Tests the account business layer end to end against a new AccountServer for each test. It covers
 * logins, the data each login refreshes or each logout clears, VIP periods, baby info, rest
 * settings, content checks and phone changes. Every request goes through result or
 * TestServer.await, which pump the main looper until the callback lands, so the steps of a test
 * run in strict order. Server-side state is set with smsLogin, addPurchase, passTime and lastCode.
 * Client state is read back from CommonUserData, CommonMemberData, the repositories and
 * BBAccountCenter.
 */
package com.ralbetec.jalnoren.account.jalnoren

import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.android.account.personalcenter.mvp.persent.ModifyPersonalCenterPresenter
import com.ralbetec.android.account.server.AccountServer
import com.ralbetec.android.account.server.TestServer
import com.ralbetec.android.account.server.result
import com.ralbetec.android.account.server.smsLogin
import com.ralbetec.android.util.GsonUtils
import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.account.base.base.BaseUserData
import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean
import com.ralbetec.jalnoren.account.base.interfaces.IUserUpdateStateListener
import com.ralbetec.jalnoren.account.jalnoren.business.AccountBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.ChangePhoneBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.CheckUserBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.LoginBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.UpdateUserBusiness
import com.ralbetec.jalnoren.account.jalnoren.repository.BabyInfoRepository
import com.ralbetec.jalnoren.account.jalnoren.repository.CommonBabyData
import com.ralbetec.jalnoren.account.jalnoren.repository.CommonMemberData
import com.ralbetec.jalnoren.account.jalnoren.repository.PurchasingRepository
import com.ralbetec.jalnoren.account.jalnoren.repository.RestConfigRepository
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.ModifyCallback
import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountBusinessTest {

    private lateinit var server: AccountServer

    @Before
    fun setUp() {
        // Each test gets a new server, and TestServer.start clears the stored user, so no login
        // carries over from one test to the next.
        server = TestServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Waits for logout's success callback; the failure argument is null.
     */
    private fun logout() = result<Unit> { done -> LoginBusiness.logout({ done(Unit) }, null) }

    @Test
    fun passwordLoginRefreshesVipGoodsRestConfigAndBabyInfo() {
        // The account is registered by SMS first, so that a password can then be set on it while
        // it is logged in.
        server.smsLogin("13700000001")
        result<Unit> { done ->
            ModifyPersonalCenterPresenter(null).setupPassword("secret1", object : ModifyCallback() {
                override fun setupPasswordSuccess() = done(Unit)
            })
        }
        // Waiting for the account's baby list shows the upload reached the account before logout
        // clears it.
        CommonBabyData.updateBabyInfo(BabyInfoBean().apply { name = "Mi"; birthday = 1000; sex = 2 })
        TestServer.await { BBAccountCenter.getDefault().babyInfoList != null }
        // Setting 1 is posted with the update flag raised; the flag dropping back is the sign that
        // the post has finished.
        RestTimeHelper.setTimeSetting("1")
        RestTimeHelper.setUpdateRestConfig(true)
        RestConfigRepository.postRestConfig()
        TestServer.await { !RestTimeHelper.isUpdateRestConfig() }
        // The purchase is added on the server only, so any VIP goods seen after the next login
        // must come from a fresh fetch.
        server.addPurchase("13700000001", "vip_month")
        logout()
        // Logout must have emptied all three caches; otherwise the asserts after the login would
        // prove nothing.
        assertNull(PurchasingRepository.getVipGoodsList())
        assertNull(RestConfigRepository.getRestConfig())
        assertNull(BBAccountCenter.getDefault().babyInfoList)

        val states = mutableListOf<String>()
        val listener = object : AccountCallback.Listener() {
            override fun loginStateChange(isLogin: Boolean, isLoginStatusChange: Boolean) {
                states.add("$isLogin $isLoginStatusChange")
            }
        }
        AccountCallback.addListener(listener)
        // Success yields "ok", the failure callback passes its message straight through, and the
        // third callback yields "limit". This lets the assert below tell the three outcomes apart.
        val message = result<String> { done ->
            LoginBusiness.login("13700000001", "secret1", { done("ok") }, done, { done("limit") })
        }
        AccountCallback.removeListener(listener)

        assertEquals("ok", message)
        // The listener must see exactly one login-state change, reported both as logged in and as
        // a change of state.
        assertEquals(listOf("true true"), states)
        assertTrue(CommonUserData.isLogin)
        assertFalse(CommonUserData.isNotSetPassword)
        assertEquals("vip_month", PurchasingRepository.getVipGoodsList()!![0].sku)
        assertEquals("1", RestConfigRepository.getRestConfig()!!.settingType)
        // The name uploaded before logout comes back as the account's nickName.
        assertEquals("Mi", BBAccountCenter.getDefault().babyInfoList[0].nickName)
    }

    @Test
    fun updateUserInfoReportsFourTypesThenAll() {
        val types = mutableListOf<Int>()
        val listener = object : IUserUpdateStateListener() {
            override fun dataUpdate(type: Int, success: Boolean) {
                // A failed update is stored as the negative of its type; for example, type 3
                // failing appears as -3 and breaks the equality below.
                types.add(if (success) type else -type)
            }
        }
        UpdateUserBusiness.updateUserInfo(listener)
        // While logged out, the four types and the closing 0 are all reported before
        // updateUserInfo returns, in order and all successful.
        assertEquals(listOf(1, 2, 3, 4, 0), types)

        server.smsLogin("13700000002")
        server.addPurchase("13700000002", "vip_month")
        types.clear()
        UpdateUserBusiness.updateUserInfo(listener)
        // While logged in, the updates answer asynchronously, so the test waits for all five
        // reports.
        TestServer.await { types.size == 5 }
        // The four data types may arrive in any order; only the closing 0 is pinned to the last
        // place.
        assertEquals(setOf(1, 2, 3, 4), types.take(4).toSet())
        assertEquals(0, types[4])
        assertEquals("vip_month", PurchasingRepository.getVipGoodsList()!![0].sku)
    }

    @Test
    fun vipPurchaseExtendsTheEntryFromItsEndWhileItRunsElseFromNow() {
        // Thirty days in milliseconds: 30 × 24 × 3600 × 1000 = 2,592,000,000.
        val month = 30L * 24 * 3600 * 1000
        // Both success and failure of loginAuto end the wait; the asserts then read whatever
        // CommonMemberData holds.
        val refresh = { result<Unit> { done -> CheckUserBusiness.loginAuto({ done(Unit) }, { done(Unit) }) } }
        server.smsLogin("13700000006")
        server.addPurchase("13700000006", "vip_month")
        server.addPurchase("13700000006", "vip_month")
        refresh()
        // Two monthly purchases stack: the second starts where the first ends, so the span is 2 ×
        // month = 5,184,000,000 ms.
        assertEquals(2 * month, CommonMemberData.vipEndTime - CommonMemberData.vipStartTime)

        // Moving the server clock three months forward takes it past the end of the two-month
        // entry.
        server.passTime(3 * month)
        refresh()
        assertTrue(CommonMemberData.isMembersOverdue)
        server.addPurchase("13700000006", "vip_month")
        refresh()
        assertTrue(CommonMemberData.isMembers)
        // A purchase made after expiry runs from the present, so the span is one month rather than
        // an extension of the old end.
        assertEquals(month, CommonMemberData.vipEndTime - CommonMemberData.vipStartTime)
    }

    @Test
    fun babyInfoIsKeptLocallyUntilLoginThenWrittenToTheAccount() {
        // While logged out, the baby info is kept only in local storage, and the account list
        // stays null.
        CommonBabyData.updateBabyInfo(BabyInfoBean().apply { name = "Local"; birthday = 5000; sex = 1 })
        assertEquals("Local", BabyInfoRepository.getLocationBabyInfo()!!.name)
        assertNull(BBAccountCenter.getDefault().babyInfoList)

        server.smsLogin("13700000003")
        // Logging in uploads the locally kept baby info asynchronously, hence the wait.
        TestServer.await { BBAccountCenter.getDefault().babyInfoList != null }
        assertEquals("Local", BBAccountCenter.getDefault().babyInfoList[0].nickName)
        assertEquals("Local", CommonBabyData.getBabyInfo()!!.name)
    }

    @Test
    fun submitAccountDataPostsTheLocalRestSettings() {
        server.smsLogin("13700000004")
        RestTimeHelper.setTimeSetting("1")
        RestTimeHelper.setUpdateRestConfig(true)
        // submitAccountData is what posts the rest settings here; the wait below ends once the
        // update flag is cleared.
        AccountBusiness.submitAccountData()
        TestServer.await { !RestTimeHelper.isUpdateRestConfig() }

        // Reads the config back from the server. A failure gives null, which then fails the cast
        // below.
        val config = result<Any?> { done -> RestConfigRepository.loadRestConfig({ done(it) }, { done(null) }) }
        val bean = config as com.ralbetec.jalnoren.account.jalnoren.repository.bean.RestConfigBean
        assertEquals("1", bean.settingType)
        assertEquals("45", bean.timeSetting!!.weekend!!.useTime)
    }

    @Test
    fun contentCheckPassesCleanTextAndRefusesBannedWords() {
        // Empty text passes the check as well.
        assertEquals("ok", result<String> { done -> UpdateUserBusiness.checkContent("", { done("ok") }, done) })
        assertEquals("ok", result<String> { done -> UpdateUserBusiness.checkContent("小宝", { done("ok") }, done) })
        // Text containing a banned word reaches the failure callback, carrying the message shown
        // to the user.
        assertEquals("内容包含敏感词，请修改",
            result<String> { done -> UpdateUserBusiness.checkContent("小笨蛋", { done("ok") }, done) })
    }

    @Test
    fun changePhoneFlowMovesTheAccountToTheNewPhone() {
        server.smsLogin("13700000005")
        assertEquals("请输入正确的手机号",
            result<String> { done -> ChangePhoneBusiness.sendUpdatePhoneCaptcha("123", { done("ok") }, done) })

        result<String> { done -> ChangePhoneBusiness.sendAccountCaptcha({ done("ok") }, done) }
        // The code sent to the current phone also serves as the token that authorises the change.
        val token = server.lastCode("13700000005")
        // Until checkCaptchaNo has verified the token, changeAccountPhone refuses with its own
        // message, even when a token is passed.
        assertEquals("请先验证原手机号", result<String> { done ->
            ChangePhoneBusiness.changeAccountPhone("13600000005", "123456", token, done, done)
        })
        result<String> { done -> ChangePhoneBusiness.checkCaptchaNo(token, { done("ok") }, done) }
        result<String> { done -> ChangePhoneBusiness.sendUpdatePhoneCaptcha("13600000005", { done("ok") }, done) }
        // Success and failure both feed done, so phone holds either the new number or an error
        // message; the assert below tells which.
        val phone = result<String> { done ->
            ChangePhoneBusiness.changeAccountPhone("13600000005", server.lastCode("13600000005"), token, done, done)
        }
        assertEquals("13600000005", phone)
        // Once the change succeeds, the local user data follows the server.
        assertEquals("13600000005", CommonUserData.phone)
    }

    /**
     * Replaces the stored user with account 1 carrying the given VIP entry as JSON; the server is
     * not involved.
     */
    private fun userWithVip(vip: String) {
        BBAccountCenter.getDefault().updateUserInfo(
            GsonUtils.fromJson("{\"accountID\":1,\"vipTypeList\":[$vip]}", UserBean::class.java))
    }

    @Test
    fun vipRulesTellMemberOverdueAndNeither() {
        userWithVip("{\"vipType\":1,\"vipExpiry\":0,\"vipEndTime\":86400000}")
        // vipType 1 with vipExpiry 0 counts as a live membership in both the user data and the
        // member data.
        assertTrue(CommonUserData.isMembers && CommonMemberData.isMembers)
        assertFalse(CommonUserData.isMembersOverdue || CommonMemberData.isMembersOverdue)
        assertTrue(CommonUserData.membersPeriod!!.endsWith("到期"))

        // The same type with vipExpiry 1 is overdue and no longer a membership.
        userWithVip("{\"vipType\":1,\"vipExpiry\":1}")
        assertFalse(CommonUserData.isMembers || CommonMemberData.isMembers)
        assertTrue(CommonUserData.isMembersOverdue && CommonMemberData.isMembersOverdue)

        // vipType 2 counts as neither a member nor overdue.
        userWithVip("{\"vipType\":2,\"vipExpiry\":0}")
        assertFalse(CommonUserData.isMembers || CommonUserData.isMembersOverdue || CommonMemberData.isMembers)

        // With no user at all, every answer falls back: no membership, a null period and an empty
        // login JSON.
        BBAccountCenter.getDefault().updateUserInfo(null)
        assertFalse(CommonUserData.isMembers || CommonMemberData.isMembersOverdue)
        assertNull(CommonUserData.membersPeriod)
        assertEquals("", (CommonUserData as BaseUserData<*>).loginInfoJson)
    }
}
