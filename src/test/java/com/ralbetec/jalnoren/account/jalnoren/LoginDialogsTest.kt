/*
 * Runs the login dialogs of styles 1 to 4 against the AccountServer: SMS login, password login,
 * password reset and cancel. start opens a login with a listener that records its callbacks and
 * with analytics tagged "source" plus the style number. The helpers then type into and tap the top
 * form dialog, waiting for toasts or callbacks as the server answers. Each loop iteration logs out
 * at the end, so the next style begins logged out, and each style uses its own phone number.
 */
package com.ralbetec.jalnoren.account.jalnoren

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.ralbetec.android.account.server.AccountServer
import com.ralbetec.android.account.server.TestServer
import com.ralbetec.android.account.server.account
import com.ralbetec.android.account.server.result
import com.ralbetec.android.account.server.tap
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.bean.LoginAnalyticsBean
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener
import com.ralbetec.jalnoren.account.core.dialog.LoadingDialog
import com.ralbetec.jalnoren.account.jalnoren.analysis.LoginAnalytics
import com.ralbetec.jalnoren.account.jalnoren.business.LoginBusiness
import com.ralbetec.jalnoren.account.jalnoren.login.hqy.HqyLoginDialog
import com.ralbetec.jalnoren.account.jalnoren.login.hqy.HqyLoginSmsDialog
import com.ralbetec.jalnoren.account.jalnoren.login.hqymember.HqyMemberForgetPasswordDialog
import com.ralbetec.jalnoren.account.jalnoren.login.hqymember.HqyMemberLoginDialog
import com.ralbetec.jalnoren.account.jalnoren.login.member.MemberLoginDialog
import com.ralbetec.jalnoren.account.jalnoren.login.member.MemberLoginSmsDialog
import com.ralbetec.jalnoren.account.jalnoren.login.normal.ForgetPasswordDialog
import com.ralbetec.jalnoren.account.jalnoren.login.normal.LoginDialog
import com.ralbetec.jalnoren.account.jalnoren.login.normal.LoginSmsDialog
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginDialogsTest {

    private lateinit var server: AccountServer
    private lateinit var activity: Activity
    private val events = mutableListOf<String>()
    /**
     * Records the login lifecycle in order, so tests can compare it with onStart, then success or
     * cancel, then onEnd.
     */
    private val listener = object : ILoginListener() {
        override fun onStart() { events.add("onStart") }
        override fun success() { events.add("success") }
        override fun cancel() { events.add("cancel") }
        override fun onEnd() { events.add("onEnd") }
    }

    /** The SMS and password dialogs of styles 1 to 4. */
    private val smsDialogs = listOf(LoginSmsDialog::class, MemberLoginSmsDialog::class, HqyLoginSmsDialog::class,
        com.ralbetec.jalnoren.account.jalnoren.login.hqymember.HqyMemberLoginSmsDialog::class)
    /**
     * Both lists are indexed by style minus one; for example, style 2 expects the second class in
     * each list.
     */
    private val passwordDialogs = listOf(LoginDialog::class, MemberLoginDialog::class, HqyLoginDialog::class,
        HqyMemberLoginDialog::class)

    @Before
    fun setUp() {
        server = TestServer.start()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommonAccountHelper.init()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun start(style: Int) {
        // Events and toasts are reset at each start, so a toast from the previous style cannot
        // satisfy awaitToast or break the null check.
        events.clear()
        ShadowToast.reset()
        AccountManager.login().setStyle(style).setListener(listener)
            .setAnalytics(LoginAnalyticsBean("source$style", "location")).start(activity)
    }

    /**
     * Returns the last shown dialog that is not a LoadingDialog, so a loading dialog shown during
     * a request does not hide the form being filled in.
     */
    private fun dialog(): Dialog = ShadowDialog.getShownDialogs().last { it !is LoadingDialog }

    private fun type(id: Int, text: String) = dialog().findViewById<EditText>(id).setText(text)

    private fun tap(id: Int) = tap(dialog().findViewById<View>(id))

    /**
     * The privacy-policy checkbox is the first child of its layout. Ticking sets the state
     * directly, without a click.
     */
    private fun agree() {
        (dialog().findViewById<ViewGroup>(R.id.layPrivacyPolicy).getChildAt(0) as CheckBox).isChecked = true
    }

    private fun awaitToast(text: String) = TestServer.await { ShadowToast.getTextOfLatestToast() == text }

    private fun logout() = result<Unit> { done -> LoginBusiness.logout({ done(Unit) }, null) }

    @Test
    fun newPhoneLogsInBySmsCodeInEachStyle() {
        for (style in 1..4) {
            // Each style gets a different number (style 3 uses 13300000003), so each login
            // registers a new phone.
            val phone = "1330000000$style"
            start(style)
            assertEquals(smsDialogs[style - 1], dialog()::class)
            agree()
            type(R.id.et_phone, phone)
            tap(R.id.tv_sendverify)
            TestServer.await { server.lastCode(phone) != null }
            // Once a code has been sent, the send button is disabled.
            assertFalse(dialog().findViewById<TextView>(R.id.tv_sendverify).isEnabled)

            val code = server.lastCode(phone)
            // Picks a code that is sure to be wrong: if the real code is 000000 it types 111111,
            // otherwise 000000. So a real code of 482913 is first tried as 000000.
            type(R.id.et_verify, if (code == "000000") "111111" else "000000")
            tap(R.id.tv_confirm)
            awaitToast("验证码错误")
            type(R.id.et_verify, code)
            tap(R.id.tv_confirm)
            // onEnd is the last callback, so waiting for it covers the whole sequence.
            TestServer.await { events.contains("onEnd") }

            assertEquals(listOf("onStart", "success", "onEnd"), events)
            assertEquals(phone, CommonUserData.phone)
            // Analytics events are recorded as the name, source and location joined by bars; for
            // style 3 the source is source3.
            assertTrue(AnalysisManager.events.contains("${LoginAnalytics.LOGIN_SUCCESS}|source$style|location"))
            assertTrue(AnalysisManager.events.contains("${LoginAnalytics.LOGIN_EXPOSURE}|source$style|location"))
            logout()
        }
    }

    @Test
    fun passwordLoginNeedsTheBoxTickedAndTheRightPassword() {
        for (style in 1..4) {
            val phone = "1320000000$style"
            // account registers the number, gives it the password and logs out, so the dialog
            // starts from a logged-out state.
            server.account(phone, "secret1")
            start(style)
            // The first dialog of each style is the SMS one; this link switches to the password
            // dialog.
            tap(R.id.tv_pwd_login)
            assertEquals(passwordDialogs[style - 1], dialog()::class)

            type(R.id.et_phone, phone)
            type(R.id.et_pwd, "wrong12")
            tap(R.id.tv_confirm)
            // Even with a condition that is already true, await idles the main looper once, so any
            // toast or request the tap started is posted before the checks.
            TestServer.await { true }
            // With the box unticked, confirm shows no toast and the dialog stays open, so no
            // wrong-password answer came back.
            assertNull(ShadowToast.getTextOfLatestToast())
            assertTrue(dialog().isShowing)

            agree()
            tap(R.id.tv_confirm)
            // Once the box is ticked, the wrong password reaches the server, and its refusal
            // appears as a toast.
            awaitToast("账号或密码错误")
            type(R.id.et_pwd, "secret1")
            tap(R.id.tv_confirm)
            TestServer.await { events.contains("onEnd") }
            assertEquals(listOf("onStart", "success", "onEnd"), events)
            logout()
        }
    }

    @Test
    fun forgetPasswordResetsItInEachStyle() {
        for (style in 1..4) {
            val phone = "1310000000$style"
            server.account(phone, "secret1")
            start(style)
            tap(R.id.tv_pwd_login)
            tap(R.id.tv_forget_password)
            // Every style opens a ForgetPasswordDialog, and only style 4 opens the HqyMember
            // subclass of it.
            assertTrue(dialog() is ForgetPasswordDialog)
            assertEquals(style == 4, dialog() is HqyMemberForgetPasswordDialog)

            type(R.id.et_phone, phone)
            // This is the code sent while account() registered the phone. Waiting for a different
            // one makes sure the reset code is used, not the old login code.
            val loginCode = server.lastCode(phone)
            tap(R.id.tv_sendverify)
            TestServer.await { server.lastCode(phone) != loginCode }
            type(R.id.et_verify, server.lastCode(phone))
            type(R.id.et_password, "secret2")
            tap(R.id.tv_confirm)
            awaitToast("密码已重置，请重新登录")

            // After the reset toast, the style's password dialog is on top again, ready for the
            // new password.
            assertEquals(passwordDialogs[style - 1], dialog()::class)
            agree()
            type(R.id.et_phone, phone)
            type(R.id.et_pwd, "secret2")
            tap(R.id.tv_confirm)
            TestServer.await { events.contains("onEnd") }
            assertTrue(CommonUserData.isLogin)
            logout()
        }
    }

    @Test
    fun cancelReportsCancelThenEndAndTheCloseEvent() {
        for (style in 1..4) {
            start(style)
            // Cancel needs no server, so the callbacks are already recorded by the time tap
            // returns.
            tap(R.id.tv_cancel)
            assertEquals(listOf("onStart", "cancel", "onEnd"), events)
            assertFalse(dialog().isShowing)
            assertTrue(AnalysisManager.events.contains("${LoginAnalytics.LOGIN_CLOSE}|source$style|location"))
        }
    }
}
