package com.ixronex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The app's preference store keeps strings (device id, channel, config map) AES-enciphered with
 * the key from the native params library, under a prefixed key; plain values written by older
 * versions are still read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class MGPreferenceManagerTest {

    /** A fresh process: the store opens the current application's preference file. */
    @Before
    public void freshProcess() throws Exception {
        ApplicationContextGetter.instance().setApplicationContext(RuntimeEnvironment.getApplication());
        Field instance = MGPreferenceManager.class.getDeclaredField("sPreference");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void stringsAreStoredEncipheredAndReadBack() {
        SharedPreferences file = ApplicationContextGetter.instance().get()
                .getSharedPreferences(MGPreferenceManager.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        MGPreferenceManager prefs = MGPreferenceManager.instance();

        prefs.setString("old_611_did", "dev-4f2a 设备");
        String raw = file.getString("encryptold_611_did_", null);
        assertNotNull(raw);
        assertNotEquals("dev-4f2a 设备", raw);
        assertFalse(file.contains("old_611_did"));
        assertEquals("dev-4f2a 设备", prefs.getString("old_611_did"));

        // a value an older version stored in plain text
        file.edit().putString("channel", "store-a").commit();
        assertEquals("store-a", prefs.getString("channel"));

        prefs.remove("old_611_did");
        assertFalse(prefs.contains("old_611_did"));
        assertEquals("", prefs.getString("old_611_did"));
        assertTrue(prefs.contains("channel"));
    }
}
