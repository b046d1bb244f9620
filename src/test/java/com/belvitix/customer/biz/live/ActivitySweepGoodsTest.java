/*
 * Opens the sweep-goods screen from a view intent whose link carries a market name and code. It
 * then checks for the title text anywhere in the window, a pager with one page, and a hidden tab
 * strip. showsText walks the whole view tree depth first, so the title is found without knowing
 * its view id.
 */
package com.belvitix.customer.biz.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvitix.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** A link naming one market opens that market's live list alone: its title, one page, no market tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivitySweepGoodsTest {

    @Test
    public void aMarketLinkShowsThatMarketOnlyWithoutTabs() {
        // The market query value is what appears in the expected title, followed by a fixed
        // suffix.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amcustomerurl://sweepgoods?market=Paris&market_code=p1"));
        // setClass makes the intent explicit, so the link is not resolved through intent filters.
        intent.setClass(RuntimeEnvironment.getApplication(), ActivitySweepGoods.class);
        ActivitySweepGoods act = Robolectric.buildActivity(ActivitySweepGoods.class, intent).setup().get();
        // Runs work posted during setup before the views are read.
        ShadowLooper.idleMainLooper();

        assertTrue(showsText(act.getWindow().getDecorView(), "Paris买手正在淘"));
        assertEquals(1, ((ViewPager) act.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(View.GONE, act.findViewById(R.id.tabPage).getVisibility());
    }

    private static boolean showsText(View v, String text) {
        // contentEquals compares the shown CharSequence character by character, so styled text
        // matches as well.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        // Reached for non-text leaves and for groups in which no descendant matched.
        return false;
    }
}
