/*
 * Robolectric tests for the mine-tab coupon screen, its unused-coupon tab and the add-coupon
 * screen. The first logs in against the local ShopServer, checks the unused tab's empty state,
 * adds a coupon by code after an unknown code is refused, and polls the tab until the coupon row
 * shows. The second recreates the screen and checks that the rebuilt unused tab still fills. The
 * third drives the coupon adapter directly to check click listeners on reused rows. The server is
 * stopped once after the class; after each test the shopper is logged out and screens are closed.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.tradeinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.belvitix.customer.AppStart.text;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.tradeandorder.Shopper;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CouponModel;
import com.google.gson.Gson;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import shopserver.ShopServer;

/** The mine tab's coupons: a coupon added by its code is listed among the unused ones; an unknown code is refused; the unused tab still loads after the screen is made again; a row without a link opens nothing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineVoucherActTest {

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @After
    public void logOut() {
        Shopper.logOut("30001");
        AppStart.closeAll();
    }

    @Test
    public void aCouponAddedByItsCodeIsListedAsUnused() {
        Application app = RuntimeEnvironment.getApplication();
        Shopper.logIn("13800000001", "shop-pass1");

        TS2Act.MineVoucher(app);
        MineVoucherAct coupons = Robolectric.buildActivity(MineVoucherAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Tags of the form "android:switcher:<pager id>:<position>" are how a FragmentPagerAdapter
        // names its pages; position 0 is the unused tab.
        VoucherListFragment unused = (VoucherListFragment) coupons.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vPager + ":0");
        ListAdapter rows = unused.adapter;
        // none yet: the one row is the empty state
        assertTrue(AppStart.until(() -> rows.getCount() == 1, 20));
        assertEquals(View.VISIBLE, rows.getView(0, null, new FrameLayout(coupons)).findViewById(R.id.coupon_tips).getVisibility());

        coupons.mTopBar.getBtnTextRight().performClick();
        MineVoucherAddAct add = Robolectric.buildActivity(MineVoucherAddAct.class, shadowOf(coupons).getNextStartedActivity()).setup().get();
        // The add button is taken as the third child of the code field's parent.
        View addButton = ((ViewGroup) add.txtCode.getParent()).getChildAt(2);

        add.txtCode.setText("NOSUCH1");
        addButton.performClick();
        // An unknown code gives the invalid-code toast and leaves the add screen open.
        assertTrue(AppStart.until(() -> Shopper.toasted("优惠码无效"), 20));
        assertFalse(add.isFinishing());

        // "new50" is a code the server accepts: the screen finishes and shows the success toast.
        add.txtCode.setText("new50");
        addButton.performClick();
        assertTrue(AppStart.until(add::isFinishing, 20));
        assertTrue(Shopper.toasted("添加成功"));

        // the list reloads on the app's bus and shows the coupon
        assertTrue(AppStart.until(() -> rows.getCount() == 1
                && rows.getView(0, null, new FrameLayout(coupons)).findViewById(R.id.coupon_tips).getVisibility() != View.VISIBLE, 20));
        View row = rows.getView(0, null, new FrameLayout(coupons));
        assertEquals("新人优惠券", text(row, R.id.coupon_name));
        // The value "50" is shown with a yen sign and two decimals, and the threshold as
        // "满200.00减".
        assertEquals("¥50.00", text(row, R.id.coupon_value));
        assertEquals("满200.00减", text(row, R.id.low_price));
        assertEquals("立即使用", text(row, R.id.coupon_state));
    }

    @Test
    public void theUnusedTabStillLoadsAfterTheScreenIsRecreated() {
        Application app = RuntimeEnvironment.getApplication();
        Shopper.logIn("13800000001", "shop-pass1");

        TS2Act.MineVoucher(app);
        // AppStart.opened receives the controller after setup, before the recreate.
        ActivityController<MineVoucherAct> screen = AppStart.opened(Robolectric.buildActivity(MineVoucherAct.class,
                shadowOf(app).getNextStartedActivity()).setup());
        // a rotation: the system makes the tabs again
        screen.recreate();
        VoucherListFragment unused = (VoucherListFragment) screen.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vPager + ":0");
        // More than zero rows counts either the empty-state row or coupon rows; only a tab that
        // never loads fails.
        assertTrue(AppStart.until(() -> unused.adapter.getCount() > 0, 20));
    }

    @Test
    public void aRecycledRowWithoutALinkOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<CouponModel> coupons = new ArrayList<>();
        // Two coupons, one with a jumpUrl and one without; the empty string simply leaves the
        // jumpUrl field out of the JSON.
        for (String link : new String[]{"\"jumpUrl\":\"http://shop.example/a\",", ""}) {
            coupons.add(new Gson().fromJson("{" + link + "\"name\":\"c\",\"value\":\"20\",\"low_price\":\"0\",\"status\":\"nouse\","
                    + "\"expire_time\":\"1700000000\"}", CouponModel.class));
        }
        // The adapter is built directly for the unused request type, with no screen or server.
        VoucherListFragment.VoucherAdapter rows = new VoucherListFragment.VoucherAdapter(app, MineVoucherAct.RequestType.Nouse);
        rows.setDatas(coupons);
        rows.getCount();
        View cell = rows.getView(0, null, new FrameLayout(app));
        assertTrue(cell.findViewById(R.id.contentView).hasOnClickListeners());
        // Row 0's view is passed as convertView for row 1, so the check is whether a reused view
        // still carries the first row's click listener.
        assertFalse(rows.getView(1, cell, new FrameLayout(app)).findViewById(R.id.contentView).hasOnClickListeners());
    }
}
