package com.jalvatro.bizcommon.jump;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.belvitix.customer.biz.sdk.user.Accounts;
import com.taltedex.usercenter.UserManager;
import com.taltedex.usercenter.modle.AMUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Routing: a route URI becomes a view Intent that the manifest resolves to one screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class TS2ActTest {

    /** The screen the manifest gives the next Intent the app started, with that Intent. */
    private static String screenOfNextStart(Application app, Intent[] started) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        started[0] = intent;
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        assertEquals("screens for " + intent, 1, found.size());
        return found.get(0).activityInfo.name;
    }

    @Test
    public void routesResolveToTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];

        // a web address opens the in-app browser with the address as its extra
        TS2Act.toUri(app, "https://shop.example/sale?id=7");
        assertEquals("com.belvitix.customer.web.WebViewAct", screenOfNextStart(app, started));
        assertEquals("https://shop.example/sale?id=7", started[0].getStringExtra("url"));

        // the scheme is matched whatever its case, and parameters become extras
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("from", "push");
        TS2Act.toUri(app, "AMCustomerURL://tab", params);
        assertEquals("com.belvitix.customer.uiframe.MainActivity", screenOfNextStart(app, started));
        assertEquals("push", started[0].getStringExtra("from"));
    }

    @Test
    public void searchWordsReachTheirScreensWhole() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];

        TS2Act.toBuyerSearchResult(app, 2, "", "H&M #1");
        screenOfNextStart(app, started);
        assertEquals("H&M #1", started[0].getData().getQueryParameter("keyword"));

        TS2Act.toOrderSearchResult(app, "H&M #1");
        screenOfNextStart(app, started);
        assertEquals("H&M #1", started[0].getData().getQueryParameter("kw"));
    }

    @Test
    public void theShoppingCartAsksForLoginFirst() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        Accounts.forgetUserStores();
        UserManager.logout(app);

        TS2Act.toShoppingCart(app);
        assertEquals("com.belvitix.customer.ui.LoginAct", screenOfNextStart(app, started));

        AMUserInfo user = new AMUserInfo();
        user.id = "42";
        user.phone = "13900000000";
        UserManager.login(app, user);
        TS2Act.toShoppingCart(app);
        assertEquals("com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.ShoppingCartDetailAct",
                screenOfNextStart(app, started));
        UserManager.logout(app);
    }
}
