/*
 * Sets up each test's AccountServer and gives tests a single way to wait for asynchronous answers.
 * start has to run before any request, because it sets the host the account centre calls and
 * clears any user and baby info a previous test left behind. await is what result and the tests
 * use to let callbacks on the main looper run.
 */
package com.ralbetec.android.account.server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralbetec.android.account.base.BBAccountCenter;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Starts the account server stand-in on a free port, points the account centre at it and starts
 * from a logged-out state.
 */
public final class TestServer {

    public static AccountServer start() throws IOException {
        // Port 0 lets the system choose the port, and getHost carries the choice to the account
        // centre.
        AccountServer server = AccountServer.start(0);
        BBAccountCenter.getDefault().setDebug(false).setReleaseHost(server.getHost());
        BBAccountCenter.getDefault().updateUserInfo(null);
        BBAccountCenter.getDefault().updateBabyInfoInfo(null);
        return server;
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void await(BooleanSupplier condition) {
        // The deadline uses wall-clock time, not the Robolectric clock, because replies come from
        // real threads. A condition that is still false after ten seconds fails the test.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The looper is idled before the check, so a condition made true by callbacks posted
            // to the main looper is seen on this same pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // A short sleep gives server threads time to post their replies before the next idle.
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
