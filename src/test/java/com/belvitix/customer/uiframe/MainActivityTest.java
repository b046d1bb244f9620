/*
 * Opens the main screen from routes and checks which tab it shows. One test covers a tab route and
 * how Back moves from that tab to the first and then sends the task to the back. Another checks
 * that the empty refer survives a recreate. The last test starts the shop server and drives
 * InitService from the intent the screen started. It then waits for the settings to switch tabs,
 * show the pop-up and tip, and store the chat and welcome values. Its finally block undoes the
 * global state the start wrote: preference keys and the chat-service fields.
 */
package com.belvitix.customer.uiframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.shopping.fragment.ShoppingFragment;
import com.brivazo.manager.MGStatisticsManager;
import com.ixronex.config.TSConst;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.init.InitService;
import com.jalvatro.module.im.ui.utils.SensitiveWordUtil;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import shopserver.ShopServer;

/**
 * The main screen: a tab route opens that tab; Back goes to the first tab, and from there leaves the app running.
 * At its start it asks the server for its settings and opens the tab they name, with their pop-up and tip.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class MainActivityTest {

    @Test
    public void aTabRouteOpensItsTabAndBackReturnsToTheFirstBeforeLeaving() {
        Application app = RuntimeEnvironment.getApplication();
        // Index 2 in the route is expected to select the tab tagged "tab_buy".
        TS2Act.toUri(app, "amcustomerurl://tab?index=2");
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = screen.get();
        // Runs the main looper's pending tasks, so any tab change posted during setup has happened
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentTabHost host = main.findViewById(R.id.tabhost);
        assertEquals("tab_buy", host.getCurrentTabTag());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first Back only switches to "tab_live", and the task stays in front.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("tab_live", host.getCurrentTabTag());
        assertFalse(shadowOf(main).isTaskMovedToBack());

        // A second Back from the first tab sends the task to the back without finishing the
        // activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
        screen.pause().stop().destroy(); // off the app's event bus again
    }

    @Test
    public void aTurnedFirstScreenKeepsItsEmptyRefer() {
        MGStatisticsManager.getInstance().clear(); // no page was shown before this one
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toUri(app, "amcustomerurl://tab?index=2");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // MGStatisticsManager was cleared above, so the first screen has no page to refer from and
        // the refer is empty.
        assertEquals("", screen.get().getReferUrl());
        screen.recreate(); // as turning the device does
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", screen.get().getReferUrl()); // not the screen's own address
        screen.pause().stop().destroy();
    }

    /** What the start's answers store in the app's preferences (taken out again after the test). */
    private static final String[] START_KEYS = {"key_welcome_img_url", "key_welcome_jump_url",
            "key_welcome_img_show_end_time", "key_welcome_img_show", "preference_cs", "preference_hxid",
            "preference_hxnick", "preference_online_time", "preference_is_pop", "preference_pop_id", "preference_qq",
            "order_tips", "order_tips_jump_url", "preference_order_logistics", "main_tips", "main_tips_jump_url",
            "buyer_message_tip", "offical_cs_online_duration", "preference_country_switcher",
            "preference_country_wording", "tab_icon", "preference_sensitive_word"};

    @Test
    public void theStartTakesTheServersSettingsAndOpensTheTabTheyNameWithItsPopUp() {
        // Started before the screen, so the settings request that InitService makes is answered by
        // this server.
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toMain(app, 0); // as InitAct opens it
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Stays null until the service is built, so finally destroys it only if the test got that
        // far.
        ServiceController<InitService> service = null;
        try {
            MainActivity main = screen.get();
            shadowOf(Looper.getMainLooper()).idle();
            FragmentTabHost host = main.findViewById(R.id.tabhost);
            // Before any settings arrive, the screen opened with toMain(app, 0) shows "tab_live".
            assertEquals("tab_live", host.getCurrentTabTag());

            Intent start = shadowOf(app).getNextStartedService();
            // Skips earlier-started services whose component is missing or of another class; the
            // loop ends with null if InitService was never started.
            while (start != null && (start.getComponent() == null || !InitService.class.getName().equals(start.getComponent().getClassName()))) {
                start = shadowOf(app).getNextStartedService(); // the services the app started before
            }
            assertNotNull(start);
            // Only create() is called on the service built from the captured intent; the
            // assertions below poll for the settings it brings in.
            service = Robolectric.buildService(InitService.class, start).create();
            // the settings name the shopping tab, and say that its pop-up is on
            assertTrue(AppStart.until(() -> "tab_buy".equals(host.getCurrentTabTag()), 20));
            // The shopping fragment is found by the tab tag MainActivity.TAB_BUY, which exists
            // once the tab switch above has happened.
            ShoppingFragment tab = (ShoppingFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_BUY);
            View pop = tab.getView().findViewById(R.id.pop_layout);
            // The pop-up is made visible some time after the tab switch, so its visibility is
            // polled rather than checked once.
            assertTrue(AppStart.until(() -> pop.getVisibility() == View.VISIBLE, 20));
            assertEquals("新人首单满199减20", ((TextView) tab.getView().findViewById(R.id.tips)).getText().toString());
            // The chat-service id is a static field set from the server's settings, which is why
            // finally resets it.
            assertEquals("shop_cs_1", TSConst.CS.hx_id);
            // the chat's words and the next start's welcome picture are kept
            assertTrue(AppStart.until(() -> !SensitiveWordUtil.getInstance().isContainSensitive("加我微信").isEmpty(), 20));
            assertTrue(AppStart.until(() -> "/w/spring.png".equals(TSPreferenceManager.getInstance().getString("key_welcome_img_url")), 20));

            // Tapping the pop-up image starts the stock detail route with id 10005, as the next
            // assertions read from the started intent.
            tab.getView().findViewById(R.id.pop_img).performClick();
            Intent detail = shadowOf(app).getNextStartedActivity();
            assertEquals("stockdetail", detail.getData().getHost());
            assertEquals("10005", detail.getData().getQueryParameter("id"));
        } finally {
            // A failure before buildService leaves service null, and there is then nothing to
            // destroy.
            if (service != null) {
                service.destroy();
            }
            screen.pause().stop().destroy();
            ShopServer.stop();
            // Removes every key the start could store, so later tests start from preferences
            // without these settings.
            for (String key : START_KEYS) {
                TSPreferenceManager.getInstance().remove2(key);
            }
            // These static fields outlive the test, so they are reset to null by hand.
            TSConst.CS.hx_id = null;
            TSConst.CS.hx_nick = null;
        }
    }
}
