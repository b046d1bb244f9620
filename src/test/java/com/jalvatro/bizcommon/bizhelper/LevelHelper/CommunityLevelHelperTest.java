package com.jalvatro.bizcommon.bizhelper.LevelHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.model.CommunityModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** After a community action the user is told a level-up, else the points earned, else nothing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class CommunityLevelHelperTest {

    private static void tell(String communityJson) {
        CommunityLevelHelper.getInstance().doWith(RuntimeEnvironment.getApplication(),
                new Gson().fromJson(communityJson, CommunityModel.class));
    }

    @Test
    public void aLevelUpIsToldBeforeThePoints() {
        tell("{\"level\":3,\"upgrade\":1,\"point\":5}");
        assertEquals("社区等级提升至L3", ShadowToast.getTextOfLatestToast());

        tell("{\"level\":3,\"upgrade\":0,\"point\":5}");
        assertEquals("社区积分+5", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        tell("{\"level\":3,\"upgrade\":0,\"point\":0}");
        assertNull(ShadowToast.getLatestToast());
    }
}
