package com.belvitix.customer.biz.social.share.activity;

import static com.belvitix.customer.biz.social.SocialScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.belvitix.customer.AppStart.text;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.SocialScreens;
import com.belvitix.customer.biz.social.mine.ui.act.MineShareOrderAct;
import com.ixronex.view.TopBar;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/**
 * The user's own share page (the Mine tab's share row): their name, counts and shares; a share
 * opened from there in edit mode and deleted leaves the page with one share fewer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class MineShareDetailActTest {

    @After
    public void forgetTheDeletedShare() {
        AppStart.closeAll();
        SocialScreens.logOut("30002");
        ShopServer.stop();
    }

    @Test
    public void aShareDeletedFromItsDetailLeavesTheOwnPage() {
        SocialScreens.logIn("13800000002", "shop-pass2");
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toPersonalShareList(app, "30002"); // the Mine tab's share row
        ActivityController<MineShareOrderAct> page = Robolectric.buildActivity(MineShareOrderAct.class,
                shadowOf(app).getNextStartedActivity()).setup();
        MineShareOrderAct own = page.get();
        ListView list = own.findViewById(R.id.lv_mine_share);
        // header, tab header, then rows of three shares
        assertTrue(AppStart.until(() -> list.getAdapter().getCount() > 2
                && list.getAdapter().getView(2, null, list).findViewById(R.id.first_image) != null // rows, not the empty tip
                && "70005".equals(list.getAdapter().getView(2, null, list).findViewById(R.id.first_image).getTag())
                && "2".equals(text(list.getAdapter().getView(1, null, list), R.id.tv_share_count))
                && "2".equals(text(list.getAdapter().getView(1, null, list), R.id.tv_like_count))
                && "1".equals(text(list.getAdapter().getView(0, null, list), R.id.tv_like)), 20)); // each from its own call
        View header = list.getAdapter().getView(0, null, list);
        assertTrue(texts(header).contains("阿木"));
        assertEquals("1", text(header, R.id.tv_like));          // likes the two shares got
        assertEquals("2", text(list.getAdapter().getView(1, null, list), R.id.tv_like_count)); // shares liked

        // the newest share (抹茶饼干) opens in edit mode; its menu deletes it
        list.getAdapter().getView(2, null, list).findViewById(R.id.first_image).performClick();
        Intent open = shadowOf(own).getNextStartedActivity();
        assertEquals("1", open.getData().getQueryParameter("edit"));
        MineShareDetailAct detail = Robolectric.buildActivity(MineShareDetailAct.class, open).setup().get();
        assertTrue(AppStart.until(() -> detail.detailResp != null, 20));
        assertEquals("70005", detail.detailResp.getRst().shareInfo.id);
        ((TopBar) detail.findViewById(R.id.share_detail_topbar)).mBtnRight.performClick();
        detail.editPopup.getDescView().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
        assertTrue("the share was not deleted", AppStart.until(detail::isFinishing, 20));

        assertTrue(AppStart.until(() -> "1".equals(text(list.getAdapter().getView(1, null, list), R.id.tv_share_count)), 20));
        page.pause().stop().destroy();
    }
}
