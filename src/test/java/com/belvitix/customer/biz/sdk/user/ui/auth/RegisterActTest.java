package com.belvitix.customer.biz.sdk.user.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Sign-up: a code is asked for a phone number of at most 11 digits, and "next" needs the code and the licence ticked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterActTest {

    private static String toast() {
        View v = ShadowToast.getLatestToast().getView();
        while (!(v instanceof TextView)) v = ((ViewGroup) v).getChildAt(0);
        return ((TextView) v).getText().toString();
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toUri(app, "amcustomerurl://register");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        RegisterAct act = Robolectric.buildActivity(RegisterAct.class, intent).setup().get();
        EditText phone = (EditText) act.findViewById(R.id.et_phone);

        act.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入手机号码", toast());
        phone.setText("138000000001");
        act.findViewById(R.id.btn_send).performClick();
        assertEquals("手机号码过长", toast());

        phone.setText("13800000000");
        act.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入验证码", toast());
        ((EditText) act.findViewById(R.id.et_verify_code)).setText("1234");
        ((CheckBox) act.findViewById(R.id.chb_protocal)).setChecked(false);
        act.findViewById(R.id.btn_next).performClick();
        assertEquals("请同意用户许可协议", toast());
    }
}
