package com.belvitix.customer.biz.social.im.usercontacts.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.user.Accounts;
import com.brivazo.imbase.conn.IMLoginManager;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.jalvatro.module.im.ImPeer;
import com.belvitix.customer.biz.social.im.syscontacts.ui.AdminMsgActivity;
import com.jalvatro.bizcommon.imbase.contact.domain.Contact;
import com.belvitix.customer.uiframe.MainActivity;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.module.im.ui.activity.MessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/**
 * The message tab: under its threads, the server's subject banners with their heading; a banner opens what it shows.
 * For a logged-in user it lists the chats the IM server holds for them, a chat's row follows a message to the
 * chat after the user has read and left it, and a notices row opens that thread.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class IMFragmentTest {

    private ActivityController<MainActivity> screen;

    /** The main screen leaves the event bus, and later tests meet unreachable hosts again. */
    @After
    public void closeAndStopServer() {
        Accounts.logOut("30001"); // the main screen's logout handler ends the IM session
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        AppStart.closeAll();
        ShopServer.stop();
    }

    /** Opens the main screen as the app does. */
    private MainActivity openMain(Application app) {
        TS2Act.toMain(app, 0);
        screen = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    /** Opens the main screen's message tab by a tap on its indicator. */
    private static MainActivity openMessageTab(MainActivity main) {
        FragmentTabHost host = main.findViewById(R.id.tabhost);
        messageTabIndicator(host).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.TAB_IM, host.getCurrentTabTag());
        return main;
    }

    /** The adapter's row holding an item that matches, or -1. */
    private static int row(ListView list, java.util.function.Predicate<Object> item) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (item.test(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    /** The message tab's indicator (the fourth of the tab bar's). */
    private static View messageTabIndicator(View view) {
        List<View> indicators = new ArrayList<>();
        collect(view, indicators);
        return indicators.get(3);
    }

    private static void collect(View view, List<View> indicators) {
        if (view.getId() == R.id.tab_indicator_title) {
            indicators.add((View) view.getParent());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), indicators);
            }
        }
    }

    @Test
    public void theTabShowsTheSubjectBannersAndABannerOpensWhatItShows() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = openMessageTab(openMain(app));

        ListView list = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_IM)
                .getView().findViewById(R.id.listView_contacts);
        assertTrue(AppStart.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 20));
        ListAdapter rows = list.getAdapter();
        View first = rows.getView(0, null, list);
        TextView heading = first.findViewById(R.id.tv_item_title);
        assertEquals(View.VISIBLE, heading.getVisibility());
        assertEquals("冬季专题", heading.getText().toString());
        assertEquals(View.GONE, rows.getView(1, null, list).findViewById(R.id.tv_item_title).getVisibility());

        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start opened before
        }
        first.findViewById(R.id.ll_root).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        if (open == null) {
            open = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("stockdetail", open.getData().getHost());
        assertEquals("10005", open.getData().getQueryParameter("id"));
    }

    @Test
    public void aLoggedInUsersTabListsTheChatWithTheBuyerAndTheNoticesRowOpensTheNotices() throws Exception {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = openMain(app);
        Accounts.logIn("13800000001", "shop-pass1");
        assertTrue("IM did not connect", AppStart.until(() -> IMLoginManager.getInstance().isEverLogined(), 30));
        openMessageTab(main);

        // a buyer writes to the user
        try (ImPeer buyer = new ImPeer("950001")) {
            buyer.say(buyer.session("930001"), "新到的面膜要吗");
        }
        ListView list = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_IM)
                .getView().findViewById(R.id.listView_contacts);
        assertTrue("no session row", AppStart.until(() -> row(list, o -> o instanceof SessionInfo
                && "950001".equals(((SessionInfo) o).getTargetId()) && "新到的面膜要吗".equals(((SessionInfo) o).getLastMsg())) >= 0, 20));

        // the user reads the chat from its row and leaves it; the buyer writes again
        shadowOf(app).clearNextStartedActivities();
        int chatRow = row(list, o -> o instanceof SessionInfo && "950001".equals(((SessionInfo) o).getTargetId()));
        String session = ((SessionInfo) list.getAdapter().getItem(chatRow)).getSessionId();
        list.getAdapter().getView(chatRow, null, list).findViewById(R.id.list_item_layout).performClick();
        Intent toChat = shadowOf(main).getNextStartedActivity();
        if (toChat == null) {
            toChat = shadowOf(app).getNextStartedActivity();
        }
        Robolectric.buildActivity(MessageActivity.class, toChat).setup().pause().stop().destroy();
        try (ImPeer buyer = new ImPeer("950001")) {
            buyer.say(session, "明天还有货");
        }
        assertTrue("the row did not follow", AppStart.until(() -> row(list, o -> o instanceof SessionInfo
                && "明天还有货".equals(((SessionInfo) o).getLastMsg()) && ((SessionInfo) o).getUnReadCnt() == 1) >= 0, 20));

        int notices = row(list, o -> o instanceof Contact);
        assertTrue("no notices row", notices >= 0);
        String thread = ((Contact) list.getAdapter().getItem(notices)).getName();
        shadowOf(app).clearNextStartedActivities();
        list.getAdapter().getView(notices, null, list).findViewById(R.id.list_item_layout).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        if (open == null) {
            open = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(AdminMsgActivity.class.getName(), app.getPackageManager().queryIntentActivities(open, 0).get(0).activityInfo.name);
        assertEquals(thread, open.getStringExtra("type"));
    }
}
