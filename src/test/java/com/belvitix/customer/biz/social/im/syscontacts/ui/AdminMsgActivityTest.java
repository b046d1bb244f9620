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
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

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
        assertTrue(AppStart.until(() -> thread.messages.size() == 2, 20));
        ExpandableListAdapter shown = thread.listView.getExpandableListAdapter();
        StringBuilder all = new StringBuilder();
        for (int g = 0; g < shown.getGroupCount(); g++) {
            for (int c = 0; c < shown.getChildrenCount(g); c++) {
                all.append(texts(shown.getChildView(g, c, false, null, thread.listView)));
            }
        }
        assertTrue(all.toString().contains("晒单有礼"));
        assertTrue(all.toString().contains("请勿向他人透露短信验证码"));
        assertTrue(texts(thread.topBar).contains("通知"));

        // the activities row: its own adapter and row layout
        TS2Act.toAdminMessage(app, "admin", "活动", true);
        AdminMsgActivity events = AppStart.open(AdminMsgActivity.class, shadowOf(app).getNextStartedActivity());
        assertTrue(AppStart.until(() -> events.messages.size() == 1, 20));
        View row = events.listView.getExpandableListAdapter().getChildView(0, 0, true, null, events.listView);
        assertTrue(texts(row).contains("精选美妆买手好物"));
        row.findViewById(R.id.rl_im_message_activity_whole).performClick();
        assertEquals("sharelistcollection", shadowOf(app).getNextStartedActivity().getData().getHost());
    }
}
