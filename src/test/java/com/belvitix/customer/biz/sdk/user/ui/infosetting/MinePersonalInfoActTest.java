package com.belvitix.customer.biz.sdk.user.ui.infosetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.user.Accounts;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.usercenter.UserManager;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import shopserver.ShopServer;

/** The profile: it shows the user as the server has it; a new nick is sent, kept by the app and shown from then on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MinePersonalInfoActTest {

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    private static MinePersonalInfoAct open() {
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toUri(app, "amcustomerurl://personalprofile");
        return Robolectric.buildActivity(MinePersonalInfoAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewNickIsSentKeptAndShown() {
        Application app = RuntimeEnvironment.getApplication();
        Accounts.logIn("13800000002", "shop-pass2");
        try {
            MinePersonalInfoAct profile = open();
            assertTrue(AppStart.until(() -> "阿木".equals(text(profile, R.id.txt_nick)), 20));
            assertEquals("138****0002", text(profile, R.id.txt_tel));

            profile.findViewById(R.id.lay_set_nick).performClick();
            ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
            assertEquals(MineNickAct.class.getName(), app.getPackageManager().resolveActivity(asked.intent, 0).activityInfo.name);
            MineNickAct nick = Robolectric.buildActivity(MineNickAct.class, new Intent(asked.intent)).setup().get();
            assertEquals("阿木", ((EditText) nick.findViewById(R.id.etxt_nick)).getText().toString());
            ((EditText) nick.findViewById(R.id.etxt_nick)).setText("木木");
            nick.findViewById(R.id.btn_confirm).performClick();
            assertTrue(AppStart.until(nick::isFinishing, 20));
            shadowOf(profile).receiveResult(asked.intent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
            assertEquals("木木", text(profile, R.id.txt_nick));
            assertEquals("木木", UserManager.loadCurrentUser(app).nick);

            MinePersonalInfoAct again = open();
            assertTrue(AppStart.until(() -> "木木".equals(text(again, R.id.txt_nick)), 20));
        } finally {
            Accounts.logOut("30002");
        }
    }
}
