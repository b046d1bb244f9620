/*
 * Checks, under Robolectric, the row ShipItemAdapter builds for each ship type and the need-ID
 * flag ShipUtils gives for it. Four parallel arrays hold, per index, the type, its expected name
 * prefix, its drawable and whether ID info is needed. One ShipItem per type goes into the adapter,
 * and each row is then built with getView and checked. The flag travels through
 * TS2ActTrade.jumpPaySuccessPage and is read back from the Intent that was started.
 */
package com.jalvatro.bizcommon.bizhelper.logisticsHelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.tradeandorder.common.jump.TS2ActTrade;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.adapter.ShipItemAdapter;
import com.jalvatro.bizcommon.commonapi.modle.ShipItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** Ship types as the order screens show them, and which of them ask the buyer for ID information. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShipUtilsTest {

    @Test
    public void eachShipTypeShowsItsNameAndMarkAndOnlyDirectMailAndBondedNeedAnId() {
        Application app = RuntimeEnvironment.getApplication();
        // Type 4 sits last with an empty name and a 0 mark, the case with no name prefix and a
        // hidden mark; the other arrays follow this order index by index.
        int[] types = {0, 1, 2, 3, 5, 4};
        String[] names = {"海外拼邮", "海外直邮", "保税仓", "爱心达", "国内现货", ""};
        int[] marks = {com.jalvatro.bizcommon.R.drawable.icon_ship_hwpy, com.jalvatro.bizcommon.R.drawable.icon_ship_hwzy,
                com.jalvatro.bizcommon.R.drawable.icon_ship_bsc, com.jalvatro.bizcommon.R.drawable.icon_ship_axd,
                com.jalvatro.bizcommon.R.drawable.icon_ship_gnxh, 0};
        boolean[] needId = {false, true, true, false, false, false};

        ShipItemAdapter adapter = new ShipItemAdapter(app);
        ArrayList<ShipItem> items = new ArrayList<ShipItem>();
        for (int type : types) {
            ShipItem item = new ShipItem();
            item.shipType = type;
            item.weight = "1kg";
            item.shipPrice = "10";
            items.add(item);
        }
        adapter.setDatas(items);

        for (int i = 0; i < types.length; i++) {
            View row = adapter.getView(i, null, new FrameLayout(app));
            // The label joins the name with the item's weight, so type 0 with weight 1kg reads
            // 海外拼邮邮费(1kg), and type 4 reads just 邮费(1kg).
            assertEquals(names[i] + "邮费(1kg)", ((TextView) row.findViewById(R.id.ship_info)).getText().toString());
            ImageView mark = (ImageView) row.findViewById(R.id.ship_icon_img);
            if (marks[i] == 0) {
                assertEquals(View.GONE, mark.getVisibility());
            } else {
                assertEquals(View.VISIBLE, mark.getVisibility());
                assertEquals(marks[i], shadowOf(mark.getDrawable()).getCreatedFromResId());
            }

            // As the order screen does after payment: the success page is told whether ID info is needed.
            TS2ActTrade.jumpPaySuccessPage(app, true, ShipUtils.needIDInfo(types[i]), false, 0, 0L, "p", "o", null, false);
            Intent intent = shadowOf(app).getNextStartedActivity();
            // The default is the opposite of the expected value, so the check also fails when the
            // extra is missing, not only when it is wrong; only types 1 and 2 expect true.
            assertEquals("type " + types[i], needId[i], intent.getBooleanExtra("need_id_info", !needId[i]));
        }
    }
}
