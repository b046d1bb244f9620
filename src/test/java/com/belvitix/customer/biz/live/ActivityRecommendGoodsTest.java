/*
 * Runs the recommendation screen and then the topic page against the local ShopServer, and checks
 * what their lists show once the answers arrive. The screen is built from the intent TS2Act
 * recorded. Its first topic row is clicked, and the intent that click starts is resolved and used
 * to build the topic page. AppStart.until polls because the answers arrive asynchronously. Screens
 * close after each test and the server stops once after all of them.
 */
package com.belvitix.customer.biz.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.belvitix.customer.AppStart.text;
import static com.belvitix.customer.AppStart.rows;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.buyer.act.TopicAct;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import shopserver.ShopServer;

/** The shopping tab's recommendations: the topics, the liveliest first; one opens its topic page with the buyers' posts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityRecommendGoodsTest {

    @After
    public void closeScreens() {
        AppStart.closeAll();
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Test
    public void aRecommendedTopicOpensItsPosts() {
        // Started inside the test; stopping it is left to the class-wide @AfterClass.
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // as the shopping tab's recommend button does
        TS2Act.toRecommends(app);
        ActivityRecommendGoods act = Robolectric.buildActivity(ActivityRecommendGoods.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ListView topics = (ListView) act.findViewById(R.id.lv_content_live);
        // The adapter can be null until the first answer arrives, so null is checked before the
        // count; 20 is the limit handed to until.
        assertTrue(AppStart.until(() -> rows(topics) != null && rows(topics).getCount() > 0, 20));
        assertEquals(2, rows(topics).getCount());
        // A null convert view makes the adapter build a fresh row just for reading, apart from the
        // rows the list shows.
        View first = rows(topics).getView(0, null, topics);
        assertEquals("日本药妆", text(first, R.id.tv_info));
        assertEquals("换季新款", text(rows(topics).getView(1, null, topics), R.id.tv_info));

        first.performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        // The intent is resolved through the package manager, so this holds whether the click
        // names the page by class or only by an intent filter.
        assertEquals(TopicAct.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        TopicAct topic = Robolectric.buildActivity(TopicAct.class, next).setup().get();
        ListView posts = (ListView) topic.findViewById(R.id.act_topic_lv);
        assertTrue(AppStart.until(() -> rows(posts) != null && rows(posts).getCount() > 0, 20));
        // two posts by one buyer, side by side in one row
        assertEquals(1, rows(posts).getCount());
        // The row holds two halves, left and right, each with its own name view.
        View row = rows(posts).getView(0, null, posts);
        assertEquals("东京买手Aki", text(row.findViewById(R.id.left), R.id.name));
        assertEquals("东京买手Aki", text(row.findViewById(R.id.right), R.id.name));
        assertEquals(View.VISIBLE, row.findViewById(R.id.right).getVisibility());
        // the topic header above the posts
        View header = posts.getAdapter().getView(0, null, posts);
        // The header is read at position 0 of the list's own adapter, while the post row above
        // came from rows(posts) at position 0.
        assertEquals("日本药妆", text(header, R.id.buyer_article_detial_feed_info_tv_story_show_region));
        // The count matches the single buyer who wrote both posts.
        assertEquals("1 位买手参加", text(header, R.id.buyer_dynamic_topic_header_view_tv_name));
    }
}
