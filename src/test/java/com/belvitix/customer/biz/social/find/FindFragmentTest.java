/*
 * Opens the main activity at its discovery tab through the tab link with index 1, then reads the
 * discovery fragment's header views and share list once the shop server's data has arrived. The
 * server is started here but not stopped; in finally the controller is paused, stopped and
 * destroyed. Every wait goes through AppStart.until, so the checks run only after loading.
 */
package com.belvitix.customer.biz.social.find;

import static com.belvitix.customer.biz.social.SocialScreens.row;
import static com.belvitix.customer.biz.social.SocialScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.belvitix.customer.AppStart.text;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.uiframe.MainActivity;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import shopserver.ShopServer;

/** Tab 2, discovery: the stock categories with their share counts, the buyers, and the shares most liked first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class FindFragmentTest {

    @Test
    public void discoveryShowsCategoriesBuyersAndTheMostLikedSharesFirst() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toUri(app, "amcustomerurl://tab?index=1");
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        try {
            // The fragment is looked up by the tag the main activity gives the discovery tab.
            FindFragment find = (FindFragment) controller.get().getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_DISCOVERY);
            // The test waits for the buyers header to fill and then reads the category header
            // without a second wait.
            assertTrue(AppStart.until(() -> texts(find.brandHeaderView).contains("东京买手Aki"), 20));
            View categories = find.categoryHeaderView;
            assertEquals("热门品类", text(categories, R.id.category_title));
            assertEquals("美妆", text(categories, R.id.first_category_title));
            // The subtitles are counts of shares per category, and the fourth tile has the fewest
            // here.
            assertEquals("3篇晒单", text(categories, R.id.first_category_subtitle));
            assertEquals("配饰", text(categories, R.id.fourth_category_title));
            assertEquals("1篇晒单", text(categories, R.id.fourth_category_subtitle));
            assertTrue(texts(find.brandHeaderView).contains("巴黎Lena"));

            assertTrue(AppStart.until(() -> row(find.listView, "东大门新到的气垫") != null, 20));
            // Header views come first in the adapter, so the first share sits at index
            // getHeaderViewsCount; that row holding the named share shows it is ordered first.
            int first = find.listView.getHeaderViewsCount();
            assertTrue(texts(find.listView.getAdapter().getView(first, null, find.listView)).contains("东大门新到的气垫"));
            // shareAdapter counts only the shares, not the header views.
            assertEquals(3, find.shareAdapter.getCount());
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
