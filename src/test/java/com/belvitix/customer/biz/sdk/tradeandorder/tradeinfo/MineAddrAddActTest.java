package com.belvitix.customer.biz.sdk.tradeandorder.tradeinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Editing a delivery address: the form opens filled in, and a wrong post code or a short phone number is refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineAddrAddActTest {

    @After
    public void forgetTheSharedAddress() {
        MineAddrAddAct.addrModel = new com.belvitix.customer.biz.sdk.tradeandorder.common.model.UserAddrModel();
    }

    private static String toast() {
        View v = ShadowToast.getLatestToast().getView();
        while (!(v instanceof TextView)) v = ((ViewGroup) v).getChildAt(0);
        return ((TextView) v).getText().toString();
    }

    @Test
    public void anEditedAddressNeedsASixDigitPostCodeAndAFullPhoneNumber() {
        Application app = RuntimeEnvironment.getApplication();
        String json = "{\"name\":\"张三\",\"country\":\"中国\",\"province\":\"浙江\",\"city\":\"杭州\",\"district\":\"西湖区\","
                + "\"addr\":\"文三路 1 号\",\"postcode\":\"310012\",\"cellphone\":\"13800000000\"}";
        TS2Act.toUri(app, "amcustomerurl://mineaddradd?json=" + Uri.encode(json));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        MineAddrAddAct act = Robolectric.buildActivity(MineAddrAddAct.class, intent).setup().get();

        assertEquals("中国 浙江 杭州 西湖区", ((TextView) act.findViewById(R.id.txtArea)).getText().toString());
        assertEquals("张三", ((EditText) act.findViewById(R.id.txtName)).getText().toString());

        ((EditText) act.findViewById(R.id.txtCode)).setText("31001");
        act.findViewById(R.id.btn_text_topbar_right).performClick();
        assertEquals("请输入正确的邮政编码", toast());

        ((EditText) act.findViewById(R.id.txtCode)).setText("310 012");
        ((EditText) act.findViewById(R.id.txtTel)).setText("1380000000");
        act.findViewById(R.id.btn_text_topbar_right).performClick();
        assertEquals("手机号不能小于11位数", toast());
    }
}
