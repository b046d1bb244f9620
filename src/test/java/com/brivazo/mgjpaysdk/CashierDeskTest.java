/*
 * Drives the pay SDK's cashier screens under Robolectric and checks that each route opens the
 * expected screen or toast, and that no test sees a successful payment. Several tests log in
 * through PayAccount.startAndLogIn and log out in a finally block; others log in with logIn or
 * open a screen from a blank host activity. AppStart.run advances the app and returns the front
 * activity, which the tests use to follow each hop. After every test, logOut closes all screens
 * and logs the user out. ShopServer is stopped once all tests in the class have run.
 */
package com.brivazo.mgjpaysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.belvitix.customer.AppStart.toast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.biz.sdk.user.Accounts;
import com.belvitix.customer.biz.sdk.tradeandorder.common.jump.TS2ActTrade;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CashierModel;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.tradeandorder.Shopper;
import com.brivazo.mgjpaysdk.cashierdesk.CashierDeskLikeAct;
import com.brivazo.mgjpaysdk.cashierdesk.MGCashierDeskAct;
import com.brivazo.mgjpaysdk.data.CheckoutDataV4;
import com.brivazo.mgjpaysdk.pay.Payment;
import com.brivazo.mgjpaysdk.pay.direct.maibei.MaibeiPay;
import com.brivazo.mgjpaysdk.pay.shortcut.MGBankcardCaptchaAct;
import com.brivazo.mgjpaysdk.pay.shortcut.MGBankcardInfoAct;
import com.brivazo.mgjpaysdk.pay.shortcut.MGBankcardNumberAct;
import com.brivazo.mgjpaysdk.data.MaibeiProtocolData;
import com.brivazo.mgjpaysdk.pay.direct.maibei.MaibeiInstallmentCashierDeskAct;
import com.brivazo.mgjpaysdk.pay.direct.maibei.MaibeiNewProtocolFloatingFragment;
import com.brivazo.mgjpaysdk.pay.direct.maibei.MaibeiPreCreditFloatingFragment;
import com.brivazo.mgjpfbasesdk.fragment.PFFloatingFragment;
import com.brivazo.mgjpfbasesdk.smsverify.PFSmsVerifyActivity;
import com.brivazo.mgjpfbasesdk.widget.PFCaptchaButton;
import com.google.gson.Gson;
import com.brivazo.mgjpaysdk.sys.OnPayListener;
import com.brivazo.mgjpaysdk.sys.PaymentResult;
import com.brivazo.mgjpaysdk.sys.ResultStatus;
import com.taltedex.usercenter.UserManager;
import com.taltedex.usercenter.modle.AMUserInfo;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shopserver.ShopServer;

/**
 * The cashier: a pay account's order is paid through the pay SDK's cashier desk, which the app
 * opens from the order confirmation and the order list; against the gateway stand-in nothing is
 * ever paid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class CashierDeskTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A fresh blank activity brought to resumed state, used as the launching screen wherever a
     * caller only needs some Activity.
     */
    private static Activity orderScreen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Gives the order a pay id and a token, so in the no-account test the missing mgj_uid is the
     * only thing lacking.
     */
    private static CashierModel order() {
        CashierModel model = new CashierModel();
        model.mgj_pay_id = "pay-1";
        model.mgj_token = "token-1";
        return model;
    }

    /**
     * Clears stored user data first, then logs in a user whose mgj_uid may be null; the null case
     * is what the no-pay-account test depends on.
     */
    private void logIn(String mgjUid) {
        Accounts.forgetUserStores();
        AMUserInfo user = new AMUserInfo();
        user.id = "42";
        user.phone = "13900000000";
        user.password = "pa55-word";
        user.mgj_uid = mgjUid;
        UserManager.login(app, user);
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @After
    public void logOut() {
        // Screens are closed first and the user is then logged out, leaving the next test with no
        // open activity and no user.
        AppStart.closeAll();
        UserManager.logout(app);
    }

    @Test
    public void anOrderOpensTheDeskAtItsPriceFromTheConfirmationAndTheListAndLeavingLeavesItUnpaid() {
        PayAccount.startAndLogIn();
        try {
            MGCashierDeskAct first = PayAccount.buy("100051", "720.00");
            PayAccount.leave(first);
            // The message is reported only when the desk is not finishing after leave.
            assertTrue("the cashier stays open after back", first.isFinishing());
            // the order list's pay button on the order opens the desk again, at its price
            PayAccount.payFromList("720.00");
            // The latest toast must not be the success text, so opening the desk again from the
            // list did not end in a payment.
            assertNotEquals("支付成功", toast());
        } finally {
            PayAccount.logOut();
        }
    }

    @Test
    public void alipayAndWeChatHandOnToTheirStandInsAndLeaveTheOrderUnpaid() {
        PayAccount.startAndLogIn();
        try {
            MGCashierDeskAct desk = PayAccount.buy("100051", "720.00");
            PayAccount.pay(desk, "支付宝"); // its SDK answers cancelled
            assertTrue(PayAccount.toasted("支付已取消"));
            Shopper.pause();
            PayAccount.pay(desk, "微信支付"); // its SDK answers cancelled, on the app's pay entry screen
            assertTrue(PayAccount.toasted("付款已取消"));
            // The desk is still open after both cancelled payments.
            assertTrue(!desk.isFinishing());
        } finally {
            PayAccount.logOut();
        }
    }

    @Test
    public void paymentWithoutAPayAccountAsksToLogInAgain() {
        logIn(null);
        // With no mgj_uid, this call must toast the re-login message and start the login screen.
        TS2ActTrade.openCashier(orderScreen(), order(), true, null, false);

        assertEquals("缺少支付参数，请重新登录", toast());
        // The next started intent is resolved through queryIntentActivities, and the first match
        // must be LoginAct; this checks where the intent lands without relying on how it names its
        // target.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.belvitix.customer.ui.LoginAct",
                app.getPackageManager().queryIntentActivities(next, 0).get(0).activityInfo.name);
    }

    @Test
    public void installmentDeskWithNoPlanAnswerClosesUnpaid() {
        final List<ResultStatus> results = new ArrayList<>();
        HashMap<String, String> extra = new HashMap<>();
        // This extra sends the launcher to the installment desk; peekNextStartedActivity confirms
        // that below without consuming the intent.
        extra.put(PaySDKLauncher.USE_MAIBEI_INSTALLMENT_CASHIERDESK, PaySDKLauncher.YES);
        PaySDKLauncher.with(orderScreen(), "25", "pay-2", new OnPayListener() {
            @Override
            public void onPayFinished(Context context, PaymentResult result) {
                // Every status the listener receives is collected, so the final check can tell
                // whether SUCCESS ever arrived.
                results.add(result.resultStatus);
            }
        }).extraParams(extra).build().go();
        Intent started = shadowOf(app).peekNextStartedActivity();
        assertEquals(MaibeiInstallmentCashierDeskAct.class.getName(), started.getComponent().getClassName());

        Activity front = AppStart.run(3);
        // the plan request is answered on the network's thread: wait for it in real time
        for (long end = System.currentTimeMillis() + 20_000; front instanceof MaibeiInstallmentCashierDeskAct
                && System.currentTimeMillis() < end; ) {
            // Each pass advances one step. The loop ends once the installment desk is no longer in
            // front, or after 20 seconds.
            front = AppStart.run(1);
        }
        // A null front activity also counts as the desk having gone.
        assertTrue("the installment desk stays open", front == null || !(front instanceof MaibeiInstallmentCashierDeskAct));
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue("paid without a plan: " + results, !results.contains(ResultStatus.SUCCESS));
    }

    @Test
    public void cashierFloatingStepsShowTheirViews() {
        PayAccount.startAndLogIn();
        try {
            floatingSteps(PayAccount.buy("100051", "720.00"));
        } finally {
            PayAccount.logOut();
        }
    }

    /**
     * Shows the password step and then two floating steps on the desk, advancing one step after
     * each so that the fragment's view exists before it is checked.
     */
    private static void floatingSteps(MGCashierDeskAct cashier) {
        cashier.showPwdFragment();
        AppStart.run(1);
        assertNotNull(cashier.findViewById(com.belvitix.customer.R.id.pf_floating_fragment_title));

        MaibeiProtocolData protocols = new Gson().fromJson(
                "{\"subject\":\"开通白付\",\"list\":[{\"title\":\"协议\",\"link\":\"https://pay.example/p\"}]}",
                MaibeiProtocolData.class);
        // One step gets a protocol list parsed by Gson, the other gets fixed name and id
        // arguments; a missing view is reported under the fragment's class name.
        PFFloatingFragment[] steps = {
                MaibeiNewProtocolFloatingFragment.newInstance(protocols),
                MaibeiPreCreditFloatingFragment.newInstance("", "张三", "110101199001011234")};
        for (PFFloatingFragment step : steps) {
            cashier.showFloatingFragment(step);
            AppStart.run(1);
            assertNotNull(step.getClass().getSimpleName(), step.getView());
        }
    }

    /**
     * Opens a screen from a launching activity; the method references in unionPayAndAuthStepsOpen
     * match this shape.
     */
    private interface Step {
        void open(Activity from);
    }

    @Test
    public void aNewCardPaymentRunsItsSmsStepAndEndsNotPaid() {
        PayAccount.startAndLogIn();
        try {
            MGCashierDeskAct desk = PayAccount.buy("100051", "720.00");
            PayAccount.choose(desk, "添加银行卡支付");
            MGBankcardNumberAct number = PayAccount.front(MGBankcardNumberAct.class);
            ((EditText) number.findViewById(R.id.et_bankcard_number)).setText("6222020200112233445");
            number.findViewById(R.id.btn_next).performClick();

            MGBankcardInfoAct info = PayAccount.front(MGBankcardInfoAct.class);
            ((EditText) info.findViewById(R.id.et_card_holder_name)).setText("钱七");
            ((EditText) info.findViewById(R.id.et_cert_no)).setText("330106199001011234");
            ((EditText) info.findViewById(R.id.et_mobile)).setText("13800000002");
            info.findViewById(R.id.btn_next).performClick();

            // the SMS was sent (the gateway's answer names its channel); the code is typed and the card pays
            MGBankcardCaptchaAct captcha = PayAccount.front(MGBankcardCaptchaAct.class);
            assertEquals("短信已发送至银行预留手机", AppStart.text(captcha.getWindow().getDecorView(), R.id.tv_sms_channel));
            ((EditText) captcha.findViewById(R.id.captcha_et)).setText("123456");
            captcha.findViewById(R.id.btn_next).performClick();
            // the result never comes: the SDK gives up with its own message, the app's listener with its own
            assertTrue(PayAccount.toasted("支付结果未知，请稍后查看订单"));
            // The SDK's message must be among the toasts, and at this point toast() must equal the
            // listener's message.
            assertEquals("银联支付结果超时", toast());
        } finally {
            PayAccount.logOut();
        }
    }

    @Test
    public void aMaibeiSmsCodeThatFailsToSendLeavesItsButtonToSendAgain() {
        // An amount and a pay id; the desk is opened directly with them as a serialized extra,
        // outside the order flow.
        Payment.PayBaseParam param = new Payment.PayBaseParam("25", "pay-3");
        MGCashierDeskAct desk = AppStart.open(MGCashierDeskAct.class,
                new Intent(app, MGCashierDeskAct.class).putExtra(CashierDeskLikeAct.EXTRA_SERIAL_BASE_PARAMS, param));
        CheckoutDataV4.Data info = new CheckoutDataV4.Data();
        // With isNeedSmsVerify set, a correct password leads on to the SMS verify screen, which
        // the next line expects in front.
        info.isNeedSmsVerify = true;
        new MaibeiPay(desk, new MaibeiPay.MaibeiPayParam(param), info).payOnPwdInputRight("");
        PFSmsVerifyActivity sms = PayAccount.front(PFSmsVerifyActivity.class);
        // no stand-in answers the SMS path: the request fails
        assertTrue(AppStart.until(() -> !sms.isProgressShowing(), 20));
        // After the failed send the button must not be counting down, so the user can tap it
        // again.
        assertTrue("counting down after a failed send", !((PFCaptchaButton) sms.findViewById(R.id.sms_verify_send_button)).isCounting());
    }

    @Test
    public void theCardNumberStepGoesOnOnlyWithAFullNumberAndTheProtocolAccepted() {
        MGBankcardNumberAct.start(orderScreen());
        MGBankcardNumberAct number = (MGBankcardNumberAct) AppStart.run(1);
        CheckBox protocol = number.findViewById(R.id.cb_protocol);
        View next = number.findViewById(R.id.btn_next);
        protocol.performClick();
        protocol.performClick();
        // Trace: the first two clicks return the box to its starting state, the third flips it,
        // the fourth flips it back, and only then is the button enabled. So the starting state is
        // the accepted one, and here only the missing number keeps the button off.
        assertTrue("no card number yet", !next.isEnabled());
        protocol.performClick();
        ((EditText) number.findViewById(R.id.et_bankcard_number)).setText("6222020200112233445");
        assertTrue("protocol not accepted", !next.isEnabled());
        protocol.performClick();
        assertTrue(next.isEnabled());
    }

    @Test
    public void unionPayAndAuthStepsOpen() {
        // Four UnionPay screens and the auth index, each opened from its own fresh host.
        Step[] steps = {
                com.brivazo.mgjpaysdk.pay.union.MGUnionPayCardListAct::show,
                com.brivazo.mgjpaysdk.pay.union.MGUnionPayCardNumberAct::show,
                com.brivazo.mgjpaysdk.pay.union.MGUnionPayCardInfoAct::show,
                com.brivazo.mgjpaysdk.pay.union.MGUnionPayCaptchaAct::show,
                com.brivazo.mgjpfbasesdk.auth.PFAuthIndexAct::start};
        List<String> opened = new ArrayList<>();
        for (Step step : steps) {
            step.open(orderScreen());
            // The front activity's simple name is recorded after one step, so the final list shows
            // every screen that opened, in order.
            opened.add(AppStart.run(1).getClass().getSimpleName());
        }
        assertEquals(java.util.Arrays.asList("MGUnionPayCardListAct", "MGUnionPayCardNumberAct", "MGUnionPayCardInfoAct", "MGUnionPayCaptchaAct",
                "PFAuthIndexAct"), opened);
    }
}
