package com.belvitix.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvitix.customer.uiframe.MainActivity;
import com.jalvatro.init.guide.WelcomeAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start: the launcher leads to the main screen; on a first run the guide stands over it until
 * the user taps its button; then the main screen shows its five tabs. Run alone (README's start
 * command) it also writes what the screen shows to target/screen.png and the console.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    private static void collectTitles(View view, List<String> titles) {
        if (view.getId() == R.id.tab_indicator_title && view.isShown()) {
            titles.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    @Test
    public void launcherLeadsThroughTheGuideToTheMainScreenWithItsTabs() throws Exception {
        Activity front = AppStart.start(10);
        assertNotNull("no screen started", front);
        assertEquals(WelcomeAct.class, front.getClass());
        System.out.println(AppStart.describe(front, new File("target/guide.png")));

        front.findViewById(R.id.btn_go).performClick();
        front = AppStart.run(2);
        System.out.println(AppStart.describe(front, new File("target/screen.png")));

        assertEquals(MainActivity.class, front.getClass());
        FragmentTabHost host = front.findViewById(R.id.tabhost);
        List<String> titles = new ArrayList<>();
        collectTitles(host, titles);
        assertEquals(Arrays.asList("晒单", "发现", "购物", "消息", "我的"), titles);
        assertEquals("tab_live", host.getCurrentTabTag());
    }
}
