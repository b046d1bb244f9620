package com.belvitix.customer.biz.sdk.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.ui.LoginAct;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.TSCookieHolder;
import com.taltedex.net.volley.response.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import shopserver.ShopServer;

/**
 * Test helper for the account screens: logs in through the app's login screen, waits for the
 * app's own account requests, and leaves the app logged out again (the app keeps its user in two
 * user managers, each with its own session cookie).
 */
public final class Accounts {

    private Accounts() {
    }

    /**
     * Starts the server stand-in and logs in through LoginAct, from a logged-out app: the user
     * stores of earlier tests are let go first, then the program's own logout (the settings
     * screen's) forgets the session the other request stacks carry.
     */
    public static void logIn(String phone, String password) {
        ShopServer.start();
        forgetUserStores();
        Application app = RuntimeEnvironment.getApplication();
        com.taltedex.usercenter.UserManager.logout(app);
        TS2Act.toLogin(app);
        LoginAct act = Robolectric.buildActivity(LoginAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((TextView) act.findViewById(R.id.et_username)).setText(phone);
        ((TextView) act.findViewById(R.id.et_password)).setText(password);
        act.findViewById(R.id.btn_login).performClick();
        assertTrue("login did not finish", AppStart.until(act::isFinishing, 20));
        shadowOf(app).clearNextStartedActivities();
    }

    /** Logs out of both user managers (and the server session) and forgets the account. */
    public static void logOut(String userId) {
        Application app = RuntimeEnvironment.getApplication();
        com.belvitix.customer.manager.UserManager.logout(app);
        com.belvitix.customer.manager.UserManager.removeAccount(app, userId);
        com.taltedex.usercenter.UserManager.logout(app);
        forgetUserStores();
    }

    /**
     * The user store (com.taltedex's UserDao) and the settings stores the login screen and the
     * other screens use are singletons bound to the Application of the test that first used them
     * (Robolectric makes a new one, with fresh settings, for each test), so they are let go and
     * bind to this test's Application. The social request stack keeps its session in memory once
     * read: it is read again from the preferences the login writes.
     * The start's AppInitThread reads the current user, so a login waits for it to settle.
     */
    public static void forgetUserStores() {
        AppStart.settle();
        try {
            forget(com.taltedex.usercenter.userdata.dao.UserDao.class, "instance");
            forget(com.belvitix.customer.manager.TSPreferenceManager.class, "instance");
            forget(com.taltedex.amutil.manager.datacache.TSPreferenceManager.class, "instance");
            forget(com.ixronex.manager.datacache.TSPreferenceManager.class, "sPreference");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        com.belvitix.customer.manager.UserManager.currentUser = null;
        com.taltedex.usercenter.UserManager.currentUser = null;
        TSCookieHolder.cookie = "";
        // each request stack's own copy of the session, read again from the preferences the login writes
        com.taltedex.net.volley.BaseRequest.cookieValue = "";
        com.ixronex.net.volley.BaseRequest.sCookie = "";
        com.ixronex.net.volley.TSCookieHolder.sCookie = "";
        com.belvitix.customer.api.BaseRequest.sCookie = "";
    }

    private static void forget(Class<?> singleton, String field) throws ReflectiveOperationException {
        Field instance = singleton.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A callback that keeps the answer: "ok", or the refusal's message. */
    public static final class Answer<T extends BaseResp> extends HttpCallBackBiz<T> {
        public final AtomicReference<String> text = new AtomicReference<>();

        @Override
        public void onSuccess(T resp) {
            text.set("ok");
        }

        @Override
        public void onFail(Exception e) {
            text.set(e instanceof BizException ? e.getMessage() : String.valueOf(e));
        }

        /** Waits for the answer. */
        public String await() {
            assertTrue("no answer", AppStart.until(() -> text.get() != null, 20));
            return text.get();
        }
    }
}
