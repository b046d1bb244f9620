/*
 * Walks the forgotten-password flow from the login screen's link. ForgetPasswordAct asks
 * ShopServer to send a code to a number, the test reads the code back with UserRoutes.sentCode,
 * and a correct code starts ResetPasswordAct; the new password set there is then proven by a real
 * login through Accounts. Each test first clears the user stores so the screens bind to this
 * test's Application, and logs the account out in finally. The second test sends codes to two
 * numbers and checks that the reset screen is given the number whose code was entered.
 */
package com.belvitix.customer.biz.sdk.user.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.belvitix.customer.AppStart.toast;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.user.Accounts;
import com.belvitix.customer.ui.LoginAct;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import shopserver.ShopServer;
import shopserver.UserRoutes;

/** Forgotten password: the code the phone receives confirms the number, the new password then logs in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForgetPasswordActTest {

    /**
     * The tests start the server but leave it running between them; it is stopped once here.
     */
    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Test
    public void theCodeSentToTheNumberLetsANewPasswordLogIn() {
        // start() returns the server itself, which sentCode needs in order to read the codes it
        // recorded.
        ShopServer server = ShopServer.start();
        Accounts.forgetUserStores();
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toLogin(app);
        LoginAct login = Robolectric.buildActivity(LoginAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Checks the link's label before tapping it, so a wrong view id shows up here.
        assertEquals("忘记密码", AppStart.text(login.getWindow().getDecorView(), R.id.tv_forget));
        login.findViewById(R.id.tv_forget).performClick();
        ForgetPasswordAct forget = Robolectric.buildActivity(ForgetPasswordAct.class, shadowOf(login).getNextStartedActivity()).setup().get();

        ((EditText) forget.findViewById(R.id.et_phone)).setText("13800000002");
        forget.findViewById(R.id.btn_send).performClick();
        assertTrue(AppStart.until(() -> "发送成功".equals(toast()), 20));
        // Taken from what the server recorded for this number, as the phone would receive it.
        String code = UserRoutes.sentCode(server, "13800000002");
        ((EditText) forget.findViewById(R.id.et_verify_code)).setText(code.equals("000000") ? "000001" : "000000");
        forget.findViewById(R.id.btn_next).performClick();
        assertTrue(AppStart.until(() -> "验证码错误".equals(toast()), 20));
        ((EditText) forget.findViewById(R.id.et_verify_code)).setText(code);
        forget.findViewById(R.id.btn_next).performClick();
        // peek leaves the intent queued, so the poll does not use up what the next line takes.
        assertTrue(AppStart.until(() -> shadowOf(forget).peekNextStartedActivity() != null, 20));

        Intent next = shadowOf(forget).getNextStartedActivity();
        // The verified code must lead to ResetPasswordAct and to no other screen.
        assertEquals(ResetPasswordAct.class.getName(), next.getComponent().getClassName());
        ResetPasswordAct reset = Robolectric.buildActivity(ResetPasswordAct.class, next).setup().get();
        ((EditText) reset.findViewById(R.id.et_password)).setText("fresh-pass2");
        ((EditText) reset.findViewById(R.id.et_confirm)).setText("fresh-pass2");
        reset.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppStart.until(() -> "修改密码成功".equals(toast()), 20));
        try {
            Accounts.logIn("13800000002", "fresh-pass2");
        } finally {
            Accounts.logOut("30002");
        }
    }

    @Test
    public void theNumberThatWasVerifiedGetsTheNewPassword() {
        ShopServer server = ShopServer.start();
        Accounts.forgetUserStores();
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toLogin(app);
        LoginAct login = Robolectric.buildActivity(LoginAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.tv_forget).performClick();
        ForgetPasswordAct forget = Robolectric.buildActivity(ForgetPasswordAct.class, shadowOf(login).getNextStartedActivity()).setup().get();
        EditText phone = forget.findViewById(R.id.et_phone);

        // a code to the first number, then (after the 60 s wait) one to the second
        phone.setText("13800000001");
        forget.findViewById(R.id.btn_send).performClick();
        assertTrue(AppStart.until(() -> "发送成功".equals(toast()), 20));
        String code = UserRoutes.sentCode(server, "13800000001");
        // Moves the main looper's clock past the 60-second resend wait, after which the send
        // button must be enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(forget.findViewById(R.id.btn_send).isEnabled());
        phone.setText("13800000002");
        forget.findViewById(R.id.btn_send).performClick();
        // The server is polled rather than the toast, because the first send's "发送成功" toast would
        // already match.
        assertTrue(AppStart.until(() -> UserRoutes.sentCode(server, "13800000002") != null, 20));

        // the first number again, with its code
        phone.setText("13800000001");
        ((EditText) forget.findViewById(R.id.et_verify_code)).setText(code);
        forget.findViewById(R.id.btn_next).performClick();
        assertTrue(AppStart.until(() -> shadowOf(forget).peekNextStartedActivity() != null, 20));
        Intent next = shadowOf(forget).getNextStartedActivity();
        // The number going to the reset screen is the first one, whose code was entered, not the
        // second number a code was sent to.
        assertEquals("13800000001", next.getStringExtra("phone"));
        ResetPasswordAct reset = Robolectric.buildActivity(ResetPasswordAct.class, next).setup().get();
        ((EditText) reset.findViewById(R.id.et_password)).setText("fresh-pass1");
        ((EditText) reset.findViewById(R.id.et_confirm)).setText("fresh-pass1");
        reset.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppStart.until(() -> "修改密码成功".equals(toast()), 20));
        try {
            Accounts.logIn("13800000001", "fresh-pass1");
        } finally {
            Accounts.logOut("30001");
        }
    }
}
