/*
 * Writes a throwaway zip shaped like an APK and points the application's sourceDir at it, so
 * MGInfo reads channel names from its META-INF entry names. It also denies the phone-state
 * permission and fakes an active Wi-Fi connection to check the pipe-separated device line that
 * DeviceData builds. The channel test sets ApplicationContextGetter first, because that is where
 * MGInfo is handed the application.
 */
package com.ixronex.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.brivazo.vegetaglass.DeviceData;
import com.brivazo.vegetaglass.TrackData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The channel names read from the installed package's META-INF entries, and the device facts of the analytics' device line. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class MGInfoTest {

    @Test
    public void cpsSourceIsTheCpsChannel() throws Exception {
        File apk = File.createTempFile("app", ".apk");
        apk.deleteOnExit(); // the app's init thread may read the channel after the test
        // The entries are empty, so only their names count; with one store entry and one cps entry
        // beside it, the expected answer shows that the cps type picks the channelcps entry and
        // skips the other.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("META-INF/mgj_store-a"));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("META-INF/channelcps-b"));
            zip.closeEntry();
        }
        ApplicationContextGetter.instance().setApplicationContext(RuntimeEnvironment.getApplication());
        // sourceDir is a plain field on the shared ApplicationInfo, so setting it makes the temp
        // zip the package file that getSource reads.
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = apk.getPath();

        assertEquals("channelcps-b", MGInfo.getSource(MGInfo.SOURCE_TYPE_CPS));
    }

    @Test
    public void deviceLineKeepsTheConnectionWhenThePhoneStateIsDenied() {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow refuses READ_PHONE_STATE, so phone-state reads are denied while the rest of
        // the line is built.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));

        // TrackData gets empty strings and zero; split takes a regex, so the bar is escaped, since
        // a bare "|" would split between every character.
        String[] fields = DeviceData.build(app, new TrackData("", "", "", 0)).toString().split("\\|");
        // The denied field at index 8 must read "unknow" while index 9 still carries the Wi-Fi
        // class, so the denial does not shift or drop the later fields.
        assertEquals("unknow", fields[8]);
        assertEquals(String.valueOf(DeviceData.NETWORK_CLASS_WIFI), fields[9]);
    }
}
