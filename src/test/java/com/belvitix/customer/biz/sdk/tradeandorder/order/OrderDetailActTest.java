package com.belvitix.customer.biz.sdk.tradeandorder.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.tradeandorder.Shopper;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.AddrAddResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CashierModel;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.CashierAct;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.OrderConfirmAct;
import com.belvitix.customer.biz.social.mine.api.IMineApi;
import com.belvitix.customer.biz.social.mine.api.resp.MineStatisticResp;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/**
 * After an order was paid (user 13800000002's earlier orders: one shipped, one waiting to be shipped): the shipped one
 * opens its tracking, and confirming receipt finishes it and the mine tab's counts follow; a refund asked for on the
 * refund page shows on the order until it is withdrawn there; the tab of orders waiting to be shipped still lists that
 * order after the screen is made again. An order waiting for payment: its detail's pay button opens the cashier for it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderDetailActTest {

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @After
    public void logOut() {
        Shopper.logOut("30002");
        AppStart.closeAll();
    }

    /** The texts of the detail page's bottom buttons, left to right. */
    private static List<String> buttons(OrderDetailAct detail) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < detail.layBottomNew.getChildCount(); i++) {
            View v = detail.layBottomNew.getChildAt(i);
            if (v instanceof Button) {
                texts.add(((Button) v).getText().toString());
            }
        }
        return texts;
    }

    private static void tap(OrderDetailAct detail, String text) {
        for (int i = 0; i < detail.layBottomNew.getChildCount(); i++) {
            View v = detail.layBottomNew.getChildAt(i);
            if (v instanceof Button && text.equals(((Button) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text + " in " + buttons(detail));
    }

    /** The first row of one tab of the order list (0 all ... 3 waiting to be received), once loaded. */
    private static View firstRow(OrderListAct list, int tab) {
        ListView orders = (ListView) list.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab).getView().findViewById(R.id.orderListView);
        assertTrue(AppStart.until(() -> orders.getAdapter().getCount() > 0
                && orders.getAdapter().getView(0, null, new FrameLayout(list)).findViewById(R.id.content_layout) != null // an order row
                && orders.getAdapter().getView(0, null, new FrameLayout(list)).findViewById(R.id.content_layout).getVisibility() == View.VISIBLE, 20));
        return orders.getAdapter().getView(0, null, new FrameLayout(list));
    }

    /** The mine tab's counts, as the app asks for them. */
    private static MineStatisticResp.Rst counts() {
        MineStatisticResp.Rst[] rst = new MineStatisticResp.Rst[1];
        IMineApi.getInstance().order_statistic(OrderDetailActTest.class, new HttpCallBackBiz<MineStatisticResp>() {
            @Override
            public void onSuccess(MineStatisticResp resp) {
                rst[0] = resp.getRst();
            }

            @Override
            public void onFail(Exception e) {
            }
        });
        assertTrue(AppStart.until(() -> rst[0] != null, 20));
        return rst[0];
    }

    @Test
    public void confirmingReceiptFinishesAShippedOrder() {
        Application app = RuntimeEnvironment.getApplication();
        Shopper.logIn("13800000002", "shop-pass2");
        assertEquals(1, counts().getWaitToReceiveNum());

        // the orders waiting to be received; the shipped one opens with its tracking and its buttons
        TS2Act.toShowOrderList(app, 3);
        OrderListAct list = Robolectric.buildActivity(OrderListAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        firstRow(list, 3).findViewById(R.id.content_layout).performClick();
        OrderDetailAct detail = Robolectric.buildActivity(OrderDetailAct.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(AppStart.until(() -> !buttons(detail).isEmpty(), 20));
        assertEquals("[查看物流, 延长收货, 申请退款, 确认收货]", buttons(detail).toString());
        assertEquals("快件正在派送中", detail.txtLogisticsStatus.getText().toString());

        // 查看物流 opens the order's tracking: its carrier and number, the newest line first
        tap(detail, "查看物流");
        Intent toTracking = shadowOf(detail).getNextStartedActivity();
        OrderLogisticsAct tracking = AppStart.open(OrderLogisticsAct.class, toTracking);
        ExpandableListView tracks = tracking.elv_track;
        assertTrue(AppStart.until(() -> tracks.getExpandableListAdapter() != null, 20));
        View carrier = tracks.getExpandableListAdapter().getGroupView(0, true, null, tracks);
        assertEquals("物流公司：顺丰速运", AppStart.text(carrier, R.id.text_title));
        assertEquals("物流单号：SF1000000001", AppStart.text(carrier, R.id.text_number));
        assertEquals(3, tracks.getExpandableListAdapter().getChildrenCount(0));
        assertEquals("快件正在派送中", AppStart.text(tracks.getExpandableListAdapter().getChildView(0, 0, false, null, tracks), R.id.text_content));
        // the logistics block above the goods opens the same
        detail.layLogistics.performClick();
        assertEquals(toTracking.getStringExtra("id"), shadowOf(detail).getNextStartedActivity().getStringExtra("id"));

        tap(detail, "确认收货");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
        assertTrue(AppStart.until(() -> buttons(detail).contains("删除订单"), 20));
        assertEquals("[删除订单]", buttons(detail).toString());
        assertEquals(0, counts().getWaitToReceiveNum());
    }

    @Test
    public void aRefundAskedForShowsOnTheOrderUntilItIsWithdrawn() {
        Application app = RuntimeEnvironment.getApplication();
        Shopper.logIn("13800000002", "shop-pass2");

        // the order waiting to be shipped: its row offers the refund page
        TS2Act.toShowOrderList(app, 2);
        OrderListAct list = Robolectric.buildActivity(OrderListAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Button refundButton = (Button) firstRow(list, 2).findViewById(R.id.showord_button_primary);
        assertEquals("申请退款", refundButton.getText().toString());
        Shopper.pause();
        refundButton.performClick();
        Intent toRefund = shadowOf(app).getNextStartedActivity();
        String orderId = toRefund.getData().getQueryParameter("id");
        OrderRefundAct refund = Robolectric.buildActivity(OrderRefundAct.class, toRefund).setup().get();
        assertTrue(AppStart.until(() -> "¥89.00".equals(refund.tvPrice.getText().toString()), 20));

        // a reason from the wheel, a note, then submit
        refund.layReason.performClick();
        refund.confirmButton.performClick();
        assertEquals("不想要了", refund.tvReason.getText().toString());
        refund.etComment.setText("买重复了");
        refund.mTopBar.getBtnTextRight().performClick();
        assertTrue(AppStart.until(refund::isFinishing, 20));

        // the order shows the refund and offers to withdraw it
        TS2Act.toOrderDetail(app, orderId);
        OrderDetailAct detail = Robolectric.buildActivity(OrderDetailAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(AppStart.until(() -> !buttons(detail).isEmpty(), 20));
        assertEquals(View.VISIBLE, detail.layDrawBack.getVisibility());
        assertEquals("原因：不想要了", detail.txtDrawbackReason.getText().toString());
        assertEquals("[取消退款申请]", buttons(detail).toString());

        tap(detail, "取消退款申请");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
        assertTrue(AppStart.until(() -> buttons(detail).contains("申请退款"), 20));
        assertEquals(View.GONE, detail.layDrawBack.getVisibility());
    }

    @Test
    public void theWaitingToBeShippedTabStillListsItsOrderAfterTheScreenIsRecreated() {
        Application app = RuntimeEnvironment.getApplication();
        Shopper.logIn("13800000002", "shop-pass2");

        TS2Act.toShowOrderList(app, 2);
        ActivityController<OrderListAct> screen = AppStart.opened(Robolectric.buildActivity(OrderListAct.class,
                shadowOf(app).getNextStartedActivity()).setup());
        // a rotation: the system makes the tabs again
        screen.recreate();
        Button refundButton = (Button) firstRow(screen.get(), 2).findViewById(R.id.showord_button_primary);
        assertEquals("申请退款", refundButton.getText().toString());
    }

    @Test
    public void theReasonRowTappedBeforeTheReasonsComeStillOffersThemAll() {
        Application app = RuntimeEnvironment.getApplication();
        Shopper.logIn("13800000002", "shop-pass2");

        // the refund page of the order waiting to be shipped; its reason row tapped as the page opens, before the
        // reasons come
        TS2Act.toShowOrderList(app, 2);
        OrderListAct list = AppStart.open(OrderListAct.class, shadowOf(app).getNextStartedActivity());
        Button refundButton = (Button) firstRow(list, 2).findViewById(R.id.showord_button_primary);
        Shopper.pause();
        refundButton.performClick();
        ActivityController<OrderRefundAct> page = AppStart.opened(Robolectric.buildActivity(OrderRefundAct.class,
                shadowOf(app).getNextStartedActivity()).create());
        OrderRefundAct refund = page.get();
        refund.layReason.performClick();
        page.start().resume().visible();
        assertTrue(AppStart.until(() -> "¥89.00".equals(refund.tvPrice.getText().toString()), 20));

        // the open wheel dragged up by one row (32dp) gives the second reason
        float row = 32 * refund.getResources().getDisplayMetrics().density;
        refund.wheelView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 200, 0));
        refund.wheelView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 200 - row, 0));
        refund.wheelView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 200 - row, 0));
        refund.confirmButton.performClick();
        assertEquals("拍错了/多拍了", refund.tvReason.getText().toString());
    }

    @Test
    public void theDetailsPayButtonOpensTheCashierForTheOrder() {
        Application app = RuntimeEnvironment.getApplication();
        // a user without a pay account: its orders keep the app's own cashier
        Shopper.logIn("13800000001", "shop-pass1");
        String addrId = Shopper.<AddrAddResp>answer(answer -> TsOrderApi.getInstance().user_addr_add(getClass(), "中国", "上海市",
                "上海市", "南京路 2 号", "200000", "孙七", "", "13900000005", "", "黄浦区", answer)).getRst().getAddrId();
        try {
            // an order placed as the stock page's "buy now" places it, and left unpaid
            TS2Act.toOrderConfirm(app, "100041", 1, 0, "");
            OrderConfirmAct confirm = AppStart.open(OrderConfirmAct.class, shadowOf(app).getNextStartedActivity());
            View buy = confirm.findViewById(R.id.mBtnBuy);
            assertTrue(AppStart.until(buy::isEnabled, 20));
            buy.performClick();
            assertTrue(AppStart.until(() -> shadowOf(app).peekNextStartedActivity() != null, 20));
            CashierModel placed = (CashierModel) shadowOf(app).getNextStartedActivity().getSerializableExtra("order");

            // its detail's pay button leads to the cashier for it
            TS2Act.toOrderDetail(app, placed.getOrderDetailId());
            OrderDetailAct detail = AppStart.open(OrderDetailAct.class, shadowOf(app).getNextStartedActivity());
            assertTrue(AppStart.until(() -> !buttons(detail).isEmpty(), 20));
            assertEquals("[取消订单, 去支付]", buttons(detail).toString());
            tap(detail, "去支付");
            assertTrue(AppStart.until(() -> shadowOf(app).peekNextStartedActivity() != null, 20));
            Intent toCashier = shadowOf(app).getNextStartedActivity();
            assertEquals(CashierAct.class.getName(), toCashier.getComponent().getClassName());
            CashierModel order = (CashierModel) toCashier.getSerializableExtra("order");
            assertEquals(placed.getId(), order.getId());
            assertEquals("129.00", order.getPay());
        } finally {
            Shopper.<BaseResp>answer(answer -> TsOrderApi.getInstance().user_addr_del(getClass(), addrId, answer));
            Shopper.logOut("30001");
        }
    }
}
