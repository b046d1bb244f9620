package com.belvitix.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvitix.customer.uiframe.MainActivity;
import com.jalvatro.init.guide.InitAct;
import com.jalvatro.bizcommon.guidelayer.LayerAct;
import com.jalvatro.init.guide.WelcomeAct;

import org.junit.FixMethodOrder;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

/**
 * The start: the launcher leads to the main screen; on a first run the guide stands over it until
 * the user taps its button; then the main screen shows its five tabs, filled by the server stand-in. Run alone (README's start
 * command) it also writes what the screen shows to target/screen.png and the console.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartAppTest {

    /** The start runs against the server stand-in (stubs/server), as the app would against its server. */
    @BeforeClass
    public static void startServer() {
        ShopServer.start();
    }

    @After
    public void closeScreens() {
        AppStart.closeAll();
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    private static void collectTitles(View view, List<String> titles) {
        if (view.getId() == R.id.tab_indicator_title && view.isShown()) {
            titles.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    @Test
    public void launcherLeadsThroughTheGuideToTheMainScreenWithItsTabs() throws Exception {
        Activity front = AppStart.start(10);
        assertNotNull("no screen started", front);
        assertEquals(WelcomeAct.class, front.getClass());
        System.out.println(AppStart.describe(front, new File("target/guide.png")));

        front.findViewById(R.id.btn_go).performClick();
        front = AppStart.run(2);
        System.out.println(AppStart.describe(front, new File("target/screen.png")));

        assertEquals(MainActivity.class, front.getClass());
        FragmentTabHost host = front.findViewById(R.id.tabhost);
        List<String> titles = new ArrayList<>();
        collectTitles(host, titles);
        assertEquals(Arrays.asList("晒单", "发现", "购物", "消息", "我的"), titles);
        assertEquals("tab_live", host.getCurrentTabTag());
    }

    @Test
    public void backOnTheStartScreenLeavesTheApp() {
        Activity front = AppStart.start(0);
        assertEquals(InitAct.class, front.getClass());
        front.onBackPressed();
        assertNull("a screen opened after the user left", AppStart.run(3));
    }

    /** The tab indicators in bar order (each holds a title view). */
    private static void collectIndicators(View view, List<View> indicators) {
        if (view.getId() == R.id.tab_indicator_title) {
            indicators.add((View) view.getParent());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectIndicators(((ViewGroup) view).getChildAt(i), indicators);
            }
        }
    }

    /** Closes the guide layers a first visit puts over the main screen, by a tap on each as a user does. */
    private static Activity closeLayers(Activity front) {
        while (front instanceof LayerAct) {
            front.findViewById(R.id.lay_root).performClick();
            front = AppStart.run(1);
        }
        return front;
    }

    @Test
    public void tappingEachOtherTabShowsItsFragment() throws Exception {
        Activity front = AppStart.start(10);
        if (front instanceof WelcomeAct) {
            front.findViewById(R.id.btn_go).performClick();
        }
        front = closeLayers(AppStart.run(2));
        assertEquals(MainActivity.class, front.getClass());
        MainActivity main = (MainActivity) front;
        FragmentTabHost host = main.findViewById(R.id.tabhost);
        List<View> indicators = new ArrayList<>();
        collectIndicators(host, indicators);

        String[] tags = {"tab_live", "tab_discovery", "tab_buy", "tab_im", "tab_mine"};
        for (int i = 1; i < tags.length; i++) {
            indicators.get(i).performClick();
            assertEquals(main, closeLayers(AppStart.run(2)));
            assertEquals(tags[i], host.getCurrentTabTag());
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertNotNull(tags[i] + " has no fragment", shown);
            assertTrue(tags[i] + " fragment not added", shown.isAdded());
            assertNotNull(tags[i] + " fragment has no view", shown.getView());
            assertTrue(tags[i] + " fragment's view not shown", shown.getView().isShown());
        }
    }
}
