/*
 * Drives the cart screen end to end against ShopServer. A user is logged in, and the cart is
 * filled through the stock page or through the app's own cart requests. ShoppingCartDetailAct is
 * then opened with the intent the app itself builds, and rows are read off its ShoppingAdapter.
 * Changes made on the screen are checked by asking the server for the cart again, since the screen
 * sends them without waiting for an answer. Each test starts the server, it is stopped once after
 * the class, and every test logs its user out in a finally block.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.tradeandorder.Shopper;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.CartListResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.MyOrderModel;
import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter.CartListActivityItem;
import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter.CartListBuyerItem;
import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter.ShoppingAdapter;
import com.belvitix.customer.ui.StockDetailAct;
import com.jalvatro.bizcommon.commonapi.order.TsTradeAPICommon;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.net.volley.response.BaseResp;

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
 * The cart: a SKU added on the stock page is listed there; its count changed there and its deletion are kept. Its
 * buyers that offer a shop coupon are marked, the coupon can be taken there, and other stocks are recommended below.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShoppingCartDetailActTest {

    /**
     * Runs once after all tests, since each test calls ShopServer.start but none of them stops it.
     */
    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    /** Opens the cart as the stock page's cart button does and waits for the server's list. */
    private static ActivityController<ShoppingCartDetailAct> openCart(Intent intent) {
        // setup() takes the activity through creation and resume, so the cart request has already
        // been sent. The poll, with the limit 20 passed to AppStart.until, then waits for the
        // list's first group. An empty cart still has one group, its go-shopping row, so this also
        // returns for an empty cart.
        ActivityController<ShoppingCartDetailAct> cart = Robolectric.buildActivity(ShoppingCartDetailAct.class, intent).setup();
        ExpandableListView list = (ExpandableListView) cart.get().findViewById(R.id.cart_list_view);
        assertTrue(AppStart.until(() -> list.getExpandableListAdapter().getGroupCount() > 0, 20));
        return cart;
    }

    /** The counts of the user's cart lines as the server lists them (the cart screen sends its changes unanswered). */
    private static List<Integer> serverCounts() {
        // Asks the server for the cart through the app's own list request; Shopper.answer hands
        // back the response. The buyers, their activities and their lines are flattened into one
        // list of counts in the server's order, so lines of 1 and 3 give [1, 3].
        CartListResp resp = Shopper.answer(answer -> TsOrderApi.getInstance().tradeCart_list(ShoppingCartDetailActTest.class, answer));
        List<Integer> counts = new ArrayList<>();
        for (CartListBuyerItem buyer : resp.rst.list) {
            for (CartListActivityItem activity : buyer.activity_sku_list) {
                for (MyOrderModel line : activity.sku_info) {
                    counts.add(line.number);
                }
            }
        }
        return counts;
    }

    private static Intent cartIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // The cart is opened with the intent that the app's own jump helper starts. That intent is
        // taken back from the application's shadow rather than built here.
        TS2Act.toShoppingCart(app);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aSkuAddedOnTheStockPageIsInTheCartWhereItsCountAndDeletionAreKept() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Shopper.logIn("13800000001", "shop-pass1");
        try {
            TS2Act.toStockDetail(app, "10002", "", "");
            // The stock page is built from the intent the jump helper started, so it gets the same
            // extras the app would give it.
            StockDetailAct stock = Robolectric.buildActivity(StockDetailAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
            View addButton = stock.findViewById(R.id.right_btnbar_add_to_shopping_cart);
            assertTrue(AppStart.until(addButton::isEnabled, 20));
            View cartTip = stock.findViewById(R.id.iv_cart_tip);
            // The cart tip is hidden before the add. It is then polled until visible, and that is
            // the sign awaited before going on to the cart.
            assertEquals(View.GONE, cartTip.getVisibility());
            addButton.performClick();
            // the only SKU is chosen at once; one of it goes to the cart
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.button_cart).performClick();
            assertTrue(AppStart.until(() -> cartTip.getVisibility() == View.VISIBLE, 20));

            stock.findViewById(R.id.right_btnbar_get_shopping_cart).performClick();
            // The cart button starts the cart from the stock activity, so its intent is taken from
            // the stock page's shadow and not from the application's.
            Intent toCart = shadowOf(stock).getNextStartedActivity();
            ActivityController<ShoppingCartDetailAct> cart = openCart(toCart);
            ExpandableListView list = (ExpandableListView) cart.get().findViewById(R.id.cart_list_view);
            ShoppingAdapter adapter = (ShoppingAdapter) list.getExpandableListAdapter();
            assertEquals(1, adapter.getChildrenCount(0));
            // Group and child views are inflated straight from the adapter with no view to reuse.
            // They therefore show its data without the list having to lay them out.
            View group = adapter.getGroupView(0, true, null, new FrameLayout(cart.get()));
            assertEquals("东京买手Aki", ((TextView) group.findViewById(R.id.shoppingcart_row_name)).getText().toString());
            View row = adapter.getChildView(0, 0, true, null, new FrameLayout(cart.get()));
            assertEquals("抹茶夹心饼干 12枚", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
            assertEquals("抹茶 12枚", ((TextView) row.findViewById(R.id.shoppingcart_row_item_title)).getText().toString());
            assertEquals("1", ((TextView) row.findViewById(R.id.picker_input)).getText().toString());

            // one more, then the cart is left: the count is sent as the screen goes
            row.findViewById(R.id.picker_increment).performClick();
            // Taking the cart through pause, stop and destroy is what sends the raised count. The
            // server is then polled until it lists the single line with 2.
            cart.pause().stop().destroy();
            assertTrue(AppStart.until(() -> serverCounts().equals(List.of(2)), 20));

            // A new cart screen must read the count back from the server and show 2, not the 1
            // first added.
            ActivityController<ShoppingCartDetailAct> again = openCart(cartIntent());
            ExpandableListView list2 = (ExpandableListView) again.get().findViewById(R.id.cart_list_view);
            ShoppingAdapter adapter2 = (ShoppingAdapter) list2.getExpandableListAdapter();
            View row2 = adapter2.getChildView(0, 0, true, null, new FrameLayout(again.get()));
            assertEquals("2", ((TextView) row2.findViewById(R.id.picker_input)).getText().toString());

            Shopper.pause();
            row2.findViewById(R.id.shoppingcart_row_item_delete).performClick();
            // Deleting asks for confirmation in a dialog, and btn1 confirms it. After leaving the
            // screen again, the server is polled until it lists no lines.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
            again.pause().stop().destroy();
            assertTrue(AppStart.until(() -> serverCounts().isEmpty(), 20));

            ActivityController<ShoppingCartDetailAct> empty = openCart(cartIntent());
            ExpandableListAdapter adapter3 = ((ExpandableListView) empty.get().findViewById(R.id.cart_list_view)).getExpandableListAdapter();
            assertEquals(1, adapter3.getGroupCount());          // the empty cart's "go shopping" row
            assertEquals(0, adapter3.getChildrenCount(0));
        } finally {
            Shopper.logOut("30001");
        }
    }

    private static void addToCart(String skuId) {
        // Adds one of the SKU to the logged-in user's cart through the app's own request. It
        // returns once Shopper.answer has the response, so the cart holds the SKU before any
        // screen opens.
        Shopper.<BaseResp>answer(answer -> TsTradeAPICommon.getInstance().tradeCart_add(ShoppingCartDetailActTest.class, skuId, "1", 0, "", answer));
    }

    @Test
    public void theCouponBarWithoutACouponDoesNothingWhenTapped() {
        ShopServer.start();
        Shopper.logIn("13800000001", "shop-pass1");
        try {
            // a user with no coupon chooses the cart's line and leaves; back in the cart the line is still chosen
            addToCart("100041");
            ActivityController<ShoppingCartDetailAct> cart = openCart(cartIntent());
            View selectAll = cart.get().findViewById(R.id.selectAll);
            assertTrue(AppStart.until(selectAll::isEnabled, 20));
            selectAll.performClick();
            cart.pause().stop().destroy();
            ActivityController<ShoppingCartDetailAct> again = openCart(cartIntent());
            View couponBar = again.get().findViewById(R.id.cart_coupon_popup_layout);
            // With a line chosen and no coupon, the coupon bar still shows, yet tapping it starts
            // no activity.
            assertEquals(View.VISIBLE, couponBar.getVisibility());
            couponBar.performClick();
            assertNull(shadowOf(again.get()).getNextStartedActivity());

            // the line goes again, so that the other tests find the cart empty
            again.pause().stop().destroy();
            CartListResp resp = Shopper.answer(answer -> TsOrderApi.getInstance().tradeCart_list(getClass(), answer));
            // The first line of the first buyer's first activity is taken as the one added above.
            // Its id and stock_amount_id are what the delete request needs.
            MyOrderModel line = resp.rst.list.get(0).activity_sku_list.get(0).sku_info.get(0);
            Shopper.<BaseResp>answer(answer -> TsOrderApi.getInstance().tradeCart_del(getClass(), line.id, line.stock_amount_id, answer));
        } finally {
            Shopper.logOut("30001");
        }
    }

    @Test
    public void buyersWithAShopCouponAreMarkedItCanBeTakenAndOtherStocksAreRecommended() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Shopper.logIn("13800000002", "shop-pass2");
        try {
            // gloves from a buyer whose shop coupon has ended, foundation from one whose coupon runs
            addToCart("100061");
            addToCart("100041");
            ActivityController<ShoppingCartDetailAct> cart = openCart(cartIntent());
            ShoppingAdapter adapter = (ShoppingAdapter) ((ExpandableListView) cart.get().findViewById(R.id.cart_list_view)).getExpandableListAdapter();
            FrameLayout parent = new FrameLayout(cart.get());
            // The wait covers both the two buyer groups and the coupon mark on group 1. The checks
            // below therefore run only once the mark is shown as well as the groups.
            assertTrue(AppStart.until(() -> adapter.getGroupCount() == 2
                    && adapter.getGroupView(1, true, null, parent).findViewById(R.id.shoppingcart_row_coupon_text).getVisibility() == View.VISIBLE, 20));
            View gloves = adapter.getGroupView(0, true, null, parent);
            assertEquals("巴黎Lena", ((TextView) gloves.findViewById(R.id.shoppingcart_row_name)).getText().toString());
            assertEquals(View.GONE, gloves.findViewById(R.id.shoppingcart_row_coupon_text).getVisibility());

            // below the cart: other stocks, those of the cart's categories first
            ShoppingCartFragment1 fragment = (ShoppingCartFragment1) cart.get().getSupportFragmentManager().findFragmentById(R.id.loadsal_content);
            assertTrue(AppStart.until(() -> fragment.footerView.getVisibility() == View.VISIBLE, 20));
            // Each recommendation row holds two stocks, read from tv_name_0 and tv_name_1.
            View firstRow = fragment.recommendAdapter.getView(0, null, parent);
            assertEquals("保湿化妆水 200ml", ((TextView) firstRow.findViewById(R.id.tv_name_0)).getText().toString());
            assertEquals("经典款香水 50ml", ((TextView) firstRow.findViewById(R.id.tv_name_1)).getText().toString());

            // the mark opens the buyer's coupons; one is taken
            Shopper.pause();
            adapter.getGroupView(1, true, null, parent).findViewById(R.id.shoppingcart_row_coupon_text).performClick();
            // The buyer's coupons open in a popup window, taken as the application's latest one.
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            RecyclerView coupons = (RecyclerView) popup.getContentView().findViewById(R.id.recycler_view);
            assertTrue(AppStart.until(() -> coupons.getAdapter().getItemCount() == 1, 20));
            // The RecyclerView is measured and laid out by hand at 720 by 1280 so that it creates
            // child views. Without that, getChildAt(0) would have no row to click.
            coupons.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            coupons.layout(0, 0, 720, 1280);
            coupons.getChildAt(0).findViewById(R.id.container).performClick();
            // Taking the coupon is confirmed only by the success toast, polled until
            // Shopper.toasted sees it.
            assertTrue(AppStart.until(() -> Shopper.toasted("恭喜您已成功领取优惠券"), 20));
        } finally {
            Shopper.logOut("30002");
        }
    }
}
