package com.belvitix.customer.biz.sdk.user.ui.infosetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.user.Accounts;
import com.belvitix.customer.biz.social.mine.ui.fragment.MineFragment;
import com.belvitix.customer.uiframe.MainActivity;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.usercenter.UserManager;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import shopserver.ShopServer;

/**
 * The profile: it shows the user as the server has it; a new nick is sent, kept by the app and shown from then on;
 * a picture picked and cropped for the avatar is uploaded and the mine tab then shows it; the nick and email screens'
 * clear buttons empty their fields.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MinePersonalInfoActTest {

    /**
     * Stops the server the logins start, once after every test of the class.
     */
    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    /**
     * Built from the intent the route started, so the test covers the URI mapping as well as the
     * screen.
     */
    private static MinePersonalInfoAct open() {
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toUri(app, "amcustomerurl://personalprofile");
        return Robolectric.buildActivity(MinePersonalInfoAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * Reads any TextView's current text, so an EditText is read the same way.
     */
    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** A square picture of one colour, as PNG bytes. */
    private static byte[] picture(int color) {
        // A 64 by 64 bitmap filled with one colour; PNG keeps every pixel exactly, so the middle
        // pixel read back is the colour given.
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The colour in the middle of the picture an image view shows, or 0 while it shows none. */
    private static int middle(Drawable d) {
        // Anything but a bitmap drawable holding a bitmap reads as 0, which matches neither opaque
        // red nor teal, so a view with no picture keeps the poll waiting.
        if (!(d instanceof BitmapDrawable) || ((BitmapDrawable) d).getBitmap() == null) return 0;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void aPickedAndCroppedAvatarIsUploadedAndTheMineTabShowsIt() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Teal for the crop and red for the pick, so the colour shown tells which picture was
        // uploaded.
        int teal = Color.rgb(0, 128, 128);
        // a phone with its storage mounted: the camera and crop screens write there
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Accounts.logIn("13800000002", "shop-pass2");
        ActivityController<MainActivity> screen = null;
        try {
            MinePersonalInfoAct profile = open();
            // the user taps the avatar once the profile shows them (an upload answered before that is refused)
            assertTrue(AppStart.until(() -> "138****0002".equals(text(profile, R.id.txt_tel)), 20));
            profile.findViewById(R.id.lay_avatar).performClick();
            // "本地选择": the gallery
            ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            // The picked picture is a real file, because the crop intent is expected to carry its
            // file URI.
            File picked = File.createTempFile("picked", ".png");
            try (OutputStream out = new FileOutputStream(picked)) {
                out.write(picture(Color.RED));
            }
            // The profile runs apart from any gallery, so the gallery's answer is handed back
            // here, and the profile then starts the crop.
            shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

            // the crop screen writes the cropped picture where the app asks
            ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
            assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
            assertEquals(Uri.fromFile(picked), crop.intent.getData());
            // The app chooses the crop's output path, and the test writes the teal picture there
            // as a crop screen would.
            Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = new FileOutputStream(output.getPath())) {
                out.write(picture(teal));
            }
            // No data intent: the app has to read the crop from the output file it named.
            shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, null);
            // The stored user gets an avatar URL only once the upload has been answered.
            assertTrue(AppStart.until(() -> UserManager.loadCurrentUser(app).avatar_url != null, 20));
            String avatar = UserManager.loadCurrentUser(app).avatar_url;

            TS2Act.toUri(app, "amcustomerurl://tab?index=4");
            // Tab index 4 opens MainActivity on the mine tab, and idling the looper lets the
            // fragment be added so it can be found by its tag.
            screen = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            shadowOf(Looper.getMainLooper()).idle();
            MineFragment tab = (MineFragment) screen.get().getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_MINE);
            // the picture the server keeps for the user, loaded from there
            android.widget.ImageView shown = (android.widget.ImageView) tab.getView().findViewById(R.id.img_user_icon);
            // Picasso hands a loaded picture to its view 200 ms of the app's time later: the app's clock runs on meanwhile
            assertTrue(AppStart.until(() -> {
                // Each poll moves the app's clock by 100 ms, so the 200 ms delay passes within a
                // few polls.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // Teal and not red means the tab shows the cropped picture.
                return middle(shown.getDrawable()) == teal;
            }, 20));
            // Showing the tab left the stored avatar URL as the upload set it.
            assertEquals(avatar, UserManager.loadCurrentUser(app).avatar_url);
        } finally {
            // screen stays null when the test fails before the tab is built, and then there is
            // nothing to tear down.
            if (screen != null) {
                screen.pause().stop().destroy(); // off the app's event bus again
            }
            Accounts.logOut("30002");
        }
    }

    @Test
    public void aNewNickIsSentKeptAndShown() {
        Application app = RuntimeEnvironment.getApplication();
        Accounts.logIn("13800000002", "shop-pass2");
        try {
            MinePersonalInfoAct profile = open();
            assertTrue(AppStart.until(() -> "阿木".equals(text(profile, R.id.txt_nick)), 20));
            // The phone is shown masked, keeping the first three digits and the last four.
            assertEquals("138****0002", text(profile, R.id.txt_tel));

            profile.findViewById(R.id.lay_set_nick).performClick();
            ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
            assertEquals(MineNickAct.class.getName(), app.getPackageManager().resolveActivity(asked.intent, 0).activityInfo.name);
            // Built from a copy of the intent the profile started for a result.
            MineNickAct nick = Robolectric.buildActivity(MineNickAct.class, new Intent(asked.intent)).setup().get();
            assertEquals("阿木", ((EditText) nick.findViewById(R.id.etxt_nick)).getText().toString());
            ((EditText) nick.findViewById(R.id.etxt_nick)).setText("木木");
            nick.findViewById(R.id.btn_confirm).performClick();
            assertTrue(AppStart.until(nick::isFinishing, 20));
            // The nick screen runs apart from the profile, so its result code and data are passed
            // back to the profile here.
            shadowOf(profile).receiveResult(asked.intent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
            assertEquals("木木", text(profile, R.id.txt_nick));
            // The new nick is stored in the current user as well as shown.
            assertEquals("木木", UserManager.loadCurrentUser(app).nick);

            // A freshly opened profile shows the new nick too, loaded again after the change.
            MinePersonalInfoAct again = open();
            assertTrue(AppStart.until(() -> "木木".equals(text(again, R.id.txt_nick)), 20));
        } finally {
            Accounts.logOut("30002");
        }
    }

    @Test
    public void theNickAndEmailScreensClearButtonsEmptyTheirFields() {
        Application app = RuntimeEnvironment.getApplication();
        Accounts.logIn("13800000002", "shop-pass2");
        try {
            MinePersonalInfoAct profile = open();
            assertTrue(AppStart.until(() -> "阿木".equals(text(profile, R.id.txt_nick)), 20));

            profile.findViewById(R.id.lay_set_nick).performClick();
            MineNickAct nick = Robolectric.buildActivity(MineNickAct.class,
                    new Intent(shadowOf(profile).getNextStartedActivityForResult().intent)).setup().get();
            assertEquals("阿木", text(nick, R.id.etxt_nick));
            // The clear control is found by its word and not by an id.
            tap(nick, "清除");
            assertEquals("", text(nick, R.id.etxt_nick));

            profile.findViewById(R.id.lay_bind_email).performClick();
            MineEmailAct email = Robolectric.buildActivity(MineEmailAct.class,
                    new Intent(shadowOf(profile).getNextStartedActivityForResult().intent)).setup().get();
            ((EditText) email.findViewById(R.id.etxt_email)).setText("amu@shop.example");
            tap(email, "清除");
            assertEquals("", text(email, R.id.etxt_email));
        } finally {
            Accounts.logOut("30002");
        }
    }

    /** Taps the one view that shows this word. */
    private static void tap(Activity screen, String word) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, word, android.view.View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view may show the word; none or a second match fails, with the word as the
        // message.
        assertEquals(word, 1, found.size());
        found.get(0).performClick();
    }
}
