/*
 * Robolectric test that logs a shopper in against the local ShopServer and walks the ID-card flow
 * through the manager and update screens. photo writes a small PNG into the cache directory, and
 * takePhoto feeds its path back as the camera screen's result for one side of the card. Once both
 * uploads show, name and number are committed. The manager's list is then polled for the new row
 * and its review status, and the saved card is reopened to check its photo and name. The server is
 * stopped once after the class; after each test the shopper is logged out and open screens are
 * closed.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.tradeinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.tradeandorder.Shopper;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import shopserver.ShopServer;

/** The ID cards for customs: a card with both photos uploaded is saved, listed as waiting for review, and opens with its photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IDManagerActTest {

    @AfterClass
    public static void stopServer() {
        // Stopped once for the whole class rather than after each test.
        ShopServer.stop();
    }

    @After
    public void logOut() {
        Shopper.logOut("30001");
        AppStart.closeAll();
    }

    /** A photo as the camera screen leaves it: a picture file, whose path it hands back. */
    private static String photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The 16-pixel width is what the last check looks for on the reopened card's front image,
        // to tell the uploaded photo apart from any other drawable.
        Bitmap bitmap = Bitmap.createBitmap(16, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG at quality 100; PNG is lossless, so the width survives the round trip.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Taps a side of the card, chooses the camera, and returns the camera screen's picture. */
    private static void takePhoto(UpdateIDAct update, View side, String path) {
        side.performClick();
        // The side tap shows a chooser dialog; btn1 is the button taken as the camera choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
        ShadowActivity.IntentForResult toCamera = shadowOf(update).getNextStartedActivityForResult();
        // selectSide is read after the tap, so the expected deep link follows whichever side was
        // tapped.
        assertEquals("amcustomerurl://takeidpic?type=" + update.selectSide, toCamera.intent.getDataString());
        // Delivers the photo path to the update screen as an OK result for the camera intent it
        // started.
        shadowOf(update).receiveResult(toCamera.intent, Activity.RESULT_OK, new Intent().putExtra("", path));
    }

    @Test
    public void aCardWithBothPhotosIsSavedAndListedForReview() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Shopper.logIn("13800000001", "shop-pass1");

        TS2Act.toManagerId(app);
        IDManagerAct cards = Robolectric.buildActivity(IDManagerAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        cards.findViewById(R.id.activity_trade_info_id_add_button).performClick();
        UpdateIDAct update = Robolectric.buildActivity(UpdateIDAct.class, shadowOf(cards).getNextStartedActivity()).setup().get();

        // both sides photographed and uploaded
        takePhoto(update, update.layFront, photo("front.png"));
        // The front's floating image becoming visible is taken as the upload having finished;
        // AppStart.until is given 20 as its limit.
        assertTrue(AppStart.until(() -> update.imgFloat1.getVisibility() == View.VISIBLE, 20));
        takePhoto(update, update.layBack, photo("back.png"));
        assertTrue(AppStart.until(() -> update.imgFloat2.getVisibility() == View.VISIBLE, 20));

        update.etIDName.setText("王小桔");
        update.etIDNum.setText("330106199003071236");
        update.mBtnCommit.performClick();
        // A successful commit is seen as the update screen finishing.
        assertTrue(AppStart.until(update::isFinishing, 20));

        // the list reloads on the app's bus
        assertTrue(AppStart.until(() -> cards.adapter.getCount() == 1, 20));
        // A null convertView and a throwaway FrameLayout parent make the adapter inflate a fresh
        // row for the first card.
        View row = cards.adapter.getView(0, null, new FrameLayout(cards));
        assertEquals("身份证姓名：王小桔", ((TextView) row.findViewById(R.id.activity_trade_id_name)).getText().toString());
        assertEquals("身份证号：330106199003071236", ((TextView) row.findViewById(R.id.activity_trade_id_number)).getText().toString());
        // A newly committed card is shown with the under-review status text.
        assertEquals("审核中", ((TextView) row.findViewById(R.id.activity_trade_id_status)).getText().toString());

        // the saved card opens with its photos, loaded from their whole URLs
        row.performClick();
        // Tapping the row starts the update screen; it is opened from that started intent.
        UpdateIDAct saved = AppStart.open(UpdateIDAct.class, shadowOf(cards).getNextStartedActivity());
        // Polls because the photo loads from its URL asynchronously; width 16 matches the bitmap
        // written by photo.
        assertTrue(AppStart.until(() -> saved.imgFront.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) saved.imgFront.getDrawable()).getBitmap().getWidth() == 16, 20));
        assertEquals("王小桔", saved.etIDName.getText().toString());
    }
}
