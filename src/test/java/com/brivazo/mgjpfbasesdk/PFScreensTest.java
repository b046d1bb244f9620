package com.brivazo.mgjpfbasesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belvitix.customer.AppStart;
import com.brivazo.mgjpaysdk.PayAccount;
import com.brivazo.mgjpaysdk.cashierdesk.MGCashierDeskAct;
import com.brivazo.mgjpfbasesdk.activity.FundBaseAct;
import com.brivazo.mgjpfbasesdk.auth.PFAuthResultAct;
import com.brivazo.mgjpfbasesdk.auth.util.PFAuthResultEvent;
import com.brivazo.mgjpfbasesdk.bindcard.PFBindCardIndexAct;
import com.brivazo.mgjpfbasesdk.bindcard.PFBindCardResultAct;
import com.brivazo.mgjpfbasesdk.pwd.PFFindPwdAct;
import com.brivazo.mgjpfbasesdk.pwd.PFModifyPwdAct;
import com.brivazo.mgjpfbasesdk.pwd.PFPwdApi;
import com.brivazo.mgjpfbasesdk.pwd.PFSetPwdAct;
import com.brivazo.mgjpfbasesdk.smsverify.PFSmsVerifyActivity;
import com.brivazo.mgjpfbasesdk.widget.HorizontalTimeLineView;
import com.bellano.api.RawCallback;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import shopserver.ShopServer;

/**
 * The pay account's own screens, opened by the mgjpf:// routes and the start methods the pay code calls; an order of a
 * pay account opens the desk at its price with its channels, whose balance channel leads to setting a first password.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class PFScreensTest {

    /**
     * ShopServer is started by PayAccount.startAndLogIn and by the password version test, so it is
     * stopped only once, after every test has run.
     */
    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @After
    public void closeScreens() {
        AppStart.closeAll(); // off the app's event bus before the next test
    }

    /**
     * A plain activity taken through its whole setup, used only as a Context that can start other
     * screens; each call builds a new one.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * A VIEW intent lets the app's intent filters pick the screen for the uri; two app steps then
     * bring that screen to the front, and it is returned.
     */
    private static Activity route(String uri) {
        host().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        return AppStart.run(2);
    }

    /** Whether a shown TextView of the screen holds exactly this text. */
    private static boolean shows(View view, String text) {
        // Depth-first search: a TextView only counts while isShown, so text in a hidden or gone
        // branch never matches, and the text must be equal, not merely contained.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void accountRoutesOpenTheirScreens() {
        assertEquals(PFFindPwdAct.class, route("mgjpf://findpwd").getClass());
        assertEquals(PFModifyPwdAct.class, route("mgjpf://modifypwd").getClass());
        assertEquals(PFAuthResultAct.class, route("mgjpf://auth_result?bindcard_result=1").getClass());
    }

    @Test
    public void leavingTheAuthResultBeforeItsAnswerPostsNoSuccess() {
        final List<Integer> results = new ArrayList<>();
        // Otto finds onEvent by its @Subscribe annotation and its parameter type, and records each
        // event's result in order.
        Object listener = new Object() {
            @Subscribe
            public void onEvent(PFAuthResultEvent event) {
                results.add(event.result);
            }
        };
        PFAuthResultAct result = AppStart.open(PFAuthResultAct.class, new Intent(Intent.ACTION_VIEW, Uri.parse("mgjpay://auth_result")));
        // Registered after the screen has opened, so only events posted by the back click are
        // recorded.
        FundBaseAct.getBus().register(listener);
        try {
            result.findViewById(com.belvitix.customer.R.id.title_left_btn).performClick();
        } finally {
            // Unregistered in finally, so a failing click leaves no listener on the bus for later
            // tests.
            FundBaseAct.getBus().unregister(listener);
        }
        // Exactly one event is posted, and it carries 1.
        assertEquals(Arrays.asList(1), results);
    }

    /** Types six digits on the pay password keyboard. */
    private static void typePassword(Activity screen) {
        // Six taps on the same key, so the typed password is six copies of one digit.
        for (int i = 0; i < 6; i++) {
            screen.findViewById(com.belvitix.customer.R.id.pf_input_pwd_btn1).performClick();
        }
    }

    @Test
    public void theDeskOffersItsChannelsAndBalanceLeadsToSettingAPasswordWhichTheGatewayRefusesEmptyAndTheRouteRecoversOne() {
        PayAccount.startAndLogIn();
        try {
            // SKU 100051 bought once; the desk's bill price has to end with 720.00.
            MGCashierDeskAct desk = PayAccount.buy("100051", "720.00");
            assertTrue(PayAccount.channels(desk).containsAll(Arrays.asList("余额支付", "添加银行卡支付", "支付宝", "微信支付")));
            PayAccount.pay(desk, "余额支付");
            assertTrue(PayAccount.toasted("请先设置支付密码"));
            PFSetPwdAct first = PayAccount.front(PFSetPwdAct.class);
            assertTrue(shows(first.getWindow().getDecorView(), "设置支付密码"));
            // The same step button is tapped after each six digits: once for the first entry and
            // once for the confirmation.
            View step = first.findViewById(com.belvitix.customer.R.id.pf_set_pwd_step_btn);
            typePassword(first);
            step.performClick();
            typePassword(first);
            step.performClick();
            // no RSA key here: the password goes empty and the gateway refuses it; the page stays
            assertTrue(PayAccount.toasted("支付密码不能为空"));
            assertTrue(!first.isFinishing());
        } finally {
            // In finally, so the added address and the login are removed even when an assertion
            // fails; the route check below then runs while logged out.
            PayAccount.logOut();
        }

        Activity recover = route("mgjpf://setpwd");
        assertTrue(shows(recover.getWindow().getDecorView(), "找回支付密码"));
    }

    @Test
    public void recoveringAPasswordSendsItsVersion() {
        List<String> versions = Collections.synchronizedList(new ArrayList<String>());
        // The handler runs on the server's thread while the test thread reads the list, hence the
        // synchronized list; returning null leaves the answer to the server.
        ShopServer.start().route("/wallet/pwd/findPassword/v1", call -> {
            versions.add(call.param("pwdVersion"));
            return null;
        });
        // Both callbacks are empty because only the request that reaches the server is checked.
        PFPwdApi.findSetPwd("123456", "42", new RawCallback() {
            @Override
            public void onSuccess(String rawData) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        // The test polls for up to 10 seconds of real time until the server has recorded one call.
        assertTrue(AppStart.until(() -> !versions.isEmpty(), 10));
        assertEquals(Arrays.asList("1"), versions);
    }

    @Test
    public void bindCardRouteOpensAtTheCardNumberStep() {
        Activity bind = route("mgjpf://bindcard");
        assertEquals(PFBindCardIndexAct.class, bind.getClass());
        ViewFlipper steps = bind.findViewById(com.belvitix.customer.R.id.mgjpf_bind_card_container);
        // Child 0 of the flipper is the first step, the card number; a positive measured width on
        // status_view shows the screen was laid out.
        assertEquals(0, steps.getDisplayedChild());
        assertTrue(bind.findViewById(com.belvitix.customer.R.id.status_view).getMeasuredWidth() > 0);
    }

    @Test
    public void aTimeLineOfOneDotMeasures() {
        // Built from an empty attribute set, so the view uses its default settings; an exact 500
        // px width with an unspecified height must measure to 500.
        HorizontalTimeLineView line = new HorizontalTimeLineView(host(), Robolectric.buildAttributeSet().build());
        line.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(500, line.getMeasuredWidth());
    }

    @Test
    public void bindCardResultSucceedsOnlyForTypeZero() {
        // Started with type 0, the screen shows the success text and its button finishes it;
        // started with type 1, that text is not shown.
        PFBindCardResultAct.start(host(), 0);
        Activity ok = AppStart.run(1);
        assertTrue(shows(ok.getWindow().getDecorView(), "绑卡成功"));
        ok.findViewById(com.belvitix.customer.R.id.btn).performClick();
        assertTrue(ok.isFinishing());

        PFBindCardResultAct.start(host(), 1);
        Activity failed = AppStart.run(1);
        assertTrue(!shows(failed.getWindow().getDecorView(), "绑卡成功"));
    }

    @Test
    public void smsVerifyShowsTheFilledRowsOnly() {
        PFSmsVerifyActivity.SmsVerifyInfo info = new PFSmsVerifyActivity.SmsVerifyInfo(9L, com.belvitix.customer.R.string.paysdk_cashier_title);
        info.addInfoItem("姓名", "张三");
        // The phone row has an empty value, so only the name row becomes a child of the info
        // layout.
        info.addInfoItem("手机", "");
        PFSmsVerifyActivity.start(host(), info);
        Activity sms = AppStart.run(1);
        assertEquals(PFSmsVerifyActivity.class, sms.getClass());
        ViewGroup rows = sms.findViewById(com.belvitix.customer.R.id.sms_verify_info_layout);
        assertEquals(1, rows.getChildCount());
        assertTrue(shows(rows, "张三"));
    }
}
