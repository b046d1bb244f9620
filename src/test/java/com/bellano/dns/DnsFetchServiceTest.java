package com.bellano.dns;

import static com.belvitix.customer.biz.social.SocialScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.user.Accounts;
import com.belvitix.customer.uiframe.MainActivity;
import com.jalvatro.init.guide.WelcomeAct;
import com.taltedex.net.APIHelper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.net.InetAddress;

import shopserver.ShopServer;

/**
 * HTTP DNS at the start: the Application asks DnsFetchService for the API host's addresses; the ip
 * service answers, the speed test picks one, and the feed's requests then go to that address.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class DnsFetchServiceTest {

    /** The manager is one per process: an earlier test's is let go, so that this test's start makes its own. */
    private static void forgetManager() throws ReflectiveOperationException {
        Field instance = HttpDnsManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @BeforeClass
    public static void startServer() throws ReflectiveOperationException {
        ShopServer.start();
        forgetManager();
    }

    @After
    public void closeScreens() {
        AppStart.closeAll();
    }

    /** Later tests meet the process as without this one: no addresses, and settings stores (the guide seen) bound anew. */
    @AfterClass
    public static void stopServer() throws ReflectiveOperationException {
        ShopServer.stop();
        forgetManager();
        Accounts.forgetUserStores();
    }

    @Test
    public void theStartResolvesTheApiHostAndTheFeedAsksItsAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent fetch = shadowOf(app).getNextStartedService();
        while (fetch != null && (fetch.getComponent() == null || !DnsFetchService.class.getName().equals(fetch.getComponent().getClassName()))) {
            fetch = shadowOf(app).getNextStartedService(); // the services the app started before
        }
        assertNotNull("the start asked for no addresses", fetch);
        ServiceController<DnsFetchService> service = Robolectric.buildService(DnsFetchService.class, fetch).create().startCommand(0, 1);

        HttpDnsManager dns = HttpDnsManager.getInstance(app);
        assertTrue("no address picked", AppStart.until(() -> dns.lookupDns("api.shop.example") != null, 30));
        service.destroy();
        String address = InetAddress.getByName("api.shop.example").getHostAddress();
        assertEquals(address, dns.lookupDns("api.shop.example").selectIp);
        assertEquals("http://" + address + "/user/orderShareNew/index", APIHelper.resolveUrl("/user/orderShareNew/index"));

        Activity front = AppStart.start(10);
        if (front instanceof WelcomeAct) {
            front.findViewById(R.id.btn_go).performClick();
            front = AppStart.run(2);
        }
        assertEquals(MainActivity.class, front.getClass());
        ListView feed = ((MainActivity) front).getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_LIVE)
                .getView().findViewById(R.id.listView);
        assertTrue("the feed did not load", AppStart.until(() -> row(feed, "抹茶饼干回购第三次了") != null, 20));
    }
}
