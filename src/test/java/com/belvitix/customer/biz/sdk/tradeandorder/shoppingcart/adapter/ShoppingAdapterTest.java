/*
 * Drives a ShoppingAdapter over a one-line cart parsed from JSON, using the plus and minus buttons
 * of one inflated child row. It checks the line's count, the buttons' enabled states and the
 * update list the adapter collects from its lines.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.UpdateShoppingCartCountItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** A cart line's count goes from 1 up to the stock left, and each change is kept for the cart update. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShoppingAdapterTest {

    @Test
    public void aLinesCountStaysBetweenOneAndTheStockLeft() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        // One buyer with one line: number is the count in the cart (2) and amount is the stock
        // left (3). stock_amount_id arrives as the string 77 and is read back later as the number
        // 77.
        ArrayList<CartListBuyerItem> cart = new Gson().fromJson("[{\"buyer_info\":{\"id\":\"b1\"},\"activity_sku_list\":[{\"sku_info\":"
                + "[{\"id\":\"o1\",\"stock_id\":\"s1\",\"stock_amount_id\":\"77\",\"number\":2,\"amount\":3,\"sku_value\":\"红 M\"}]}]}]",
                new TypeToken<ArrayList<CartListBuyerItem>>() {}.getType());
        ShoppingAdapter adapter = new ShoppingAdapter(act, cart);
        adapter.setGroupsHidden(false);
        assertEquals(1, adapter.getGroupCount());
        View row = adapter.getChildView(0, 0, true, null, new FrameLayout(act));
        View plus = row.findViewById(R.id.picker_increment);
        View minus = row.findViewById(R.id.picker_decrement);
        TextView count = (TextView) row.findViewById(R.id.picker_input);
        assertEquals("2", count.getText().toString());

        // Counting up: 2 becomes 3, which equals amount. The next plus therefore leaves it at 3
        // and disables plus.
        plus.performClick();
        assertEquals(3, adapter.getSkuInfo(0, 0).order.number);
        plus.performClick();                 // no more in stock
        assertEquals(3, adapter.getSkuInfo(0, 0).order.number);
        assertFalse(plus.isEnabled());

        // Counting down goes 3, 2, 1, and the third minus leaves 1. The same row view shows the
        // new count, so the row is updated in place.
        minus.performClick();
        minus.performClick();
        minus.performClick();                // never below one
        assertEquals(1, adapter.getSkuInfo(0, 0).order.number);
        assertEquals("1", count.getText().toString());
        assertFalse(minus.isEnabled());

        // The update holds one item for the one changed line, carrying its final count of 1, not
        // one item per click.
        ArrayList<UpdateShoppingCartCountItem> update = adapter.collectUpdateCountItems();
        assertEquals(1, update.size());
        assertEquals(77, update.get(0).stock_amount_id);
        assertEquals(1, update.get(0).number);
    }
}
