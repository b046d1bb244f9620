/*
 * Tests the goods picker that the share form reaches through its goods row: a tabbed pager whose
 * page 0 lists what the logged-in user bought and page 1 the cart. The first test puts an item in
 * the cart through the trade API, walks form, goods screen, picker, and follows the chosen stock
 * back into the goods screen's selectedStocks. The second test recreates the picker as a rotation
 * would and checks the bought page fills again. The tab helper finds each page's list by the
 * pager's fragment tag, so it reads whichever fragment instance is current.
 */
package com.belvitix.customer.biz.social.publishshare.activity;

import static com.belvitix.customer.biz.social.SocialScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.widget.ListView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.user.Accounts;
import com.belvitix.customer.biz.social.SocialScreens;
import com.brivazo.transformer.hub.EditorImpl;
import com.brivazo.transformersdk.data.EditedImageData;
import com.ixronex.view.TopBar;
import com.jalvatro.bizcommon.commonapi.order.TsTradeAPICommon;
import com.taltedex.net.volley.response.BaseResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

import shopserver.ShopServer;

/**
 * The share form's goods picker: its tabs list what the user bought (user 13800000001's perfume) and what is in the
 * cart, and a stock chosen there is linked to the share.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class ShareAddStockSelectActTest {

    @After
    public void closeScreens() {
        // selectedStocks is static on the picker, so it outlives the activity; it is reset here so
        // a choice made in one test is not already selected in the next.
        ShareAddStockSelectAct.selectedStocks = new ArrayList<>();
        AppStart.closeAll();
        SocialScreens.logOut("30001");
        ShopServer.stop();
    }

    /**
     * The tag "android:switcher:" + pager id + ":" + index is the one FragmentPagerAdapter gives
     * its pages; the page must be added and have its view, otherwise findFragmentByTag or getView
     * gives null.
     */
    private static ListView tab(ShareAddStockSelectAct picker, int index) {
        return (ListView) picker.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + index).getView()
                .findViewById(R.id.activity_stock_list_list);
    }

    @Test
    public void theBoughtAndCartTabsOfferTheUsersGoods() {
        SocialScreens.logIn("13800000001", "shop-pass1");
        Accounts.Answer<BaseResp> added = new Accounts.Answer<>();
        // The cart item is added and awaited before any screen opens, so the cart tab's first load
        // already contains it.
        TsTradeAPICommon.getInstance().tradeCart_add(getClass(), "100041", "1", 0, "", added); // 气垫粉底 into the cart
        assertEquals("ok", added.await());

        Intent form = new Intent(Intent.ACTION_VIEW, Uri.parse("amcustomerurl://shareadd?type=3"));
        EditorImpl edited = new EditorImpl(true); // the editor's picture (the form opens no picker then)
        EditedImageData picture = new EditedImageData();
        picture.imagePathEdited = "/edited-1.jpg";
        edited.setImageList(new ArrayList<>(Collections.singletonList(picture)));
        form.putExtra("transfer_edit_flag", (Parcelable) edited);
        form.putExtra("jalvatro_publish_type", 3);
        ShareAddAct share = AppStart.open(ShareAddAct.class, form);
        share.findViewById(R.id.stock_layout).performClick();
        ShareAddStockAct goods = AppStart.open(ShareAddStockAct.class, shadowOf(share).getNextStartedActivityForResult().intent);
        goods.findViewById(R.id.layBought).performClick();
        ShadowActivity.IntentForResult toPicker = shadowOf(goods).getNextStartedActivityForResult();
        // The picker gets a copy, so toPicker.intent stays as it was for the receiveResult call
        // further down.
        ShareAddStockSelectAct picker = AppStart.open(ShareAddStockSelectAct.class, new Intent(toPicker.intent)); // as started (a route)

        // bought: the perfume, not what is only in the cart
        assertTrue(AppStart.until(() -> row(tab(picker, 0), "经典款香水 50ml") != null, 20));
        // The cushion foundation is only in the cart, so its absence shows the bought tab does not
        // merge in cart goods.
        assertNull(row(tab(picker, 0), "气垫粉底 15g"));
        // the cart: the cushion foundation, chosen
        picker.mViewPager.setCurrentItem(1);
        assertTrue(AppStart.until(() -> row(tab(picker, 1), "气垫粉底 15g") != null, 20));
        // Position 0 is the first stock: these tab lists are clicked with no header offset.
        tab(picker, 1).performItemClick(null, 0, 0);
        TopBar bar = (TopBar) picker.findViewById(R.id.topBar);
        // The right button shows "完成" only after a stock is chosen, and the change may come a few
        // loop turns after the click, hence the wait.
        assertTrue(AppStart.until(() -> "完成".equals(bar.getBtnTextRight().getText().toString()), 5));
        bar.getBtnTextRight().performClick();
        assertTrue(picker.isFinishing());

        // The picker's result is given to the goods screen by hand, as in the search test; its
        // selectedStocks then holds the one chosen stock.
        shadowOf(goods).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(1, goods.selectedStocks.size());
        assertEquals("10004", goods.selectedStocks.get(0).id);
    }

    @Test
    public void theBoughtTabStillListsTheBoughtGoodsAfterTheScreenIsRecreated() {
        SocialScreens.logIn("13800000001", "shop-pass1");
        ActivityController<ShareAddStockSelectAct> screen = AppStart.opened(Robolectric.buildActivity(ShareAddStockSelectAct.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("amcustomerurl://shareaddstockselect"))).setup());
        assertTrue(AppStart.until(() -> row(tab(screen.get(), 0), "经典款香水 50ml") != null, 20));

        // a rotation: the system makes the pages again
        screen.recreate();
        assertTrue(AppStart.until(() -> row(tab(screen.get(), 0), "经典款香水 50ml") != null, 20));
    }
}
