package com.brivazo.mgjpaysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.tradeandorder.Shopper;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.AddrAddResp;
import com.belvitix.customer.biz.sdk.tradeandorder.order.OrderListAct;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.OrderConfirmAct;
import com.belvitix.customer.biz.sdk.user.Accounts;
import com.belvitix.customer.ui.LoginAct;
import com.brivazo.mgjpaysdk.cashierdesk.MGCashierDeskAct;
import com.brivazo.mgjpaysdk.data.CheckoutDataV4;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.init.guide.WelcomeAct;
import com.taltedex.net.volley.response.BaseResp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/**
 * Test helper for the pay SDK: the user with a pay account (users.json's second user) logs in
 * from the started app, with its main screen open (which hands the account to the SDKs), and
 * reaches the desk for an order as a buyer does: from the order confirmation's buy button or the
 * order list's pay button.
 */
public final class PayAccount {

    private static String addrId;

    private PayAccount() {
    }

    /** Runs the app (its clock too) until the front screen is of that class (up to 20 s of real time). */
    public static <T extends Activity> T front(Class<T> screen) {
        Activity[] front = {null};
        AppStart.until(() -> screen.isInstance(front[0] = AppStart.run(1)), 20);
        assertEquals(screen, front[0] == null ? null : front[0].getClass());
        return screen.cast(front[0]);
    }

    /** Starts the app (its start screen asks for the config the desk needs), logs in and adds an address. */
    public static void startAndLogIn() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Accounts.forgetUserStores();
        Activity start = AppStart.start(10);
        if (start instanceof WelcomeAct) {
            start.findViewById(R.id.btn_go).performClick();
            AppStart.run(2);
        }
        TS2Act.toLogin(app);
        LoginAct login = front(LoginAct.class);
        ((TextView) login.findViewById(R.id.et_username)).setText("13800000002");
        ((TextView) login.findViewById(R.id.et_password)).setText("shop-pass2");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue("login did not finish", AppStart.until(login::isFinishing, 20));
        addrId = Shopper.<AddrAddResp>answer(answer -> TsOrderApi.getInstance().user_addr_add(PayAccount.class, "中国", "浙江省",
                "杭州市", "文三路 8 号", "310000", "钱七", "", "13900000005", "", "西湖区", answer)).getRst().getAddrId();
    }

    /** Takes the address away again and logs out. */
    public static void logOut() {
        AppStart.closeAll();
        if (addrId != null) {
            String id = addrId;
            addrId = null;
            Shopper.<BaseResp>answer(answer -> TsOrderApi.getInstance().user_addr_del(PayAccount.class, id, answer));
        }
        Shopper.logOut("30002");
    }

    /** Buys one of the SKU now (as the stock page's button opens the confirmation); the desk opens at the price. */
    public static MGCashierDeskAct buy(String skuId, String price) {
        TS2Act.toOrderConfirm(RuntimeEnvironment.getApplication(), skuId, 1, 0, "");
        OrderConfirmAct confirm = front(OrderConfirmAct.class);
        View buy = confirm.findViewById(R.id.mBtnBuy);
        assertTrue(AppStart.until(buy::isEnabled, 20));
        buy.performClick();
        return shown(front(MGCashierDeskAct.class), price);
    }

    /** The order list's first order's pay button; the desk opens at the price. */
    public static MGCashierDeskAct payFromList(String price) {
        TS2Act.toShowOrderList(RuntimeEnvironment.getApplication());
        OrderListAct list = front(OrderListAct.class);
        ListView orders = (ListView) list.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView().findViewById(R.id.orderListView);
        View[] pay = new View[1];
        assertTrue(AppStart.until(() -> {
            if (orders.getAdapter() == null || orders.getAdapter().getCount() == 0) {
                return false;
            }
            pay[0] = orders.getAdapter().getView(0, null, new FrameLayout(list)).findViewById(R.id.showord_button_secondary);
            return pay[0] != null && pay[0].getVisibility() == View.VISIBLE;
        }, 20));
        pay[0].performClick();
        return shown(front(MGCashierDeskAct.class), price);
    }

    private static MGCashierDeskAct shown(MGCashierDeskAct desk, String price) {
        TextView shown = desk.findViewById(R.id.cashier_bill_price);
        assertTrue("the desk shows " + shown.getText(), AppStart.until(() -> shown.getText().toString().endsWith(price), 20));
        return desk;
    }

    /** Waits (up to 20 s of real time, the app's clock running) until a toast with that text was shown. */
    public static boolean toasted(String text) {
        return AppStart.until(() -> {
            AppStart.run(1);
            for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                if (t.getView() == null ? text.equals(ShadowToast.getTextOfLatestToast()) : find(t.getView(), text) != null) {
                    return true;
                }
            }
            return false;
        }, 20);
    }

    /** Leaves the desk as a user does: back, then the back dialog's "give up". */
    public static void leave(MGCashierDeskAct desk) {
        desk.onBackPressed();
        AppStart.run(1);
        View giveUp = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), desk.getString(R.string.paysdk_cashier_dialog_cancel_btn));
        giveUp.performClick();
        AppStart.run(1);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The titles of the desk's channels, in their order. */
    public static List<String> channels(MGCashierDeskAct desk) {
        ListAdapter rows = ((ListView) desk.findViewById(R.id.pay_item_container)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            titles.add(((CheckoutDataV4.Item) rows.getItem(i)).getData().getTitle());
        }
        return titles;
    }

    /** Taps the desk's channel with that title, as a user chooses it. */
    public static void choose(MGCashierDeskAct desk, String title) {
        ListView rows = desk.findViewById(R.id.pay_item_container);
        rows.getAdapter().getView(channels(desk).indexOf(title), null, rows).performClick();
    }

    /** Chooses the channel, then taps the pay button. */
    public static void pay(MGCashierDeskAct desk, String title) {
        choose(desk, title);
        desk.findViewById(R.id.cashier_pay_button).performClick();
    }
}
