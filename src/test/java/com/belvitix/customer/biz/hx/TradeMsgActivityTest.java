/*
 * Fills a chat conversation with hand-made trade messages, opens the trade message screen on it,
 * and reads the expandable list back through its adapter and its shown rows. The trade helper puts
 * the order id and title into message attributes, and rowWithTitle finds a shown row by its title.
 * Each test adds its messages before the screen is built. Both tests use the same conversation id,
 * so the @After deletes it, and each test starts empty.
 */
package com.belvitix.customer.biz.hx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** The trade messages of a chat show grouped by day, newest day first in each group; a row opens its order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TradeMsgActivityTest {

    /**
     * The conversation both tests fill; the screen is started on it through the "userId" extra.
     */
    private static final String USER = "trade_notice";

    @After
    public void forget() {
        // Without this, the second test would also see the first test's orders and count extra day
        // groups.
        EMChatManager.getInstance().deleteConversation(USER);
    }

    @Test
    public void messagesAreGroupedByDayAndARowOpensItsOrder() {
        long now = System.currentTimeMillis();
        // 3 × 24 × 3600 × 1000 = 259 200 000 ms back always lands on another calendar day, so
        // exactly two groups are expected.
        long threeDaysAgo = now - 3L * 24 * 3600 * 1000;
        EMConversation chat = EMChatManager.getInstance().getConversation(USER);
        chat.addMessage(trade("o1", "订单已发货", now));
        chat.addMessage(trade("o2", "订单已付款", threeDaysAgo));

        Intent start = new Intent(RuntimeEnvironment.getApplication(), TradeMsgActivity.class).putExtra("userId", USER);
        TradeMsgActivity act = Robolectric.buildActivity(TradeMsgActivity.class, start).setup().get();
        // Runs work that the screen posted to the main looper while loading, before the list is
        // read.
        ShadowLooper.idleMainLooper();

        ExpandableListView list = (ExpandableListView) act.findViewById(R.id.list);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        // Only month and day are formatted, and they are checked with contains on both groups
        // joined, so the check holds in either group order.
        SimpleDateFormat day = new SimpleDateFormat("MM月dd日");
        String groups = list.getExpandableListAdapter().getGroup(0) + "," + list.getExpandableListAdapter().getGroup(1);
        assertTrue(groups, groups.contains(day.format(new Date(now))) && groups.contains(day.format(new Date(threeDaysAgo))));

        View row = rowWithTitle(list, "订单已发货");
        assertNotNull(row);
        assertNotNull(rowWithTitle(list, "订单已付款"));
        // The click is made on the row's R.id.item child, not on the row view itself.
        row.findViewById(R.id.item).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        String uri = String.valueOf(opened.getData());
        // The started intent's data URI must point to the order detail and carry the first
        // message's order id, o1.
        assertTrue(uri, uri.contains("orderdetail") && uri.contains("id=o1"));
    }

    @Test
    public void daysAreListedNewestFirst() {
        EMConversation chat = EMChatManager.getInstance().getConversation(USER);
        Calendar day = Calendar.getInstance();
        for (int d = 1; d <= 4; d++) {
            // Noon on days 1 to 4 of one month; set leaves the millisecond field from getInstance,
            // which cannot move the day.
            day.set(2026, Calendar.MARCH, d, 12, 0, 0);
            chat.addMessage(trade("o" + d, "订单已发货", day.getTimeInMillis()));
        }

        Intent start = new Intent(RuntimeEnvironment.getApplication(), TradeMsgActivity.class).putExtra("userId", USER);
        TradeMsgActivity act = Robolectric.buildActivity(TradeMsgActivity.class, start).setup().get();
        ShadowLooper.idleMainLooper();

        ExpandableListView list = (ExpandableListView) act.findViewById(R.id.list);
        StringBuilder groups = new StringBuilder();
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            groups.append(list.getExpandableListAdapter().getGroup(i)).append(',');
        }
        // The messages were added oldest first, so this newest-first order comes from the screen;
        // the trailing comma comes from the loop appending one after each group.
        assertEquals("2026年03月04日,2026年03月03日,2026年03月02日,2026年03月01日,", groups.toString());
    }

    private static EMMessage trade(String orderId, String title, long time) {
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.addBody(new TextMessageBody(title + "，点击查看"));
        // The message time is what places each message in its day group.
        m.setMsgTime(time);
        m.setAttribute("order_id", orderId);
        m.setAttribute("trade_title", title);
        return m;
    }

    private static View rowWithTitle(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows currently attached to the list are searched; a child without R.id.title
            // gives null and is skipped.
            TextView t = (TextView) list.getChildAt(i).findViewById(R.id.title);
            if (t != null && title.contentEquals(t.getText())) return list.getChildAt(i);
        }
        // null when no shown row has the title; callers turn that into a failure with
        // assertNotNull.
        return null;
    }
}
