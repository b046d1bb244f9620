package com.ixronex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.user.ui.infosetting.MinePersonalInfoAct;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * Changing the avatar on the personal info screen: a picture chosen from the gallery goes to the
 * crop screen, which writes the cropped picture to a new JPEG file that is then uploaded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class EditAvatarUtilsTest {

    @After
    public void closeScreens() {
        AppStart.closeAll(); // off the app's event bus before the next test
    }

    @Test
    public void aGalleryPictureGoesToTheCropScreenWithAFileForTheResult() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TS2Act.MinePersonalInfo(Robolectric.buildActivity(Activity.class).setup().get());
        Activity info = AppStart.run(2);
        assertEquals(MinePersonalInfoAct.class, info.getClass());

        info.findViewById(R.id.lay_avatar).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.btn2).performClick(); // 本地选择

        ShadowActivity screen = shadowOf(info);
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        Uri picture = Uri.parse("content://media/external/images/media/7");
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));

        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(picture, crop.intent.getData());
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(output.getPath());
        assertTrue(file.getName().endsWith(".jpg"));
        assertTrue(file.isFile());
    }
}
