/*
 * Lazily reads device information and caches it in static fields. Screen size comes from the
 * default display, and the device id and phone number come from the telephony service, with a UUID
 * and then a fixed string as fallbacks for the id. The getters fill the cache on first use, when
 * the cached value is zero or empty, and return it afterwards. Status bar height, network state
 * and build details are read fresh on each call.
 */
package com.taltedex.amutil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.ixronex.security.DeviceUuidFactory;
import com.taltedex.amutil.debug.TDebug;

import java.lang.reflect.Field;

/**
 * @类名描述 <p>设备工具</p>
 */
public class DeviceUtil {
    /**
     * Zero means not yet read; initDisplayMetrics fills width and height together, so either
     * getter primes both.
     */
    private static int screenWidth;
    private static int screenHeight;
    private static String deviceId;
    private static String phoneNumber;
    private static final String TAG = "DeviceUtil";

    public DeviceUtil() {
    }

    public static int getScreenWidth(Context context) {
        if (screenWidth == 0) {
            initDisplayMetrics(context);
        }
        return screenWidth;
    }

    public static int getScreenHeight(Context context) {
        if (screenHeight == 0) {
            initDisplayMetrics(context);
        }
        return screenHeight;
    }

    private static void initDisplayMetrics(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static String getDeviceId(Context context) {
        // A null or empty id triggers initDeviceInfo, which also refreshes phoneNumber as a side
        // effect.
        if (TextUtils.isEmpty(deviceId)) {
            initDeviceInfo(context);
        }
        return deviceId;
    }

    public static String getPhoneNumber(Context context) {
        // When telephony reports no number, every call reruns initDeviceInfo, and the result can
        // remain null or empty.
        if (TextUtils.isEmpty(phoneNumber)) {
            initDeviceInfo(context);
        }
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Keeps only the last 11 characters. For example, a 14-character value starting with
            // +86 gives start 3 and drops the prefix. The trimmed value replaces the cached one.
            if (phoneNumber.length() > 11) {
                int start = phoneNumber.length() - 11;
                phoneNumber = phoneNumber.substring(start);
            }
            return phoneNumber;
        } else {
            return phoneNumber;
        }
    }

    private static void initDeviceInfo(Context context) {
        // Any exception from the telephony calls is printed and swallowed, so the fallbacks below
        // still run.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId();
            phoneNumber = telephonyManager.getLine1Number();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uses the uuid from DeviceUuidFactory only when telephony gave no id.
        if (TextUtils.isEmpty(deviceId)) {
            try {
                DeviceUuidFactory u = new DeviceUuidFactory(context);
                deviceId = u.uuid.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Last resort, so after initialization getDeviceId never returns null or empty.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "ASDFASDFAS-ASDF-323-ADSFAS";
        }
    }

    /**
     * Returns 0 whenever the reflective lookup or the resource read fails.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            // 通过反射读取系统内部的状态栏高度资源 id
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds a resource id; it is read through its string form and then resolved
            // to pixels for this context's resources.
            int x = Integer.parseInt(field.get(o).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * 获取网络类型
     *
     * @return unknown 表示未知，否则返回当前网络的类型名称
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager oCon = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo oNetInf = oCon.getActiveNetworkInfo();
        // Stays unknown when there is no active network.
        String sNetType = "unknown";
        if (null != oNetInf) {
            sNetType = oNetInf.getTypeName();
            TDebug.error(TAG, oNetInf.getTypeName());
        }

        return sNetType;
    }

    /**
     * 判断手机是否有网络连接
     *
     * @return 有网络连接时返回true
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = null;

        // A null manager, no active network, or a network that is not connected each give false.
        if (cm != null) {
            netInfo = cm.getActiveNetworkInfo();
            if (null != netInfo && netInfo.isConnected()) {
                TDebug.error(TAG, "cunrrent device connect type is  " + netInfo.getTypeName());
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Build values are returned directly on each call, without caching.
     */
    public static String getModel() {
        return android.os.Build.MODEL;
    }

    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static String getReleaseVersion() {
        return android.os.Build.VERSION.RELEASE;
    }
}
