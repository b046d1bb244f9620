package com.belvitix.customer.biz.business.search.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.search.view.Category2StockTab;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import shopserver.ShopServer;

/**
 * A category's page: its stock list under the hot and time sort tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class CategoryOneActTest {

    private ActivityController<CategoryOneAct> screen;

    /** The page leaves the event bus, and later tests meet unreachable hosts again. */
    @After
    public void closeAndStopServer() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        ShopServer.stop();
    }

    /** The first sort tab under root, or null. */
    private static Category2StockTab tab(View root) {
        if (root instanceof Category2StockTab) {
            return (Category2StockTab) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Category2StockTab found = tab(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theSortTabsStillFollowATapAfterTheListLeavesTheWindowAndComesBack() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toUri(app, "amcustomerurl://categorystocklist?category_id=1&title=美妆");
        screen = Robolectric.buildActivity(CategoryOneAct.class, shadowOf(app).getNextStartedActivity()).setup();
        CategoryOneAct act = screen.get();
        assertTrue(AppStart.until(() -> AppStart.rows(act.mListview).getCount() == 3, 20));
        act.mListview.setSelection(act.mListview.getHeaderViewsCount());
        assertTrue(AppStart.until(() -> tab(act.mListview) != null, 5));
        Category2StockTab sortTab = tab(act.mListview);

        // the list leaves the window and comes back, its sort tab with it
        ViewGroup parent = (ViewGroup) act.mListview.getParent();
        int index = parent.indexOfChild(act.mListview);
        parent.removeView(act.mListview);
        parent.addView(act.mListview, index);
        shadowOf(Looper.getMainLooper()).idle();

        TextView time = (TextView) sortTab.findViewById(R.id.timeTab);
        time.performClick();
        assertEquals(act.getResources().getColor(R.color.text_highlight_022120), time.getCurrentTextColor());
        assertEquals(act.getResources().getColor(R.color.text_black_54),
                ((TextView) sortTab.findViewById(R.id.hotTab)).getCurrentTextColor());

        // and leaves it once more, as it does when the page closes
        parent.removeView(act.mListview);
        parent.addView(act.mListview, index);
    }
}
