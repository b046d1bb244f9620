package com.belvitix.customer.biz.sdk.user.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.belvitix.customer.AppStart.toast;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.user.Accounts;
import com.belvitix.customer.ui.LoginAct;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.usercenter.UserManager;
import com.taltedex.usercenter.modle.AMUserInfo;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import shopserver.ShopServer;
import shopserver.UserRoutes;

/**
 * Sign-up (the login screen's 注册): a code is asked for a phone number of at most 11 digits, and "next" needs the code
 * and the licence ticked; the code the phone receives confirms the number (another is refused), then a nick and a
 * password make the account.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterActTest {

    /**
     * Stops the server that the sign-up test starts, once after all tests of the class.
     */
    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toUri(app, "amcustomerurl://register");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        RegisterAct act = Robolectric.buildActivity(RegisterAct.class, intent).setup().get();
        EditText phone = (EditText) act.findViewById(R.id.et_phone);

        // With the phone field empty, the send button refuses before anything else.
        act.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入手机号码", toast());
        // Twelve digits, one more than the 11 allowed.
        phone.setText("138000000001");
        act.findViewById(R.id.btn_send).performClick();
        assertEquals("手机号码过长", toast());

        phone.setText("13800000000");
        // An 11-digit number passes, and next checks the code before the licence box, so the code
        // has to be filled for the licence refusal to show.
        act.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入验证码", toast());
        ((EditText) act.findViewById(R.id.et_verify_code)).setText("1234");
        ((CheckBox) act.findViewById(R.id.chb_protocal)).setChecked(false);
        act.findViewById(R.id.btn_next).performClick();
        assertEquals("请同意用户许可协议", toast());
    }

    @Test
    public void theCodeSentToANewNumberLeadsToTheAccountItsNickAndPasswordMake() {
        ShopServer server = ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // from the login screen's 注册
        TS2Act.toLogin(app);
        LoginAct login = Robolectric.buildActivity(LoginAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("注册", AppStart.text(login.getWindow().getDecorView(), R.id.tv_reg));
        login.findViewById(R.id.tv_reg).performClick();
        RegisterAct act = Robolectric.buildActivity(RegisterAct.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) act.findViewById(R.id.et_phone)).setText("13800000077");
        act.findViewById(R.id.btn_send).performClick();
        // The send button disabling itself marks an accepted send, and the code is read only after
        // that.
        assertTrue(AppStart.until(() -> !act.findViewById(R.id.btn_send).isEnabled(), 20));
        String code = UserRoutes.sentCode(server, "13800000077");

        ((EditText) act.findViewById(R.id.et_verify_code)).setText(code.equals("000000") ? "000001" : "000000");
        act.findViewById(R.id.btn_next).performClick();
        assertTrue(AppStart.until(() -> "验证码错误".equals(toast()), 20));
        assertFalse(act.isFinishing());
        ((EditText) act.findViewById(R.id.et_verify_code)).setText(code);
        act.findViewById(R.id.btn_next).performClick();
        assertTrue(AppStart.until(act::isFinishing, 20));

        Intent next = shadowOf(act).getNextStartedActivity();
        // Resolved through the package manager, which names the target screen whether or not the
        // intent names a class.
        assertEquals(RegisterSetInfoAct.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        RegisterSetInfoAct info = Robolectric.buildActivity(RegisterSetInfoAct.class, next).setup().get();
        ((EditText) info.findViewById(R.id.et_nickname)).setText("小新");
        ((EditText) info.findViewById(R.id.et_password)).setText("new-pass7");
        ((EditText) info.findViewById(R.id.et_password_repeat)).setText("new-pass7");
        info.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppStart.until(info::isFinishing, 20));
        // Finishing the info screen leaves the new user logged in, with the phone and the nick
        // that were entered.
        assertTrue(UserManager.isLogin(app));
        AMUserInfo user = UserManager.loadCurrentUser(app);
        try {
            assertEquals("13800000077", user.phone);
            assertEquals("小新", user.nick);
            // the next login takes the password just set
            Accounts.logIn("13800000077", "new-pass7");
        } finally {
            // The id is read from the user record the app stored, since the test never chose it.
            Accounts.logOut(user.id);
        }
    }
}
