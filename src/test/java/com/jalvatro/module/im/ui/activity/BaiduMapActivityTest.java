/*
 * Starts BaiduMapActivity in its two modes. With address, latitude and longitude extras it shows a
 * received place; with no extras it picks one. In pick mode, a BDLocation handed to
 * onReceiveLocation enables the send button, and a click finishes the activity with RESULT_OK and
 * the place in its result Intent.
 */
package com.jalvatro.module.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.jalvatro.module.im.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The chat's location screen: a received message shows its place; the picker sends the place found. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class BaiduMapActivityTest {

    @Test
    public void showsAReceivedPlaceOrSendsTheFoundOne() {
        Intent shown = new Intent(RuntimeEnvironment.getApplication(), BaiduMapActivity.class)
                .putExtra("address", "Nanjing Road 1").putExtra("latitude", 31.2).putExtra("longitude", 121.4);
        BaiduMapActivity show = Robolectric.buildActivity(BaiduMapActivity.class, shown).setup().get();
        // In show mode the view with id bmapView is read as a TextView holding the address, and
        // the send button is gone.
        assertEquals("Nanjing Road 1", ((TextView) show.findViewById(R.id.bmapView)).getText().toString());
        assertEquals(View.GONE, show.findViewById(R.id.btn_location_send).getVisibility());

        // opened from the chat's more panel, with no extras
        BaiduMapActivity pick = Robolectric.buildActivity(BaiduMapActivity.class).setup().get();
        View send = pick.findViewById(R.id.btn_location_send);
        // Send stays disabled until a location arrives, so nothing can be sent before a fix.
        assertFalse(send.isEnabled());
        pick.onReceiveLocation(new BDLocation("China", "Shanghai", "Nanjing Road"));
        assertTrue(send.isEnabled());
        send.performClick();
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The address sent joins city and street with nothing between them: Shanghai plus Nanjing
        // Road gives ShanghaiNanjing Road, and the country is left out.
        assertEquals("ShanghaiNanjing Road", shadowOf(pick).getResultIntent().getStringExtra("address"));
    }

    @Test
    public void thePickerSendsTheFixsCoordinates() {
        BaiduMapActivity pick = Robolectric.buildActivity(BaiduMapActivity.class).setup().get();
        BDLocation fix = new BDLocation("China", "Shanghai", "Nanjing Road");
        fix.setLatitude(31.2);
        fix.setLongitude(121.4);
        pick.onReceiveLocation(fix);
        pick.findViewById(R.id.btn_location_send).performClick();
        // A delta of 0 asks for exactly the doubles the fix was given, 31.2 and 121.4.
        assertEquals(31.2, shadowOf(pick).getResultIntent().getDoubleExtra("latitude", 0), 0);
        assertEquals(121.4, shadowOf(pick).getResultIntent().getDoubleExtra("longitude", 0), 0);
    }
}
