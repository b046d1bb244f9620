package com.belvitix.customer.biz.social.im.syscontacts.ui;

import static com.belvitix.customer.biz.social.SocialScreens.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ExpandableListAdapter;

import com.belvitix.customer.AppStart;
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

/** The message tab's notices thread: opened from its row, it lists the notices the push service kept. */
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
    public void theNoticesThreadListsItsNotices() {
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
    }
}
