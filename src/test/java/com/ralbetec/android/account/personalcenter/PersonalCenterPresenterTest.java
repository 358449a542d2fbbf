/*
 * Drives the personal-center presenters against a server started for each test and waits on one
 * Result per request. Result implements every callback interface the presenters use, records a
 * short event name plus the error for failures, and await polls until that name is set. The
 * helpers chain an SMS-code request into a phone login, so registerBySms leaves a logged-in user
 * whose account is that phone. The tests then check server error messages and codes, the stored
 * baby list, third-party binding, the device limit, and clearing of the user when the session is
 * unknown, as well as a failed request.
 */
package com.ralbetec.android.account.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralbetec.android.account.base.AccountCenterConstants;
import com.ralbetec.android.account.base.BBAccountCenter;
import com.ralbetec.android.account.base.bean.BabyInfo;
import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IBabyInfoCallBack;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ILoginCallBack;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ILogoutCallBack;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IModifyCallBack;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ISmsCodeCallBack;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IThirdProcessCallBack;
import com.ralbetec.android.account.personalcenter.mvp.persent.BabyInfoPersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.persent.LoginPersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.persent.LogoutPersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.persent.SmsCodePersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.persent.ThirdProcessPersonalCenterPresenter;
import com.ralbetec.android.account.server.AccountServer;
import com.ralbetec.android.account.server.TestServer;
import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.jalnoren.bbnetwork.BBResponseObserver;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterPresenterTest {

    /** Records the one callback a request ends in. */
    static class Result implements ILoginCallBack, ILogoutCallBack, IBabyInfoCallBack, IModifyCallBack,
            ISmsCodeCallBack, IThirdProcessCallBack {
        String event;
        ErrorEntity error;

        /**
         * Polls through TestServer.await until some callback has set event, then returns it.
         */
        String await() {
            TestServer.await(() -> event != null);
            return event;
        }

        @Override public void fullErrorInfo(ErrorEntity error) { this.error = error; event = "error"; }
        @Override public void loginSuccess(UserBean userBean) { event = "login"; }
        @Override public void needBindPhone() { event = "needBindPhone"; }
        @Override public void logoutSuccess() { event = "logout"; }
        @Override public void getBabyInfoList(List<BabyInfo> list) { event = "babyList"; }
        @Override public void onAddBabyInfoSuccess() { event = "babyAdded"; }
        @Override public void onModifyBabyInfoSuccess() { event = "babyModified"; }
        /**
         * Event names include an argument where a test checks it, such as the phone or the
         * provider number.
         */
        @Override public void changeAccountPhoneSuccess(String phone) { event = "phone " + phone; }
        @Override public void setupPasswordSuccess() { event = "passwordSet"; }
        @Override public void modifyPasswordSuccess() { event = "passwordModified"; }
        @Override public void resetPasswordSuccess() { event = "passwordReset"; }
        @Override public void sendSmsSuccess() { event = "smsSent"; }
        @Override public void smsCheckPass() { event = "smsChecked"; }
        @Override public void bindLoginByThirdSuccess(int provider, String name) { event = "bound " + provider; }
        @Override public void removeBindLoginSuccess(int provider) { event = "unbound " + provider; }
        /**
         * Nothing is recorded here, so await never ends on this callback alone.
         */
        @Override public void getBindLoginInfoSuccess(List<Integer> infos) { }
        /**
         * The map is printed with its toString, for example {7=Hua} for one bound provider.
         */
        @Override public void getBindLoginDetailInfoSuccess(Map<String, String> infos) { event = "info " + infos; }
    }

    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A new Result for each request, so one request's event never answers another request's await.
     */
    private Result result() {
        return new Result();
    }

    private String sendLoginCode(String phone) {
        Result sent = result();
        // Presenters get a null view; results come only through the callback passed in.
        new SmsCodePersonalCenterPresenter(null).sendLoginCaptcha(phone, sent);
        assertEquals("smsSent", sent.await());
        // The code is read back from the server for that phone, since no SMS is sent in the test.
        return server.lastCode(phone);
    }

    private void registerBySms(String phone) {
        Result login = result();
        // Login or register with a fresh code; the phone is registered the first time it is used.
        new LoginPersonalCenterPresenter(null).phoneLoginOrRegister(phone, sendLoginCode(phone), login);
        assertEquals("login", login.await());
    }

    @Test
    public void wrongPasswordAndWrongCodeAreRefusedWithServerMessage() {
        registerBySms("13800000002");
        new LogoutPersonalCenterPresenter(null).logout(result());

        Result password = result();
        // An empty SMS code makes this a password login, which the server refuses, and its message
        // arrives in the ErrorEntity.
        new LoginPersonalCenterPresenter(null).loginByPwdOrSms("13800000002", "nope", "", password);
        assertEquals("error", password.await());
        assertEquals("账号或密码错误", password.error.getErrMsg());

        Result code = result();
        // Adding a digit to the real code makes it wrong; the server's message reaches the caller,
        // and no user is stored.
        new LoginPersonalCenterPresenter(null).phoneLoginOrRegister("13800000002", sendLoginCode("13800000002") + "9", code);
        assertEquals("error", code.await());
        assertEquals("验证码错误", code.error.getErrMsg());
        assertNull(BBAccountCenter.getDefault().getUserBean());
    }

    @Test
    public void babyAddAndModifyRoundTripThroughAccountCentre() {
        registerBySms("13800000003");
        BabyInfoPersonalCenterPresenter presenter = new BabyInfoPersonalCenterPresenter(null);
        Result add = result();
        // Birthday 1000 ms, nickname Mi, sex 2; on success the new baby is written to the account
        // center.
        presenter.addBabyInfo(1000L, "Mi", 2, add);
        assertEquals("babyAdded", add.await());
        BabyInfo baby = BBAccountCenter.getDefault().getBabyInfoList().get(0);
        assertEquals("Mi", baby.getNickName());

        Result modify = result();
        // Modify keeps the baby's id, so the list still holds one entry, now with the new birthday
        // and sex.
        presenter.modifyBabyInfo(baby.getBabyID(), 2000L, "Mo", 1, modify);
        assertEquals("babyModified", modify.await());
        BabyInfo changed = BBAccountCenter.getDefault().getBabyInfoList().get(0);
        assertEquals(2000L, changed.getBirthday());
        assertEquals(1, changed.getSex());
        assertEquals(1, BBAccountCenter.getDefault().getBabyInfoList().size());

        Result logout = result();
        new LogoutPersonalCenterPresenter(null).logout(logout);
        logout.await();
        // Logout also clears the stored baby list.
        assertNull(BBAccountCenter.getDefault().getBabyInfoList());
    }

    @Test
    public void thirdLoginAsksToBindPhoneUntilBound() {
        Result first = result();
        // A third-party login whose union id has no phone bound yet asks for one to be bound.
        new LoginPersonalCenterPresenter(null).loginHsm("open", "Hua", "", "token", "union-1", first);
        assertEquals("needBindPhone", first.await());

        registerBySms("13800000005");
        Result bind = result();
        new ThirdProcessPersonalCenterPresenter(null).bindLoginByHms("open", "Hua", "", "token", "union-1", bind);
        // Binding the same union id to the logged-in phone account reports its provider, and the
        // bind info then maps that provider to the nickname.
        assertEquals("bound 7", bind.await());
        Result info = result();
        new ThirdProcessPersonalCenterPresenter(null).getBindLoginInfo(info);
        assertEquals("info {7=Hua}", info.await());
        new LogoutPersonalCenterPresenter(null).logout(result());

        Result login = result();
        // Once bound, the same third-party login succeeds as the phone account.
        new LoginPersonalCenterPresenter(null).loginHsm("open", "Hua", "", "token", "union-1", login);
        assertEquals("login", login.await());
        assertEquals("13800000005", BBAccountCenter.getDefault().getUserBean().getPhone());
    }

    @Test
    public void fourthDeviceHitsTheEquipmentLimit() {
        // Each round stores a different device id before logging in, so one phone is used on three
        // devices.
        for (int device = 1; device <= 3; device++) {
            SpUtil.getInstance().set("device_id", "device-" + device);
            registerBySms("13800000006");
        }
        SpUtil.getInstance().set("device_id", "device-4");
        Result fourth = result();
        // A fourth device gets the equipment-limit error code instead of a login.
        new LoginPersonalCenterPresenter(null).phoneLoginOrRegister("13800000006", sendLoginCode("13800000006"), fourth);
        assertEquals("error", fourth.await());
        assertEquals(AccountCenterConstants.ERROR_TYPE_EQUIPMENT_LIMIT, fourth.error.getErrCode());
    }

    @Test
    public void expiredSessionIsClearedByTheAccountCheck() throws Exception {
        registerBySms("13800000007");
        // a new server knows no session
        server.stop();
        // The center is pointed at the new server, which knows none of the earlier sessions.
        server = AccountServer.start(0);
        BBAccountCenter.getDefault().setReleaseHost(server.getHost());

        Result check = result();
        // loginAuto with an unknown session ends in an error, and the stored user is cleared.
        new LoginPersonalCenterPresenter(null).loginAuto(check);
        assertEquals("error", check.await());
        assertNull(BBAccountCenter.getDefault().getUserBean());
    }

    @Test
    public void failedRequestReachesTheCaller() {
        // With the server stopped the request fails in transport, and the caller gets the network
        // error code through the same error callback.
        server.stop();
        Result sent = result();
        new SmsCodePersonalCenterPresenter(null).sendLoginCaptcha("13800000008", sent);
        assertEquals("error", sent.await());
        assertEquals(BBResponseObserver.CODE_NETWORK_ERROR, sent.error.getErrCode());
    }
}
