package com.jalvatro.module.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.hxlib.controller.HXSDKHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The chat: the IM route opens the chat screen with its target, and the notifier knows whom the user chats with. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class MessageActivityTest {

    @Test
    public void theChatRouteOpensTheChatWithItsTarget() {
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toChat(app, "7", "", -1, "", "", false, "");
        Intent intent = shadowOf(app).getNextStartedActivity();
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        assertEquals(MessageActivity.class.getName(), found.get(0).activityInfo.name);

        ActivityController<MessageActivity> chat = Robolectric.buildActivity(MessageActivity.class, intent).setup();
        MessageActivity activity = chat.get();
        assertNotNull(activity.findViewById(R.id.message_list));
        assertNotNull(activity.findViewById(R.id.im_message_bottom_bar));
        assertEquals("7", HXSDKHelper.getInstance().getNotifier().getToChattingUname());

        chat.pause().stop().destroy();
        assertNull(HXSDKHelper.getInstance().getNotifier().getToChattingUname());
    }
}
