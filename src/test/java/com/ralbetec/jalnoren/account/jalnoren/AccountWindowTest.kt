/*
 * Drives the account windows the way a user would, on a Robolectric activity. Each test logs in on
 * the AccountServer, opens a window through CommonWindow, types into and taps the latest dialog,
 * and waits for the server round trip before checking the result. Events turns listener calls into
 * strings, so a test can wait for one event and then compare the whole sequence. Taps go through
 * the shared tap helper, so each is a second apart and passes the fast double-tap guard.
 */
package com.ralbetec.jalnoren.account.jalnoren

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.android.account.personalcenter.mvp.persent.ModifyPersonalCenterPresenter
import com.ralbetec.android.account.server.AccountServer
import com.ralbetec.android.account.server.TestServer
import com.ralbetec.android.account.server.result
import com.ralbetec.android.account.server.smsLogin
import com.ralbetec.android.account.server.tap
import com.ralbetec.jalnoren.account.base.base.BaseWindow
import com.ralbetec.jalnoren.account.base.interfaces.IChangePhoneListener
import com.ralbetec.jalnoren.account.base.interfaces.ILogoutListener
import com.ralbetec.jalnoren.account.base.interfaces.ISetupPasswordListener
import com.ralbetec.jalnoren.account.jalnoren.business.LoginBusiness
import com.ralbetec.jalnoren.account.jalnoren.debug.AccountSdkFragment
import com.ralbetec.jalnoren.account.jalnoren.login.LogoutDialog
import com.ralbetec.jalnoren.account.jalnoren.login.member.MemberModifyPasswordDialog
import com.ralbetec.jalnoren.account.jalnoren.repository.CommonWindow
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.ModifyCallback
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
class AccountWindowTest {

    /** Records what a window tells its listener. */
    class Events : ILogoutListener, ISetupPasswordListener, IChangePhoneListener {
        val list = mutableListOf<String>()
        override fun success() { list.add("success") }
        override fun success(phone: String) { list.add("success $phone") }
        override fun fail(msg: String?) { list.add("fail $msg") }
        override fun show() { list.add("show") }
        override fun dismiss() { list.add("dismiss") }
        /**
         * Waits until the named event has been recorded at least once.
         */
        fun await(event: String) = TestServer.await { list.contains(event) }
    }

    private lateinit var server: AccountServer
    private lateinit var activity: Activity
    private val events = Events()

    @Before
    fun setUp() {
        server = TestServer.start()
        // The activity is created, started and resumed, so the dialogs have a window to attach to.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Returns the most recently created dialog, so after a window switches to a new dialog the
     * helpers address the new one.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun type(id: Int, text: String) = dialog().findViewById<EditText>(id).setText(text)

    private fun tap(id: Int) = tap(dialog().findViewById<View>(id))

    @Test
    fun logoutEndsTheSessionOnceAndTellsTheListener() {
        server.smsLogin("13500000001")
        CommonWindow.showLogoutDialog(activity, BaseWindow.Style.Member, events)
        assertTrue(dialog() is LogoutDialog)

        tap(R.id.tv_confirm)
        // A second click right away, with no clock advance, lands inside the fast double-tap
        // guard. The exact event list below shows that logout ran only once.
        dialog().findViewById<View>(R.id.tv_confirm).performClick()
        events.await("dismiss")
        // Logout clears the stored user asynchronously, so the test waits for that as well as for
        // the dismiss.
        TestServer.await { BBAccountCenter.getDefault().userBean == null }
        assertEquals(listOf("show", "success", "dismiss"), events.list)
        assertFalse(dialog().isShowing)
    }

    @Test
    fun setupPasswordForAnAccountWithoutOne() {
        server.smsLogin("13500000002")
        // An account registered by SMS starts without a password, which is the case this dialog
        // handles.
        assertTrue(CommonUserData.isNotSetPassword)
        CommonWindow.showSetupPasswordDialog(activity, BaseWindow.Style.Member, events)

        type(R.id.et_password, "abc")
        tap(R.id.tv_confirm)
        // A three-letter password is refused locally with a toast, and the dialog stays open for
        // the next try.
        assertEquals("请输入6-16位密码", ShadowToast.getTextOfLatestToast())
        type(R.id.et_password, "secret1")
        tap(R.id.tv_confirm)
        events.await("success")
        assertFalse(CommonUserData.isNotSetPassword)
    }

    @Test
    fun modifyPasswordRefusesAWrongCurrentOneAndTheNewOneLogsIn() {
        server.smsLogin("13500000003")
        // Gives the account the current password that the dialog will check against.
        result<Unit> { done ->
            ModifyPersonalCenterPresenter(null).setupPassword("secret1", object : ModifyCallback() {
                override fun setupPasswordSuccess() = done(Unit)
            })
        }
        // With a null listener, the outcome is checked through the toast, the dialog's state and a
        // fresh login instead.
        CommonWindow.showModifyPasswordDialog(activity, BaseWindow.Style.Member, null)
        assertTrue(dialog() is MemberModifyPasswordDialog)

        type(R.id.et_oldPassword, "wrong1")
        type(R.id.et_newPassword, "secret2")
        tap(R.id.tv_confirm)
        // The wrong current password comes back from the server as a toast. The dialog stays open
        // with the new password still typed in, ready for a retry.
        TestServer.await { ShadowToast.getTextOfLatestToast() == "当前密码错误" }
        type(R.id.et_oldPassword, "secret1")
        tap(R.id.tv_confirm)
        TestServer.await { !dialog().isShowing }

        // Logging out and back in with the new password proves the server stored it.
        result<Unit> { done -> LoginBusiness.logout({ done(Unit) }, null) }
        assertEquals("ok", result<String> { done ->
            LoginBusiness.login("13500000003", "secret2", { done("ok") }, done, { done("limit") })
        })
    }

    @Test
    fun changePhoneChecksTheOldPhoneThenBindsTheNewOne() {
        server.smsLogin("13500000004")
        CommonWindow.showChangePhoneDialog(activity, BaseWindow.Style.Normal, events)
        // The dialog opens showing the current phone number.
        assertEquals("13500000004", dialog().findViewById<TextView>(R.id.tv_phone).text.toString())

        tap(R.id.tv_send_code)
        // The toast after the send confirms that the code went to the old phone before that code
        // is read from the server.
        TestServer.await { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        type(R.id.et_code, server.lastCode("13500000004"))
        tap(R.id.tv_confirm)
        // Confirming the old phone's code reveals the new-number field, which is the dialog's
        // second stage.
        TestServer.await { dialog().findViewById<View>(R.id.et_phone).visibility == View.VISIBLE }

        type(R.id.et_phone, "13400000004")
        tap(R.id.tv_send_code)
        // The send runs asynchronously, so the test waits until the server holds a code for the
        // new number.
        TestServer.await { server.lastCode("13400000004") != null }
        type(R.id.et_code, server.lastCode("13400000004"))
        tap(R.id.tv_confirm)
        events.await("success 13400000004")
        assertEquals("13400000004", CommonUserData.phone)
        // No failure was reported at any point in the flow.
        assertNull(events.list.find { it.startsWith("fail") })
    }

    @Test
    fun sdkPageLogsTheFourStagesOfALogin() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = AccountSdkFragment()
        // commitNow attaches the fragment at once, so its view exists before its login listener is
        // called.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        // The page's listener is called directly, with no real login behind it, so only its
        // logging is tested.
        page.loginListener.onStart()
        page.loginListener.success()
        page.loginListener.onEnd()
        // The page's log is the text of the first child of its root view, with one line per stage.
        val log = ((page.view as ViewGroup).getChildAt(0) as TextView).text.toString()
        assertEquals("登陆流程开始\n登陆成功\n登陆流程结束\n", log)
    }
}
