package com.belvitix.customer.biz.sdk.user.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.belvitix.customer.AppStart.toast;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.user.Accounts;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import shopserver.ShopServer;

/**
 * The password change form refuses a new password that is too short or not repeated alike, before asking the server;
 * the server takes the new password only with the right old one, and the next login takes the new one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangePasswordActTest {

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    /**
     * The toast is read straight after the click, so the returned text only holds for checks made
     * before any request; server answers arrive later and the caller polls for them instead.
     */
    private static String submit(ChangePasswordAct act, String old, String pw, String again) {
        ((EditText) act.findViewById(R.id.tv_password_old)).setText(old);
        ((EditText) act.findViewById(R.id.tv_password_new)).setText(pw);
        ((EditText) act.findViewById(R.id.tv_password_new_repeat)).setText(again);
        act.findViewById(R.id.btn_text_topbar_right).performClick();
        return toast();
    }

    /**
     * Goes through the app's route, so the test also covers the URI mapping; assertNotNull fails
     * when the route starts no screen.
     */
    private static ChangePasswordAct open() {
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toUri(app, "amcustomerurl://passwordmodify");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(ChangePasswordAct.class, intent).setup().get();
    }

    @Test
    public void aShortOrUnrepeatedNewPasswordIsRefused() {
        ChangePasswordAct act = open();

        // A single space counts as no old password, and the old password is checked before the new
        // one.
        assertEquals("请输入旧密码", submit(act, " ", "abcdef", "abcdef"));
        // Seven characters counting the spaces, yet refused as under 6: the length is judged
        // without the outer spaces.
        assertEquals("新密码长度不能小于6", submit(act, "old123", " abcde ", " abcde "));
        assertEquals("新密码长度不能大于20", submit(act, "old123", "abcdefghijklmnopqrstu", "abcdefghijklmnopqrstu"));
        // The two entries differ only in their last letter, which is still enough for a refusal.
        assertEquals("两次输入的密码不一致", submit(act, "old123", "abcdef", "abcdeg"));
    }

    @Test
    public void theRightOldPasswordChangesItAndAWrongOneIsRefused() {
        Accounts.logIn("13800000002", "shop-pass2");
        try {
            ChangePasswordAct act = open();
            submit(act, "wrong-pass", "new-pass2", "new-pass2");
            // The refusal comes back from the server asynchronously, so the toast is polled, and
            // the screen stays open for another try.
            assertTrue(AppStart.until(() -> "原密码错误".equals(toast()), 20));
            assertFalse(act.isFinishing());

            submit(act, "shop-pass2", "new-pass2", "new-pass2");
            assertTrue(AppStart.until(act::isFinishing, 20));
            assertEquals("密码修改成功", toast());
            // logIn asserts that LoginAct finishes, so a server still holding the old password
            // fails the test here.
            Accounts.logIn("13800000002", "new-pass2");
        } finally {
            Accounts.logOut("30002");
        }
    }
}
