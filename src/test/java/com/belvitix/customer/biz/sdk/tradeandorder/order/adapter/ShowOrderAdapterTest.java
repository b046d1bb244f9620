/*
 * Renders a single order row through ShowOrderAdapter and checks which buttons, texts and states
 * that row gets. The order comes from JSON. Each test builds its row with row(), so the adapter,
 * its list and the view are new for every test, and the row's views are then read by id.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.google.gson.Gson;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** An order row of the order list shows the buttons the order's state gives it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowOrderAdapterTest {

    /**
     * Parses the JSON into one ShowOrderItem and gives the adapter a one-element list. It then
     * inflates position 0 with no view to reuse, so the row's content comes only from that order.
     * The count check makes sure setOrders took the list.
     */
    private static View row(String json) {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ShowOrderItem> orders = new ArrayList<>();
        orders.add(new Gson().fromJson(json, ShowOrderItem.class));
        ShowOrderAdapter adapter = new ShowOrderAdapter(act, "all");
        adapter.setOrders(orders);
        assertEquals(1, adapter.getCount());
        return adapter.getView(0, null, new FrameLayout(act));
    }

    @Test
    public void aShippedOrderOffersCancelAndConfirmReceipt() {
        // The button list's first entry is expected on the primary button and its second on the
        // secondary one. A shipPrice of -1 is expected to read as ¥0.0 in the freight note.
        View v = row("{\"payOrderId\":\"P1\",\"skuOrderList\":[],\"paymentInfo\":{\"realpay\":99.5,\"shipPrice\":-1},"
                + "\"orderDesc\":{\"sub_status\":3},\"buttonList\":[{\"type\":12,\"text\":\"取消订单\"},{\"type\":18,\"text\":\"确认收货\"}]}");
        Button primary = (Button) v.findViewById(R.id.showord_button_primary);
        Button secondary = (Button) v.findViewById(R.id.showord_button_secondary);
        assertEquals(View.VISIBLE, primary.getVisibility());
        assertEquals("取消订单", primary.getText().toString());
        assertEquals(View.VISIBLE, secondary.getVisibility());
        assertEquals("确认收货", secondary.getText().toString());
        assertTrue(secondary.isEnabled());
        assertEquals("¥99.5", ((TextView) v.findViewById(R.id.item_order_total)).getText().toString());
        assertEquals("(含运费 ¥0.0)", ((TextView) v.findViewById(R.id.total_ship_fee)).getText().toString());
    }

    @Test
    public void anUnpaidOrderWhoseTimeIsUpCannotBePaid() {
        // With leftTime 0 the row's status reads 00:00:00 and the pay button is greyed. The entry
        // of type 99 gives no button, so the primary button stays gone even though the list has
        // two entries.
        View v = row("{\"payOrderId\":\"P2\",\"skuOrderList\":[],\"paymentInfo\":{\"realpay\":10},"
                + "\"orderDesc\":{\"sub_status\":0,\"leftTime\":0},\"buttonList\":[{\"type\":17,\"text\":\"去支付\"},{\"type\":99,\"text\":\"?\"}]}");
        Button secondary = (Button) v.findViewById(R.id.showord_button_secondary);
        assertEquals("去支付", secondary.getText().toString());
        assertFalse(secondary.isEnabled());
        assertEquals("00:00:00", ((TextView) v.findViewById(R.id.item_order_status)).getText().toString());
        assertEquals(View.GONE, v.findViewById(R.id.showord_button_primary).getVisibility());
    }
}
