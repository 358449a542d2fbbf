/*
 * Robolectric tests that tap through the baby-info screen, the parental verification and the login
 * entry points, then check the stored baby data, the daily-time setting, the order of listener
 * events and the results queued for the game. Every test starts logged out, because setUp clears
 * the user before it initialises the account helper again. The listener adds each callback's name
 * to events, so a test can compare the exact order in which a login reported its steps. Dialogs
 * are reached through ShadowDialog.getLatestDialog, so each tap acts on whatever dialog the step
 * before it opened.
 */
package com.jalnoren.plugin.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.jalnoren.game.callback.LoginGameCallback
import com.jalnoren.plugin.account.activity.HomeUpdateBabyInfoDialog
import com.jalnoren.plugin.account.manager.LoginManager
import com.jalnoren.plugins.pao.AccountPao
import com.jalnoren.plugins.pao.ParentCenterPao
import com.jalnoren.plugins.pao.VerifyActivity
import com.jalnoren.utils.GameCallbackManager
import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.android.account.server.TestServer
import com.ralbetec.android.account.server.smsCode
import com.ralbetec.android.account.server.tap
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener
import com.ralbetec.jalnoren.account.jalnoren.CommonAccountHelper
import com.ralbetec.jalnoren.account.jalnoren.login.member.MemberLoginSmsDialog
import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AccountPluginTest {

    /**
     * JUnit builds a new test instance for each method, so every test gets an empty list.
     */
    private val events = mutableListOf<String>()
    private val listener = object : ILoginListener() {
        override fun onStart() { events.add("onStart") }
        override fun success() { events.add("success") }
        override fun cancel() { events.add("cancel") }
        override fun onEnd() { events.add("onEnd") }
    }

    @Before
    fun setUp() {
        // Clearing the user first makes each test begin logged out, and the login-tip test depends
        // on that.
        BBAccountCenter.getDefault().updateUserInfo(null)
        // Runs after the clear, so init never sees a user stored by an earlier test.
        CommonAccountHelper.init()
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist and answer
     * taps.
     */
    private fun babyScreen() = Robolectric.buildActivity(HomeUpdateBabyInfoDialog::class.java).setup().get()

    /**
     * The tip TextView is where the screen shows its validation messages.
     */
    private fun Activity.tip() = findViewById<TextView>(R.id.tv_baby_tip)

    @Test
    fun savedBirthdayAndSexReachTheBabyDataAndSetTheDailyTimeByAge() {
        val screen = babyScreen()
        // Saving with nothing filled in stops at the first missing field, the birthday, and shows
        // that prompt in the tip.
        tap(screen.findViewById(R.id.tv_baby_save))
        assertEquals("请填写宝宝生日", screen.tip().text.toString())

        tap(screen.findViewById(R.id.et_baby_birthday))
        val picker = ShadowDialog.getLatestDialog()
        // Day 1 of the same month two years back, an age for which the screen is expected to show
        // a 20-minute daily time.
        val twoYearsAgo = Calendar.getInstance().apply { add(Calendar.YEAR, -2) }
        picker.findViewById<DatePicker>(R.id.date_picker)
            .updateDate(twoYearsAgo.get(Calendar.YEAR), twoYearsAgo.get(Calendar.MONTH), 1)
        // Confirming the picker hides the tip and fills the game-time label from the age.
        tap(picker.findViewById(R.id.tv_date_save))
        assertEquals(View.GONE, screen.tip().visibility)
        assertEquals("20 分钟", screen.findViewById<TextView>(R.id.tv_baby_game_time).text.toString())

        // With a birthday but no sex, save now stops at the sex prompt, and choosing female clears
        // the tip again.
        tap(screen.findViewById(R.id.tv_baby_save))
        assertEquals("请填写宝宝性别", screen.tip().text.toString())
        tap(screen.findViewById(R.id.lin_baby_female))
        assertEquals(View.GONE, screen.tip().visibility)
        tap(screen.findViewById(R.id.tv_baby_save))

        // A complete save finishes the screen and writes the baby; sex 2 is the female choice
        // tapped above.
        assertTrue(screen.isFinishing)
        val baby = AccountManager.getBabyData().getBabyInfo()!!
        assertEquals(2, baby.sex)
        // The birthday is stored as epoch millis, and only its year is compared, read back through
        // Calendar.
        assertEquals(twoYearsAgo.get(Calendar.YEAR), Calendar.getInstance().apply { timeInMillis = baby.birthday }.get(Calendar.YEAR))
        assertEquals("20", RestTimeHelper.getDailyUseTime())
        assertTrue(RestTimeHelper.isUpdateRestConfig())
    }

    @Test
    fun closingSavesWhatWasPicked() {
        val screen = babyScreen()
        // Picking male swaps both icons: the boy icon to its clicked drawable and the girl icon to
        // its unclicked one.
        tap(screen.findViewById(R.id.lin_baby_male))
        val male = screen.findViewById<ImageView>(R.id.img_baby_male)
        val female = screen.findViewById<ImageView>(R.id.img_baby_female)
        assertEquals(R.mipmap.boy_click, shadowOf(male.drawable).createdFromResId)
        assertEquals(R.mipmap.girl_unclick, shadowOf(female.drawable).createdFromResId)

        // Closing without saving still stores the sex that was picked, 1 for male.
        tap(screen.findViewById(R.id.img_baby_close))
        assertTrue(screen.isFinishing)
        assertEquals(1, AccountManager.getBabyData().getBabyInfo()!!.sex)
    }

    @Test
    fun modifyPassesVerificationThenOpensTheParentCentre() {
        val screen = babyScreen()
        // The game-time row does not open the parent centre directly; it first starts a
        // verification activity for a result.
        tap(screen.findViewById(R.id.lin_baby_game_time))
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(9006, request.requestCode)

        // The verification activity is built from the captured intent, so it sees the same extras.
        val verify = Robolectric.buildActivity(VerifyActivity::class.java, request.intent).setup().get()
        // The form's children are found by position: index 2 is the answer field and index 3 the
        // confirm button, so reordering the layout breaks this test.
        val form = verify.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (form.getChildAt(2) as EditText).setText(verify.answer.toString())
        form.getChildAt(3).performClick()
        assertEquals(1, shadowOf(verify).resultCode)

        // The result is handed back to the baby screen, which then finishes and opens
        // parent-centre page "5".
        shadowOf(screen).receiveResult(request.intent, 1, null)
        assertTrue(screen.isFinishing)
        assertEquals("5", ParentCenterPao.shownPages.last())
    }

    @Test
    fun loginFromAnEntryOpensItsStyleAndReportsToTheListenerAndTheGame() {
        // The server is stopped in finally, so a failed assertion cannot leave it running.
        val server = TestServer.start()
        try {
            val home = Robolectric.buildActivity(Activity::class.java).setup().get()
            // Member login opens the SMS dialog; cancelling it reports onStart, cancel and onEnd
            // in that order, with no success.
            LoginManager.login(home, LoginManager.MEMBER_LOGIN_TYPE, listener)
            assertTrue(ShadowDialog.getLatestDialog() is MemberLoginSmsDialog)
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel))
            assertEquals(listOf("onStart", "cancel", "onEnd"), events)

            // A login started from the game reports its cancel through GameCallbackManager rather
            // than a listener, and the queued result is an empty string.
            LoginManager.gameToLogin()
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel))
            assertEquals("", GameCallbackManager.pollResult(LoginGameCallback.LOGIN_CALLBACK_CANCEL, LoginGameCallback.RESULT))

            // This login succeeds, so events gets a second onEnd; waiting for that count is how
            // the test knows the asynchronous login has finished.
            LoginManager.login(home, LoginManager.EYEREST_TYPE, listener)
            val dialog = ShadowDialog.getLatestDialog()
            (dialog.findViewById<ViewGroup>(R.id.layPrivacyPolicy).getChildAt(0) as android.widget.CheckBox).isChecked = true
            // The privacy-policy checkbox, the first child of its row, is ticked above before the
            // phone and code are entered.
            dialog.findViewById<EditText>(R.id.et_phone).setText("13100000009")
            // The code is the one the server issued for this phone.
            dialog.findViewById<EditText>(R.id.et_verify).setText(server.smsCode("13100000009"))
            tap(dialog.findViewById(R.id.tv_confirm))
            TestServer.await { events.count { it == "onEnd" } == 2 }
            // After a login from this entry, the next started activity is the baby-info screen,
            // marked as coming from the rest interface.
            val started: Intent = shadowOf(home).nextStartedActivity
            assertEquals(HomeUpdateBabyInfoDialog::class.java.name, started.component!!.className)
            assertEquals("restInterface", started.getStringExtra(AccountPao.EXTRA_FROM))
        } finally {
            server.stop()
        }
    }

    @Test
    fun loginTipWhenLoggedOutAndDsnNeverEmpty() {
        // Logged out (see setUp), the check returns false and shows the log-in-first toast.
        assertFalse(LoginManager.isLoginAndTip())
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        // getDsn is expected to return a non-empty value even when no user is stored.
        assertTrue(LoginManager.getDsn().isNotEmpty())
    }
}
