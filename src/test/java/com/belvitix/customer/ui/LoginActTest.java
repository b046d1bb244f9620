package com.belvitix.customer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.api.model.AMUserInfo;
import com.belvitix.customer.biz.sdk.user.Accounts;
import com.belvitix.customer.biz.sdk.user.ui.auth.ThirdBindPhoneAct;
import com.belvitix.customer.biz.sdk.user.ui.auth.ThirdSetPasswordAct;
import com.belvitix.customer.biz.sdk.user.ui.infosetting.SettingAct;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.uiframe.MainActivity;
import com.customer.jalvatro.com.wxapi.WXEntryActivity;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import shopserver.ShopServer;
import shopserver.ShoppingRoutes;
import shopserver.UserRoutes;

/**
 * The login form: an account logged in before is offered with its password after the next start and a logout, and
 * logs in again; empty fields are refused before any request; WeChat's sign-in code is handed on to this app alone;
 * a WeChat sign-in from the mine tab binds the new WeChat
 * user's phone, the login screen closing as the account signs in, after which the same WeChat user signs in to that
 * number's account; a new number bound so gets the password the user then sets (the login screen closing, the stock
 * page then taking a favourite as the new user), and logs in with it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class LoginActTest {

    @After // each test's WeChat user starts new
    public void stopServer() {
        ShopServer.stop();
    }

    private static LoginAct open() {
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toLogin(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(LoginAct.class, intent).setup().get();
    }

    /**
     * WeChat from the login screen: WeChat answers on the app's entry screen, which hands the code on; the new WeChat
     * user's bind screen gets the number, the code the server sent to it, and "next".
     */
    private static ThirdBindPhoneAct weChatBinds(ShopServer server, LoginAct act, String phone) {
        Application app = RuntimeEnvironment.getApplication();
        act.findViewById(R.id.ll_weixin).performClick();
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertTrue(AppStart.until(() -> shadowOf(act).peekNextStartedActivity() != null, 20));
        ThirdBindPhoneAct bind = Robolectric.buildActivity(ThirdBindPhoneAct.class, shadowOf(act).getNextStartedActivity()).setup().get();
        ((TextView) bind.findViewById(R.id.et_phone)).setText(phone);
        bind.findViewById(R.id.btn_send).performClick();
        assertTrue(AppStart.until(() -> !bind.findViewById(R.id.btn_send).isEnabled(), 20));
        ((TextView) bind.findViewById(R.id.et_verify_code)).setText(UserRoutes.sentCode(server, phone));
        bind.findViewById(R.id.btn_next).performClick();
        return bind;
    }

    @Test
    public void aRememberedAccountLogsInAgainFromTheHistory() {
        Application app = RuntimeEnvironment.getApplication();
        Accounts.logIn("13800000001", "shop-pass1");
        try {
            // the next start, at the mine tab: the user is read back and saved again with the server's data
            Accounts.forgetUserStores();
            TS2Act.toUri(app, "amcustomerurl://tab?index=4");
            ActivityController<MainActivity> screen = AppStart.opened(Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup());
            MainActivity main = screen.get();
            shadowOf(Looper.getMainLooper()).idle();
            View tab = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_MINE).getView();
            assertTrue(AppStart.until(() -> "小桔".equals(AppStart.text(tab, R.id.txt_user_name)), 20));

            // log out in the settings
            tab.findViewById(R.id.fr_setting_row).performClick();
            SettingAct setting = AppStart.open(SettingAct.class, shadowOf(main).getNextStartedActivity());
            screen.pause().stop();
            setting.findViewById(R.id.btn_logout).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
            assertTrue(setting.isFinishing());
            screen.restart().resume();
            assertTrue(AppStart.until(() -> "点击登录".equals(AppStart.text(tab, R.id.txt_user_name)), 20));

            // the login screen offers the account with its password
            tab.findViewById(R.id.txt_user_name).performClick();
            LoginAct act = AppStart.open(LoginAct.class, shadowOf(main).getNextStartedActivity());
            act.findViewById(R.id.ib_history).performClick();
            act.onItemClick(null, null, 0, 0);
            assertEquals("13800000001", act.mEtPhone.getText().toString());
            assertEquals("shop-pass1", act.mEtPassword.getText().toString());
            act.findViewById(R.id.btn_login).performClick();
            assertTrue(AppStart.until(act::isFinishing, 20));
            assertEquals("30001", UserManager.loadCurrentUser(app).id);
        } finally {
            AppStart.closeAll();
            Accounts.logOut("30001");
        }
    }

    @Test
    public void aKnownAccountLogsInAndAWrongPasswordIsRefused() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        LoginAct act = open();
        act.mEtPhone.setText("13800000001");
        act.mEtPassword.setText("wrong-pass");
        act.findViewById(R.id.btn_login).performClick();
        assertTrue(AppStart.until(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()), 20));
        assertFalse(UserManager.isLoggedIn2(app));

        act.mEtPassword.setText("shop-pass1");
        act.findViewById(R.id.btn_login).performClick();
        assertTrue(AppStart.until(act::isFinishing, 20));
        assertTrue(UserManager.isLoggedIn2(app));
        assertEquals("30001", UserManager.loadCurrentUser(app).id);
        UserManager.logout(app);
        UserManager.removeAccount(app, "30001");
    }

    @Test
    public void emptyFieldsAreRefusedWithoutARequest() {
        LoginAct act = open();
        act.mEtPhone.setText("13700000001");
        act.findViewById(R.id.btn_login).performClick();
        assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
    }

    @Test
    public void theWeChatSignInCodeIsHandedOnToThisAppAlone() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        open().findViewById(R.id.ll_weixin).performClick();
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Intent login = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.customer.jalvatro.weixinlogin".equals(i.getAction())).findFirst().get();
        assertEquals(app.getPackageName(), login.getPackage());
    }

    @Test
    public void aWeChatSignInBindsAPhoneAndThenSignsInToItsAccountFromTheMineTab() {
        ShopServer server = ShopServer.start();
        Accounts.forgetUserStores();
        Application app = RuntimeEnvironment.getApplication();
        com.taltedex.usercenter.UserManager.logout(app);
        TS2Act.toUri(app, "amcustomerurl://tab?index=4");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        try {
            shadowOf(Looper.getMainLooper()).idle();
            View tab = screen.get().getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_MINE).getView();
            tab.findViewById(R.id.txt_user_name).performClick();
            ActivityController<LoginAct> login = Robolectric.buildActivity(LoginAct.class, shadowOf(screen.get()).getNextStartedActivity()).setup();
            LoginAct act = login.get();
            screen.pause().stop();
            ThirdBindPhoneAct bind = weChatBinds(server, act, "13800000001");
            // a number that has an account: the WeChat sign-in goes to that account in both user managers
            assertTrue(AppStart.until(bind::isFinishing, 20));
            assertTrue(act.isFinishing());
            login.pause().stop().destroy(); // as Android ends a finished screen, its WeChat receiver with it
            assertEquals("30001", com.taltedex.usercenter.UserManager.loadCurrentUser(app).id);
            assertEquals("30001", UserManager.loadCurrentUser(app).id);

            // WeChat again signs in to the account at once
            LoginAct again = open();
            again.findViewById(R.id.ll_weixin).performClick();
            Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            assertTrue(AppStart.until(again::isFinishing, 20));
            assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
            screen.restart().resume();
            assertTrue(AppStart.until(() -> "小桔".equals(AppStart.text(tab, R.id.txt_user_name)), 20));
        } finally {
            screen.pause().stop().destroy();
            Accounts.logOut("30001");
        }
    }

    @Test
    public void aNewNumberBoundAfterAWeChatSignInGetsThePasswordItThenLogsInWith() {
        ShopServer server = ShopServer.start();
        Accounts.forgetUserStores();
        Application app = RuntimeEnvironment.getApplication();
        LoginAct act = open();
        ThirdBindPhoneAct bind = weChatBinds(server, act, "13900000009");
        // a number without an account becomes the WeChat user's, who then sets a password
        assertTrue(AppStart.until(bind::isFinishing, 20));
        ThirdSetPasswordAct set = Robolectric.buildActivity(ThirdSetPasswordAct.class, shadowOf(bind).getNextStartedActivity()).setup().get();
        ((TextView) set.findViewById(R.id.et_password)).setText("wx-pass9");
        ((TextView) set.findViewById(R.id.et_confirm)).setText("wx-pass9");
        set.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppStart.until(set::isFinishing, 20));
        String id = com.taltedex.usercenter.UserManager.loadCurrentUser(app).id;
        // the login screen has closed, and the stock page takes a favourite as the new user
        assertTrue(act.isFinishing());
        TS2Act.toStockDetail(app, "10005", "", "");
        ActivityController<StockDetailAct> page = Robolectric.buildActivity(StockDetailAct.class, shadowOf(app).getNextStartedActivity()).setup();
        assertTrue(AppStart.until(() -> page.get().stockModel != null, 20));
        page.get().likeView.performClick();
        assertTrue(AppStart.until(() -> page.get().liked, 20));
        assertEquals(Arrays.asList("10005"), ShoppingRoutes.liked(server, id));
        page.pause().stop().destroy();

        com.taltedex.usercenter.UserManager.logout(app);
        LoginAct again = open();
        again.mEtPhone.setText("13900000009");
        again.mEtPassword.setText("wx-pass9");
        again.findViewById(R.id.btn_login).performClick();
        assertTrue(AppStart.until(again::isFinishing, 20));
        assertEquals(id, UserManager.loadCurrentUser(app).id);
        Accounts.logOut(id);
    }
}
