package com.belvitix.customer.biz.social.publishshare.activity;

import static com.belvitix.customer.biz.social.SocialScreens.row;
import static com.belvitix.customer.biz.social.SocialScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.SocialScreens;
import com.belvitix.customer.uiframe.MainActivity;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

import shopserver.ShopServer;

/**
 * Publishing a share: the share form as the image editor opens it (its pictures edited and
 * labelled), the text, and the publish button; the share then leads the shared-order feed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class ShareAddActTest {

    @After
    public void forgetThePublishedShares() {
        AppStart.closeAll();
        SocialScreens.logOut("30001");
        ShopServer.stop();
    }

    @Test
    public void aPublishedShareLeadsTheFeed() throws IOException {
        SocialScreens.logIn("13800000001", "shop-pass1");
        Application app = RuntimeEnvironment.getApplication();
        // the feed's publish button opens the image picker (then the editor, which Robolectric can't draw)
        TS2Act.toUri(app, "amcustomerurl://tab?index=0");
        ActivityController<MainActivity> feedScreen = Robolectric.buildActivity(MainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        MainActivity main = feedScreen.get();
        main.findViewById(R.id.publish_icon).performClick();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse("amcustomerurl://imagepick"), picker.getData());
        assertEquals(3, picker.getIntExtra("jalvatro_publish_type", -1));

        // the editor's done: the share form with the edited picture
        Intent form = new Intent(Intent.ACTION_VIEW, Uri.parse("amcustomerurl://shareadd?type=3"));
        form.putExtra("transfer_edit_flag", (Parcelable) SocialScreens.editedPicture("edited-1.jpg", Color.rgb(200, 120, 40), "雪肌精"));
        form.putExtra("jalvatro_publish_type", 3);
        ShareAddAct act = Robolectric.buildActivity(ShareAddAct.class, form).setup().get();
        assertEquals(1, act.imageAdapter.getImageList().size());
        act.contentEdit.setText("新入的化妆水，瓶子很可爱");
        act.topbar.getBtnTextRight().performClick();
        assertTrue("the share was not published", AppStart.until(act::isFinishing, 30));

        // pulled down, the feed shows the new share first, with its author and text
        ListView list = main.findViewById(R.id.listView);
        ((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.TAB_LIVE)).onRefresh();
        assertTrue(AppStart.until(() -> row(list, "新入的化妆水，瓶子很可爱") != null, 20));
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("小桔"));
        assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("新入的化妆水，瓶子很可爱"));
        feedScreen.pause().stop().destroy();
    }
}
