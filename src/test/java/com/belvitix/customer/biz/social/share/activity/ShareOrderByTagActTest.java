/*
 * Checks, on a Robolectric device with native graphics, that a tag page opened from a share
 * label's link shows the tag's text, its share count and its shares. It also checks that a share
 * published through the page's 我要晒 button joins the tag. The test follows the link's started
 * intent into ShareOrderByTagAct and checks the picker intent's tag extras. It then builds
 * ShareAddAct from a form intent with the same tag, publishes, and refreshes the tag page to see
 * the count go from 1 to 2. The @After method closes every screen, logs user 30001 out and stops
 * the local ShopServer.
 */
package com.belvitix.customer.biz.social.share.activity;

import static com.belvitix.customer.biz.social.SocialScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcelable;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.SocialScreens;
import com.belvitix.customer.biz.social.publishshare.activity.ShareAddAct;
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
 * A tag's page (a share's label links there): the tag's text and shares; its "我要晒" button
 * publishes a share under the tag, which the page then counts and lists.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class ShareOrderByTagActTest {

    /**
     * Runs whether the test passed or failed, so the share published here does not stay in place
     * for later tests that expect one share under the tag.
     */
    @After
    public void forgetThePublishedShare() {
        // The order is: close every open screen, log out 30001 (the user that 13800000001 logs in
        // as), then stop the server.
        AppStart.closeAll();
        SocialScreens.logOut("30001");
        ShopServer.stop();
    }

    @Test
    public void aSharePublishedFromATagPageJoinsTheTag() throws IOException {
        SocialScreens.logIn("13800000001", "shop-pass1");
        Application app = RuntimeEnvironment.getApplication();
        // The link carries id=4 and title=零食. TS2Act starts the page through the application, and
        // the test picks that intent back up to build the real activity from it.
        TS2Act.toShareList(app, "amcustomerurl://shareorderlist?id=4&title=零食"); // the label's link
        ActivityController<ShareOrderByTagAct> page = Robolectric.buildActivity(ShareOrderByTagAct.class,
                shadowOf(app).getNextStartedActivity()).setup();
        ShareOrderByTagAct act = page.get();
        // Waits until the server's data has arrived: the count reads "1 晒单" and a list row holds
        // the existing share. 20 is the limit passed to AppStart.until.
        assertTrue(AppStart.until(() -> "1 晒单".equals(act.shareNumText.getText().toString())
                && row(act.listView, "抹茶饼干回购第三次了") != null, 20));
        // contentText shows the tag's own description from the server, not the link's title.
        assertEquals("海外零食回购清单", act.contentText.getText().toString());

        // 我要晒: the picker, then the editor, hand the tag on to the share form
        act.findViewById(R.id.share_order_list_bottom_share).performClick();
        // The button starts the picture picker first, and its extras carry the link's id "4" and
        // name "零食" on to the editor.
        Intent picker = shadowOf(act).getNextStartedActivity();
        assertEquals("4", picker.getStringExtra("transformer_share_good_tag_id"));
        assertEquals("零食", picker.getStringExtra("transformer_share_good_tag_name"));
        // The editor's hand-off to the form is built directly: type=3 with the same tag id and
        // name in the URI.
        Intent form = new Intent(Intent.ACTION_VIEW, Uri.parse("amcustomerurl://shareadd?type=3&tag_id=4&tag_name=零食"));
        // The Parcelable cast selects the putExtra overload for the edited picture made by
        // SocialScreens.
        form.putExtra("transfer_edit_flag", (Parcelable) SocialScreens.editedPicture("edited-tag.jpg", Color.WHITE, "石屋製菓"));
        form.putExtra("jalvatro_publish_type", 3);
        ShareAddAct add = Robolectric.buildActivity(ShareAddAct.class, form).setup().get();
        ((android.widget.EditText) add.findViewById(R.id.content)).setText("札幌的白色恋人");
        ((com.ixronex.view.TopBar) add.findViewById(R.id.topbar)).getBtnTextRight().performClick();
        // Publishing counts as done once the form finishes itself. It gets a longer limit than the
        // page loads.
        assertTrue("the share was not published", AppStart.until(add::isFinishing, 30));

        // onRefresh is what a pull-down calls. After it, the count must read "2 晒单" and the new
        // text must be a row.
        act.onRefresh(); // pulled down
        assertTrue(AppStart.until(() -> "2 晒单".equals(act.shareNumText.getText().toString())
                && row(act.listView, "札幌的白色恋人") != null, 20));
        // Takes the page through pause, stop and destroy, in Android's order, before @After closes
        // the rest.
        page.pause().stop().destroy();
    }
}
