package com.brivazo.mgjpaysdk;

import static org.junit.Assert.assertTrue;

import com.brivazo.mgjpaysdk.cashierdesk.MGCashierDeskAct;
import com.brivazo.mgjpfbasesdk.pwd.PFSetPwdAct;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import shopserver.ShopServer;

/**
 * The pay SDK's desk as a user with a pay account reaches it: from the start (whose config
 * request sends the desk's requests their REST way) and the login, an order placed on the
 * confirmation opens the desk at the order's price with its channels; paying by balance first
 * asks for a payment password.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayDeskOrderTest {

    @After
    public void logOut() {
        PayAccount.logOut();
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Test
    public void anOrderOfAPayAccountOpensTheDeskAtItsPriceAndBalanceAsksForAPassword() {
        PayAccount.startAndLogIn();
        MGCashierDeskAct desk = PayAccount.buy("100051", "720.00");
        assertTrue(PayAccount.channels(desk).containsAll(Arrays.asList("余额支付", "添加银行卡支付", "支付宝", "微信支付")));

        PayAccount.pay(desk, "余额支付");
        assertTrue(PayAccount.toasted("请先设置支付密码"));
        PayAccount.front(PFSetPwdAct.class);
    }
}
