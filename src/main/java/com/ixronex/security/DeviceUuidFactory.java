package com.ixronex.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * A stable id for this device when telephony gives none: made once from the Android id (or at
 * random when that is missing or the value many devices share), then kept in preferences so it
 * stays the same for the install.
 */
public class DeviceUuidFactory {

    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    /** The Android id a series of devices all report; it tells no device apart. */
    private static final String SHARED_ANDROID_ID = "9774d56d682e549c";

    private static volatile UUID sUuid;

    public final UUID uuid;

    public DeviceUuidFactory(Context context) {
        if (sUuid == null) {
            synchronized (DeviceUuidFactory.class) {
                if (sUuid == null) {
                    sUuid = loadOrCreate(context);
                }
            }
        }
        uuid = sUuid;
    }

    private static UUID loadOrCreate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String stored = prefs.getString(PREFS_DEVICE_ID, null);
        if (!TextUtils.isEmpty(stored)) {
            try {
                return UUID.fromString(stored);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        UUID created = null;
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId) && !SHARED_ANDROID_ID.equals(androidId)) {
            try {
                created = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (created == null) {
            created = UUID.randomUUID();
        }
        prefs.edit().putString(PREFS_DEVICE_ID, created.toString()).commit();
        return created;
    }
}
