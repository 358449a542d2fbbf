/*
 * Helpers that run the account code against the local AccountServer and block until its callbacks
 * arrive. result hands a callback to a request, then relies on TestServer.await to pump the main
 * looper until that callback has fired. smsCode, smsLogin and account are built on result, and
 * each waits for one step before it starts the next. tap spaces clicks on the Robolectric clock
 * and keeps lastTap from one test to the next.
 */
package com.ralbetec.android.account.server

import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.ralbetec.android.account.personalcenter.mvp.persent.ModifyPersonalCenterPresenter
import com.ralbetec.android.account.personalcenter.mvp.persent.SmsCodePersonalCenterPresenter
import com.ralbetec.jalnoren.account.jalnoren.business.LoginBusiness
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.ModifyCallback
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.SmsCodeCallback
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts a request and runs the main looper until it calls back. */
fun <T> result(start: (done: (T) -> Unit) -> Unit): T {
    // Every callback is collected, but only the first value is returned; later values are ignored.
    val values = mutableListOf<T>()
    start { values.add(it) }
    // If the callback never comes, await fails the test after ten seconds.
    TestServer.await { values.isNotEmpty() }
    return values[0]
}

/** Sends a login code to the phone and reads it as the phone would show it. */
fun AccountServer.smsCode(phone: String): String {
    // The presenter gets a null view, and only sendSmsSuccess is overridden, so only that callback
    // ends the wait.
    result<Unit> { done ->
        SmsCodePersonalCenterPresenter(null).sendLoginCaptcha(phone, object : SmsCodeCallback() {
            override fun sendSmsSuccess() = done(Unit)
        })
    }
    // The code is read from the server's record for this phone, not from anything shown on the
    // device.
    return lastCode(phone)
}

/** Logs in (registering a new phone) by SMS code, as the login dialogs do. */
fun AccountServer.smsLogin(phone: String) {
    // smsCode runs its own wait inside start, so the code exists before LoginBusiness.smsLogin is
    // called. The failure callback passes its message straight to done, so a failed login puts
    // that message into the assert.
    assertEquals("ok", result<String> { done -> LoginBusiness.smsLogin(null, phone, smsCode(phone), { done("ok") }, done) })
}

/** An account with a password, logged out. */
fun AccountServer.account(phone: String, password: String) {
    smsLogin(phone)
    // This runs while the session from smsLogin is still active, so the password is set on that
    // account.
    result<Unit> { done ->
        ModifyPersonalCenterPresenter(null).setupPassword(password, object : ModifyCallback() {
            override fun setupPasswordSuccess() = done(Unit)
        })
    }
    result<Unit> { done -> LoginBusiness.logout({ done(Unit) }, null) }
}

/**
 * Time of the last tap on the Robolectric clock.
 */
private var lastTap = 0L

/**
 * A tap a second after the last one, so that it is no fast double tap (the clock starts again with
 * each test, the taps' guard does not).
 */
fun tap(view: View) {
    // Within one test, a last tap at 2000 ms and a clock at 2300 ms give max(1000, 700) = 1000 ms.
    // After the clock restarts at 100 ms, with lastTap still 9000 from the last test, the wait is
    // 9900 ms, which brings the clock to lastTap + 1000.
    val wait = maxOf(1000L, lastTap + 1000 - SystemClock.elapsedRealtime())
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait))
    // The time is recorded just before the click, because that is when the click happens.
    lastTap = SystemClock.elapsedRealtime()
    view.performClick()
}
