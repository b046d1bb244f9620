/*
 * Fills a ShopShareModel with a ShareShopData of 12 sales and 3 collections, then checks that each
 * count lands in its own TextView right after its label.
 */
package com.brivazo.base.utils.social;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.belvitix.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The shop's share card: the shop's counts under their own labels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class ShopShareModelTest {

    @Test
    public void salesAndCollectionsShowUnderTheirOwnLabels() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShopShareModel card = new ShopShareModel(host);
        ShareShopData data = new ShareShopData();
        data.saleCnt = 12;
        data.collectedCnt = 3;
        // A listener with empty callbacks is set before setData, so whatever the card reports on
        // load or failure is ignored and only the text that setData leaves in the views is judged.
        card.setOnLoadListener(new ShareModel.OnLoadListener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onFailed() {
            }
        });
        card.setData(data);
        // The expected text is the label with the count appended and no space; the counts differ
        // (12 and 3), so swapped fields would fail one of the two checks.
        assertEquals("销量12", ((TextView) card.findViewById(R.id.shop_share_sales)).getText().toString());
        assertEquals("收藏3", ((TextView) card.findViewById(R.id.shop_share_collect_count)).getText().toString());
    }
}
