/*
 * Opens AdminMsgActivity threads through TS2Act.toAdminMessage, passing a message type, a title
 * and an unread flag, and reads what the thread's expandable list shows, grouped by day. The first
 * test logs in and waits for the messages kept for that account. The other two start the server,
 * write their own SysMessage rows to DbService, and delete them by type in finally. message builds
 * those rows; titlesShown walks every group and child in order, so a thread's order can be
 * compared as one string.
 */
package com.belvitix.customer.biz.social.im.syscontacts.ui;

import static com.belvitix.customer.biz.social.SocialScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ExpandableListAdapter;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.SocialScreens;
import com.jalvatro.bizcommon.imbase.msg.modle.SysMessage;
import com.jalvatro.bizcommon.imbase.msg.sysdb.dao.DbService;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

/**
 * The message tab's notices and activities threads: opened from their rows, they list the messages the push service
 * kept; an activity's row opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class AdminMsgActivityTest {

    @After
    public void forgetTheReadMarks() {
        // Runs after every test, including the two that never log in.
        AppStart.closeAll();
        SocialScreens.logOut("30001");
        ShopServer.stop();
    }

    @Test
    public void theNoticesAndActivitiesThreadsListTheirMessages() {
        SocialScreens.logIn("13800000001", "shop-pass1");
        Application app = RuntimeEnvironment.getApplication();
        // the message tab's notices row (PEContactsPresenterImpl.onContactItemClick), unread
        TS2Act.toAdminMessage(app, "am_notify", "通知", true);
        AdminMsgActivity thread = Robolectric.buildActivity(AdminMsgActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The thread's messages fill asynchronously; waiting for exactly two means both notices
        // have arrived.
        assertTrue(AppStart.until(() -> thread.messages.size() == 2, 20));
        ExpandableListAdapter shown = thread.listView.getExpandableListAdapter();
        StringBuilder all = new StringBuilder();
        // Every child of every day group is rendered, because the messages can be split over
        // several days.
        for (int g = 0; g < shown.getGroupCount(); g++) {
            for (int c = 0; c < shown.getChildrenCount(g); c++) {
                all.append(texts(shown.getChildView(g, c, false, null, thread.listView)));
            }
        }
        assertTrue(all.toString().contains("晒单有礼"));
        assertTrue(all.toString().contains("请勿向他人透露短信验证码"));
        // The top bar shows the title passed to toAdminMessage.
        assertTrue(texts(thread.topBar).contains("通知"));

        // the activities row: its own adapter and row layout
        TS2Act.toAdminMessage(app, "admin", "活动", true);
        AdminMsgActivity events = AppStart.open(AdminMsgActivity.class, shadowOf(app).getNextStartedActivity());
        assertTrue(AppStart.until(() -> events.messages.size() == 1, 20));
        // The activities thread uses its own adapter and row layout; the row's whole-row view
        // takes the click.
        View row = events.listView.getExpandableListAdapter().getChildView(0, 0, true, null, events.listView);
        assertTrue(texts(row).contains("精选美妆买手好物"));
        row.findViewById(R.id.rl_im_message_activity_whole).performClick();
        // The row's link is read from the host of the started intent's data.
        assertEquals("sharelistcollection", shadowOf(app).getNextStartedActivity().getData().getHost());
    }

    @Test
    public void aMessageOfTheSameDayAYearEarlierListsBelowTheNewerDays() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        List<SysMessage> stored = new ArrayList<>();
        stored.add(starBall("2026-03-04", 2026, Calendar.MARCH, 4));
        stored.add(starBall("2026-01-10", 2026, Calendar.JANUARY, 10));
        // Two messages fall on March 4, a year apart, and the January 2026 message sits between
        // them in time.
        stored.add(starBall("2025-03-04", 2025, Calendar.MARCH, 4));
        // Saved before the thread is opened, so the thread reads them from the database.
        DbService.getInstance(app).saveMessages(stored);
        try {
            TS2Act.toAdminMessage(app, "starball", "星球", false);
            AdminMsgActivity thread = AppStart.open(AdminMsgActivity.class, shadowOf(app).getNextStartedActivity());
            // The order is newest first by full date, so the 2025 message lists last and is not
            // grouped with its same-day 2026 match.
            assertEquals("2026-03-04,2026-01-10,2025-03-04,", titlesShown(thread));
        } finally {
            DbService.getInstance(app).deleteMessages("starball");
        }
    }

    @Test
    public void theCommentRepliesOfEveryDayAreListed() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        List<SysMessage> stored = new ArrayList<>();
        stored.add(message("comment", "2026-03-04", 2026, Calendar.MARCH, 4));
        stored.add(message("comment", "2026-03-02", 2026, Calendar.MARCH, 2));
        DbService.getInstance(app).saveMessages(stored);
        try {
            TS2Act.toAdminMessage(app, "comment", "评论", false);
            AdminMsgActivity thread = AppStart.open(AdminMsgActivity.class, shadowOf(app).getNextStartedActivity());
            // Both days' comment replies are listed, newest first.
            assertEquals("2026-03-04,2026-03-02,", titlesShown(thread));
        } finally {
            DbService.getInstance(app).deleteMessages("comment");
        }
    }

    /** The titles the thread lists, day by day, each followed by a comma. */
    private static String titlesShown(AdminMsgActivity thread) {
        ExpandableListAdapter shown = thread.listView.getExpandableListAdapter();
        StringBuilder order = new StringBuilder();
        for (int g = 0; g < shown.getGroupCount(); g++) {
            for (int c = 0; c < shown.getChildrenCount(g); c++) {
                // getMsg_text returns the map set in message, whose title key holds the date
                // string used as a title here.
                order.append(((SysMessage) shown.getChild(g, c)).getMsg_text().get("title")).append(',');
            }
        }
        return order.toString();
    }

    /** A star-ball message kept for the logged-out user, sent at noon of that day. */
    private static SysMessage starBall(String title, int year, int month, int day) {
        return message("starball", title, year, month, day);
    }

    /** A message of that type kept for the logged-out user, sent at noon of that day. */
    private static SysMessage message(String type, String title, int year, int month, int day) {
        Calendar at = Calendar.getInstance();
        // Calendar months count from 0, so callers pass Calendar constants; set leaves the current
        // milliseconds in place, but dividing by 1000 below drops them and gives whole seconds.
        at.set(year, month, day, 12, 0, 0);
        SysMessage m = new SysMessage();
        m.setFrom(type);
        m.setTo("client");
        // The id joins the type and the title, so the built messages stay distinct as long as
        // their titles differ.
        m.setMsg_id(type + "-" + title);
        m.setMsg_type(type);
        m.setToUserId("0");
        m.setSend_time(at.getTimeInMillis() / 1000);
        Map<String, String> text = new HashMap<>();
        text.put("title", title);
        m.setMsg_text(text);
        return m;
    }
}
