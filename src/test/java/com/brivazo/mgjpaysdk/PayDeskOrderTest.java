package com.brivazo.mgjpaysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.tradeandorder.Shopper;
import com.belvitix.customer.biz.sdk.user.Accounts;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.AddrAddResp;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.OrderConfirmAct;
import com.brivazo.mgjpaysdk.cashierdesk.MGCashierDeskAct;
import com.brivazo.mgjpfbasesdk.pwd.PFSetPwdAct;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.belvitix.customer.ui.LoginAct;
import com.jalvatro.init.guide.WelcomeAct;
import com.taltedex.net.volley.response.BaseResp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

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
    public void closeScreens() {
        AppStart.closeAll();
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    /** Runs the app until the front screen is of that class (up to 20 s of real time). */
    static Activity front(Class<? extends Activity> screen) {
        Activity[] front = {AppStart.run(1)};
        AppStart.until(() -> screen.isInstance(front[0] = AppStart.run(0)), 20);
        assertEquals(screen, front[0] == null ? null : front[0].getClass());
        return front[0];
    }

    @Test
    public void anOrderOfAPayAccountOpensTheDeskAtItsPriceAndBalanceAsksForAPassword() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Accounts.forgetUserStores();
        Activity start = AppStart.start(10);
        if (start instanceof WelcomeAct) {
            start.findViewById(R.id.btn_go).performClick();
            AppStart.run(2);
        }
        // the user logs in with the main screen open, which hands the pay account to the SDKs
        TS2Act.toLogin(app);
        LoginAct login = (LoginAct) front(LoginAct.class);
        ((TextView) login.findViewById(R.id.et_username)).setText("13800000002");
        ((TextView) login.findViewById(R.id.et_password)).setText("shop-pass2");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue("login did not finish", AppStart.until(login::isFinishing, 20));
        String addrId = null;
        try {
            addrId = Shopper.<AddrAddResp>answer(answer -> TsOrderApi.getInstance().user_addr_add(getClass(), "中国", "浙江省",
                    "杭州市", "文三路 8 号", "310000", "钱七", "", "13900000005", "", "西湖区", answer)).getRst().getAddrId();

            // as the stock page's "buy now" opens it: one bottle of perfume
            TS2Act.toOrderConfirm(app, "100051", 1, 0, "");
            OrderConfirmAct confirm = (OrderConfirmAct) front(OrderConfirmAct.class);
            View buy = confirm.findViewById(R.id.mBtnBuy);
            assertTrue(AppStart.until(buy::isEnabled, 20));
            buy.performClick();

            MGCashierDeskAct desk = (MGCashierDeskAct) front(MGCashierDeskAct.class);
            TextView price = desk.findViewById(R.id.cashier_bill_price);
            assertTrue("no price: " + price.getText(), AppStart.until(() -> price.getText().toString().endsWith("720.00"), 20));
            ListView channels = desk.findViewById(R.id.pay_item_container);
            assertTrue(channels.getAdapter().getCount() > 0);

            // the balance channel is chosen: no payment password is set yet
            desk.findViewById(R.id.cashier_pay_button).performClick();
            front(PFSetPwdAct.class);
        } finally {
            if (addrId != null) {
                String id = addrId;
                Shopper.<BaseResp>answer(answer -> TsOrderApi.getInstance().user_addr_del(getClass(), id, answer));
            }
            Shopper.logOut("30002");
        }
    }
}
