package com.belvitix.customer.biz.sdk.tradeandorder.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.TSApp;
import com.belvitix.customer.biz.sdk.tradeandorder.Shopper;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.AddrAddResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderPrepayResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CashierModel;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CouponModel;
import com.belvitix.customer.biz.sdk.tradeandorder.order.OrderDetailAct;
import com.belvitix.customer.biz.sdk.tradeandorder.order.OrderListAct;
import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.ShoppingCartDetailAct;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.observer.AlipayPayment;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.observer.PaymentGroup;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.observer.PaymentItem;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.observer.WeixinPayment;
import com.customer.jalvatro.com.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.jalvatro.bizcommon.commonapi.order.TsTradeAPICommon;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.net.volley.response.BaseResp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;

import shopserver.ShopServer;

/**
 * Placing an order from the cart: the confirmation shows the address and total, the order goes to the cashier, which
 * hands it to WeChat and to Alipay (each payment cancelled, the order still waits for payment), and is then listed; a
 * WeChat or Alipay request that fails tells the cashier; more than the stock left is refused; a coupon chosen on the confirmation lowers the total paid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderConfirmActTest {

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    /** The screens a test opened are closed after it, so none stays on the event bus for the next login. */
    @After
    public void closeScreens() {
        AppStart.closeAll();
    }

    private static String text(Activity act, int id) {
        return AppStart.text(act.getWindow().getDecorView(), id);
    }

    @Test
    public void anOrderPlacedFromTheCartGoesToTheCashierAndIsListedWithItsAddress() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Shopper.logIn("13800000001", "shop-pass1");
        try {
            // an address and two of one SKU in the cart, through the app's own requests
            String addrId = Shopper.<AddrAddResp>answer(answer -> TsOrderApi.getInstance().user_addr_add(getClass(), "中国", "浙江省",
                    "杭州市", "文一西路 9 号", "310000", "王五", "", "13900000003", "", "西湖区", answer)).getRst().getAddrId();
            Shopper.<BaseResp>answer(answer -> TsTradeAPICommon.getInstance().tradeCart_add(getClass(), "100041", "2", 0, "", answer));

            // the cart: everything chosen, then to the confirmation
            TS2Act.toShoppingCart(app);
            ShoppingCartDetailAct cart = AppStart.open(ShoppingCartDetailAct.class, shadowOf(app).getNextStartedActivity());
            View selectAll = cart.findViewById(R.id.selectAll);
            assertTrue(AppStart.until(selectAll::isEnabled, 20));
            selectAll.performClick();
            assertEquals("¥258.00", text(cart, R.id.sumPrice));
            cart.findViewById(R.id.settle).performClick();

            OrderConfirmAct confirm = AppStart.open(OrderConfirmAct.class, shadowOf(cart).getNextStartedActivity());
            View buy = confirm.findViewById(R.id.mBtnBuy);
            assertTrue(AppStart.until(buy::isEnabled, 20));
            assertEquals("收件人:王五 13900000003", text(confirm, R.id.tv_address0));
            assertEquals("中国 浙江省 杭州市 西湖区 文一西路 9 号", text(confirm, R.id.tv_address1));
            assertEquals("¥258.00", text(confirm, R.id.txt_total_price));
            buy.performClick();

            // the order is made and handed to the cashier
            assertTrue(AppStart.until(() -> shadowOf(confirm).peekNextStartedActivity() != null, 20));
            Intent toCashier = shadowOf(confirm).getNextStartedActivity();
            assertEquals(CashierAct.class.getName(), toCashier.getComponent().getClassName());
            CashierModel order = (CashierModel) toCashier.getSerializableExtra("order");
            assertEquals("258.00", order.getPay());

            // the cashier hands the order to WeChat (chosen at first), then to Alipay; the user cancels both
            CashierAct cashier = AppStart.open(CashierAct.class, toCashier);
            assertEquals("¥258.00", cashier.mTvPrice.getText().toString());
            cashier.mBtnPay.performClick();
            assertTrue(AppStart.until(() -> shadowOf(app).peekNextStartedActivity() != null, 20));
            Intent fromWeChat = shadowOf(app).getNextStartedActivity();
            assertEquals(WXPayEntryActivity.class.getName(), fromWeChat.getComponent().getClassName());
            AppStart.open(WXPayEntryActivity.class, fromWeChat);
            assertEquals("付款已取消", AppStart.toast());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); // the pay button rests 30 s after a try
            assertTrue(cashier.mBtnPay.isEnabled());
            cashier.mLayoutPay0.performClick();
            int toasts = shadowOf(app).getShownToasts().size();
            cashier.mBtnPay.performClick();
            assertTrue(AppStart.until(() -> shadowOf(app).getShownToasts().size() > toasts, 20));
            assertEquals("付款已取消", AppStart.toast());
            assertFalse(cashier.isFinishing());

            // the order list shows it first, and its detail the address it goes to
            TS2Act.toShowOrderList(app);
            OrderListAct list = AppStart.open(OrderListAct.class, shadowOf(app).getNextStartedActivity());
            ListView orders = (ListView) list.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView().findViewById(R.id.orderListView);
            // the first row is an order row once the list has loaded (before that it may be another kind of row)
            assertTrue(AppStart.until(() -> {
                View first = orders.getAdapter().getCount() > 0 ? orders.getAdapter().getView(0, null, new FrameLayout(list)).findViewById(R.id.content_layout) : null;
                return first != null && first.getVisibility() == View.VISIBLE;
            }, 20));
            ListAdapter rows = orders.getAdapter();
            View row = rows.getView(0, null, new FrameLayout(list));
            assertEquals("¥258.0", AppStart.text(row, R.id.item_order_total));
            String payCountdown = AppStart.text(row, R.id.item_order_status);
            assertTrue(payCountdown, payCountdown.matches("00:[0-2]\\d:\\d\\d")); // still unpaid: the time left to pay
            row.findViewById(R.id.content_layout).performClick();

            OrderDetailAct detail = AppStart.open(OrderDetailAct.class, shadowOf(list).getNextStartedActivity());
            assertTrue(AppStart.until(() -> text(detail, R.id.txt_addr_receiver).length() > 4, 20));
            assertEquals("收货人：王五", text(detail, R.id.txt_addr_receiver));
            assertEquals("收货地址：中国 浙江省 杭州市 西湖区 文一西路 9 号", text(detail, R.id.txt_addr_detail));

            // the ordered SKUs have left the cart
            TS2Act.toShoppingCart(app);
            ShoppingCartDetailAct after = AppStart.open(ShoppingCartDetailAct.class, shadowOf(app).getNextStartedActivity());
            ExpandableListView afterList = (ExpandableListView) after.findViewById(R.id.cart_list_view);
            assertTrue(AppStart.until(() -> afterList.getExpandableListAdapter().getGroupCount() > 0, 20));
            assertEquals(0, afterList.getExpandableListAdapter().getChildrenCount(0));

            // the address goes again, so that other tests find none
            Shopper.<BaseResp>answer(answer -> TsOrderApi.getInstance().user_addr_del(getClass(), addrId, answer));
        } finally {
            Shopper.logOut("30001");
        }
    }

    @Test
    public void aWeChatOrAlipayRequestThatFailsTellsTheCashier() {
        ShopServer server = ShopServer.start();
        server.route("/user/order/wxNewPay", call -> {
            throw new ShopServer.ApiError(1, "服务繁忙");
        });
        server.route("/user/order/alipayInfo", call -> {
            throw new ShopServer.ApiError(1, "服务繁忙");
        });
        try {
            Application app = RuntimeEnvironment.getApplication();
            int[] failed = new int[1];
            PaymentItem.OnPayResultListener cashier = new PaymentItem.OnPayResultListener() {
                @Override
                public void onPaySuccess() {
                }

                @Override
                public void onPayFail() {
                    failed[0]++;
                }
            };
            OrderPrepayResp prepay = new Gson().fromJson("{\"rst\":{\"payment_id\":\"P1\"}}", OrderPrepayResp.class);
            new WeixinPayment(app, cashier, new PaymentGroup(), "wx", null, null, ((TSApp) app).getWxApi()).pay(prepay);
            new AlipayPayment(app, cashier, new PaymentGroup(), "alipay", null, null).pay(prepay);
            assertTrue(AppStart.until(() -> failed[0] == 2, 20));
        } finally {
            ShopServer.stop();
        }
    }

    @Test
    public void buyingMoreThanIsLeftIsRefusedAndCannotBeSubmitted() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Shopper.logIn("13800000002", "shop-pass2");
        try {
            // as the stock page's "buy now" opens it: three gloves in wine red, of which two are left
            TS2Act.toOrderConfirm(app, "100061", 3, 0, "");
            OrderConfirmAct confirm = AppStart.open(OrderConfirmAct.class, shadowOf(app).getNextStartedActivity());
            assertTrue(AppStart.until(() -> Shopper.toasted("羊皮手套 库存不足"), 20));
            assertFalse(confirm.findViewById(R.id.mBtnBuy).isEnabled());
        } finally {
            Shopper.logOut("30002");
        }
    }

    @Test
    public void aCouponChosenOnTheConfirmationLowersTheTotal() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Shopper.logIn("13800000001", "shop-pass1");
        try {
            // an address and a coupon of 50 off from 200, through the app's own requests
            String addrId = Shopper.<AddrAddResp>answer(answer -> TsOrderApi.getInstance().user_addr_add(getClass(), "中国", "北京市",
                    "北京市", "长安街 1 号", "100000", "赵六", "", "13900000004", "", "东城区", answer)).getRst().getAddrId();
            Shopper.<BaseResp>answer(answer -> TsOrderApi.getInstance().coupon_add(getClass(), "NEW50", answer));

            // as the stock page's "buy now" opens it: one bottle of perfume
            TS2Act.toOrderConfirm(app, "100051", 1, 0, "");
            OrderConfirmAct confirm = AppStart.open(OrderConfirmAct.class, shadowOf(app).getNextStartedActivity());
            View buy = confirm.findViewById(R.id.mBtnBuy);
            assertTrue(AppStart.until(buy::isEnabled, 20));
            assertEquals("¥720.00", text(confirm, R.id.txt_total_price));

            // the coupon row opens the chooser with the user's coupon; choosing it recounts the total
            confirm.findViewById(R.id.layout_coupon).performClick();
            Intent toChooser = shadowOf(confirm).getNextStartedActivityForResult().intent;
            ArrayList<?> offered = (ArrayList<?>) toChooser.getSerializableExtra("coupons");
            assertEquals(1, offered.size());
            CouponChooseAct chooser = AppStart.open(CouponChooseAct.class, toChooser);
            ListView coupons = (ListView) chooser.findViewById(R.id.listview);
            coupons.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            coupons.layout(0, 0, 720, 1280);
            coupons.performItemClick(coupons.getChildAt(1), 1, 1);
            assertEquals("新人优惠券", ((CouponModel) shadowOf(chooser).getResultIntent().getSerializableExtra("coupon")).getName());
            shadowOf(confirm).receiveResult(toChooser, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
            assertTrue(AppStart.until(() -> "¥670.00".equals(text(confirm, R.id.txt_total_price)), 20));

            // the order is made for the lowered total
            buy.performClick();
            // the chooser's start stays in the started list (getNextStartedActivityForResult leaves it): wait for the cashier's
            assertTrue(AppStart.until(() -> shadowOf(confirm).peekNextStartedActivity().hasExtra("order"), 20));
            CashierModel order = (CashierModel) shadowOf(confirm).getNextStartedActivity().getSerializableExtra("order");
            assertEquals("670.00", order.getPay());

            Shopper.<BaseResp>answer(answer -> TsOrderApi.getInstance().user_addr_del(getClass(), addrId, answer));
        } finally {
            Shopper.logOut("30001");
        }
    }
}
