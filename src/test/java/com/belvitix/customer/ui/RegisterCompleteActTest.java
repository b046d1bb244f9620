/*
 * Drives the second registration screen through its confirm button and reads back the latest toast
 * after each attempt. The screen is opened from the intent that the "registercomplete" route
 * starts, and the test checks its rules in order: nickname, blank password, mismatch, then length
 * too short and too long.
 */
package com.belvitix.customer.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.belvitix.customer.R;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The second registration step checks the nickname and the two passwords before it sends them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class RegisterCompleteActTest {

    /**
     * Fills all three fields before each click, so every attempt replaces the whole previous input
     * and no value carries over from the call before.
     */
    private static String submit(RegisterCompleteAct act, String nick, String pass, String repeat) {
        ((EditText) act.findViewById(R.id.et_nickname)).setText(nick);
        ((EditText) act.findViewById(R.id.et_password)).setText(pass);
        ((EditText) act.findViewById(R.id.et_password_repeat)).setText(repeat);
        act.findViewById(R.id.btn_confirm).performClick();
        // The assertion gets whatever toast was shown last, so each call relies on its own click
        // raising a new toast.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void thePasswordsMustMatchAndBeSixToTwentyCharacters() {
        Application app = RuntimeEnvironment.getApplication();
        // The route starts the screen through the application, and the next line picks up that
        // intent, so the screen gets the same data the app's routing gives it.
        TS2Act.toUriLocal(app, "registercomplete");
        Intent intent = shadowOf(app).getNextStartedActivity();
        RegisterCompleteAct act = Robolectric.buildActivity(RegisterCompleteAct.class, intent).setup().get();

        // The passwords here are valid and equal, so the nickname is the only field that can fail.
        assertEquals("请输入昵称", submit(act, "", "secret1", "secret1"));
        assertEquals("密码不能为空或者空格", submit(act, "anna", "   ", "   "));
        assertEquals("两次输入密码不一致", submit(act, "anna", "secret1", "secret2"));
        // The two strings differ only in their outer spaces, yet this case expects a different
        // message from the mismatch case above.
        assertEquals("密码长度不能小于6", submit(act, "anna", " 12345 ", "12345"));
        // Twenty-one characters, one more than the upper bound in the test's name.
        assertEquals("密码长度不能大于20", submit(act, "anna", "123456789012345678901", "123456789012345678901"));
    }
}
