package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.tradeandorder.Shopper;
import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter.ShoppingAdapter;
import com.belvitix.customer.ui.StockDetailAct;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** The cart: a SKU added on the stock page is listed there; its count changed there and its deletion are kept. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShoppingCartDetailActTest {

    /** Opens the cart as the stock page's cart button does and waits for the server's list. */
    private static ActivityController<ShoppingCartDetailAct> openCart(Intent intent) {
        ActivityController<ShoppingCartDetailAct> cart = Robolectric.buildActivity(ShoppingCartDetailAct.class, intent).setup();
        ExpandableListView list = (ExpandableListView) cart.get().findViewById(R.id.cart_list_view);
        assertTrue(AppStart.until(() -> list.getExpandableListAdapter().getGroupCount() > 0, 20));
        return cart;
    }

    private static Intent cartIntent() {
        Application app = RuntimeEnvironment.getApplication();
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
            StockDetailAct stock = Robolectric.buildActivity(StockDetailAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
            View addButton = stock.findViewById(R.id.right_btnbar_add_to_shopping_cart);
            assertTrue(AppStart.until(addButton::isEnabled, 20));
            View cartTip = stock.findViewById(R.id.iv_cart_tip);
            assertEquals(View.GONE, cartTip.getVisibility());
            addButton.performClick();
            // the only SKU is chosen at once; one of it goes to the cart
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.button_cart).performClick();
            assertTrue(AppStart.until(() -> cartTip.getVisibility() == View.VISIBLE, 20));

            stock.findViewById(R.id.right_btnbar_get_shopping_cart).performClick();
            Intent toCart = shadowOf(stock).getNextStartedActivity();
            ActivityController<ShoppingCartDetailAct> cart = openCart(toCart);
            ExpandableListView list = (ExpandableListView) cart.get().findViewById(R.id.cart_list_view);
            ShoppingAdapter adapter = (ShoppingAdapter) list.getExpandableListAdapter();
            assertEquals(1, adapter.getChildrenCount(0));
            View group = adapter.getGroupView(0, true, null, new FrameLayout(cart.get()));
            assertEquals("东京买手Aki", ((TextView) group.findViewById(R.id.shoppingcart_row_name)).getText().toString());
            View row = adapter.getChildView(0, 0, true, null, new FrameLayout(cart.get()));
            assertEquals("抹茶夹心饼干 12枚", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
            assertEquals("抹茶 12枚", ((TextView) row.findViewById(R.id.shoppingcart_row_item_title)).getText().toString());
            assertEquals("1", ((TextView) row.findViewById(R.id.picker_input)).getText().toString());

            // one more, then the cart is left: the count is sent as the screen goes
            row.findViewById(R.id.picker_increment).performClick();
            cart.pause().stop().destroy();

            ActivityController<ShoppingCartDetailAct> again = openCart(cartIntent());
            ExpandableListView list2 = (ExpandableListView) again.get().findViewById(R.id.cart_list_view);
            ShoppingAdapter adapter2 = (ShoppingAdapter) list2.getExpandableListAdapter();
            View row2 = adapter2.getChildView(0, 0, true, null, new FrameLayout(again.get()));
            assertEquals("2", ((TextView) row2.findViewById(R.id.picker_input)).getText().toString());

            Shopper.pause();
            row2.findViewById(R.id.shoppingcart_row_item_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
            again.pause().stop().destroy();

            ActivityController<ShoppingCartDetailAct> empty = openCart(cartIntent());
            ExpandableListAdapter adapter3 = ((ExpandableListView) empty.get().findViewById(R.id.cart_list_view)).getExpandableListAdapter();
            assertEquals(1, adapter3.getGroupCount());          // the empty cart's "go shopping" row
            assertEquals(0, adapter3.getChildrenCount(0));
        } finally {
            Shopper.logOut("30001");
        }
    }
}
