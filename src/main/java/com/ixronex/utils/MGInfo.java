/*
 * Gathers app and device identifiers for the rest of the program. It reads channel sources from
 * entry names inside the installed APK, builds device ids, looks up the version code and name, and
 * hands network state to SysInfo, NetUtils and DeviceData. Most lookups cache their result, either
 * in static fields for the life of the process or in the app preference file through
 * MGPreferenceManager, so work like scanning the APK runs once per install or per APK change.
 * Methods that take a Context mostly forward to context-free versions, which get the context from
 * ApplicationContextGetter; that getter must already hold the application. The static block loads
 * the native library behind the three native id getters.
 */
package com.ixronex.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.vegetaglass.DeviceData;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class MGInfo {

    /**
     * Used only by getOld611Did, when neither an IMEI nor a MAC address is available.
     */
    private static final String DEFAULT_DID = "mgj_2012"; // did的保底值
    private static final String CONFIG_FILENAME = "config.json";

    /**
     * getCpsSource reads this key from preferences; that value is separate from the APK-derived
     * one that getSource(SOURCE_TYPE_CPS) returns.
     */
    public static final String CPS_CHANNLE_KEY = "cps_channle_key";
    private static final String DID_KEY = "did_key";
    public static final String KEY_FIRST_SOURCE = "first_source";

    public static final int SOURCE_TYPE_SOURCE = 1;
    public static final int SOURCE_TYPE_CPS = 2;

    /**
     * Process-lifetime caches for getSource. An empty value means not yet read, so an empty read
     * is retried on the next call.
     */
    private static String SOURCE = "";
    private static String CPS_SOURCE = "";

    public native static String getWeixinId();

    public native static String getWeiboId();

    public native static String getQQId();

    static {
        // Runs at class initialization, before any native method here can be called; if the
        // library is missing, System.loadLibrary throws UnsatisfiedLinkError and the class cannot
        // be used.
        System.loadLibrary("params");
    }

    public MGInfo() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    /**
     * 获取source
     *
     * @param context
     * @return
     */
    public static String getSource(Context context) {
        // The context is ignored. Going through getSource(int) means a missing channel yields the
        // test fallback rather than an empty string.
        return getSource(SOURCE_TYPE_SOURCE);
    }

    /**
     * 获取device_id，返回的是使用md5加密算法加密后的did
     *
     * @param context
     * @return
     */
    @Deprecated
    public static String getDeviceId(Context context) {
        return getDeviceId();
    }

    /**
     * Computes the id once: the MD5 of the MAC address, IMEI and SysInfo.INFO, concatenated in
     * that order, where a null part is appended as the text null. The id is stored in plain form
     * under DID_KEY, not through MGPreferenceManager.setString, so later calls return the stored
     * id even if those inputs change.
     */
    public static String getDeviceId() {
        SharedPreferences sp = ApplicationContextGetter.instance().get().getSharedPreferences(
                MGPreferenceManager.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);

        String did = sp.getString(DID_KEY, "");

        if (TextUtils.isEmpty(did)) {
            String macAddress = SysInfo.getMacAddress();
            String imei = SysInfo.getImei();
            String sysInfo = SysInfo.INFO;
            StringBuffer buffer = new StringBuffer();
            buffer.append(macAddress).append(imei).append(sysInfo);
            did = EncryptUtil.instance().strToMD5(buffer.toString());
            // commit writes synchronously, so the id is on disk before it is returned.
            sp.edit().putString(DID_KEY, did).commit();
        }

        return did;
    }

    /**
     * 旧版6.1.1的did
     *
     * @param context
     * @return
     */
    @Deprecated
    public static String getOld611Did(Context context) {
        return getOld611Did();
    }

    /**
     * Returns the value stored under old_611_did, which MGPreferenceManager keeps encrypted.
     * Otherwise it takes the first available of the URL-encoded IMEI, the MAC address prefixed
     * with mac, or DEFAULT_DID, and stores that choice so it stays fixed afterwards.
     */
    public static String getOld611Did() {
        Context context = ApplicationContextGetter.instance().get();
        String serverName = MGPreferenceManager.instance().getString("old_611_did");
        if (TextUtils.isEmpty(serverName)) {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (imei != null && imei.length() > 0) {
                serverName = URLEncoder.encode(imei);
            } else {
                String macAddress = SysInfo.getMacAddress();
                if (macAddress != null && macAddress.length() > 0) {
                    serverName = "mac" + macAddress;
                } else {
                    // mac获取失败时使用保底值
                    serverName = DEFAULT_DID;
                }
            }
            MGPreferenceManager.instance().setString("old_611_did", serverName);
        }

        return serverName;
    }

    /**
     * 获取首次安装的source（第一次获取时才有值）<br>
     * 需要保证在第一次启动后再调用
     *
     * @param context
     */
    @Deprecated
    public static String getFirstSource(Context context) {
        return getFirstSource();
    }

    /**
     * Stores the source the first time it is asked for and returns that stored value afterwards,
     * even if a later APK carries a different channel. Because getSource applies its fallback, an
     * empty result only comes from a null application; it is stored but recomputed on the next
     * call.
     */
    public static String getFirstSource() {
        Context context = ApplicationContextGetter.instance().get();
        SharedPreferences sp = context.getSharedPreferences(
                MGPreferenceManager.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        String source = sp.getString(KEY_FIRST_SOURCE, "");
        if (TextUtils.isEmpty(source)) {
            source = getSource(context);
            sp.edit().putString(KEY_FIRST_SOURCE, source).commit();
        }

        return source;
    }

    private static boolean mIsInApp = true;

    public static boolean isInApp() {
        return mIsInApp;
    }

    public static void setIsInApp(boolean isInApp) {
        mIsInApp = isInApp;
    }

    /**
     * 返回cps渠道号
     *
     * @param context
     * @return
     */
    @Deprecated
    public static String getCpsSource(Context context) {
        return getCpsSource();
    }

    /**
     * Reads through MGPreferenceManager, so a value written with setString is decrypted; a missing
     * key yields an empty string.
     */
    public static String getCpsSource() {
        return MGPreferenceManager.instance().getString(CPS_CHANNLE_KEY);
    }

    /**
     * 获取当前版本code
     */
    private static int VERSION_CODE = 100;
    /**
     * 获取当前版本name
     */
    private static String VERSION_NAME = "";

    @Deprecated
    public static int getVersionCode(Context context) {
        return getVersionCode();
    }

    /**
     * Derives the code from the version name through SystemParamsHelper.getSimpleVersion and
     * parses it as an int. 100 also serves as the unset marker: a parse failure or a non-positive
     * value stores 100. Since the cache check needs more than 100, any result at or below 100 is
     * recomputed on every call.
     */
    public static int getVersionCode() {
        if (VERSION_CODE > 100) {
            return VERSION_CODE;
        }
        String ver = SystemParamsHelper.getSimpleVersion(getVersionName());
        int version = 0;
        try {
            version = Integer.parseInt(ver);
        } catch (Exception e) {
        }
        VERSION_CODE = version <= 0 ? 100 : version;
        return VERSION_CODE;
    }

    @Deprecated
    public static String getVersionName(Context context) {
        // VERSION_NAME is shared with getVersionName(). An empty cache means unread, so a lookup
        // that found no name is tried again on the next call.
        if (!TextUtils.isEmpty(VERSION_NAME)) {
            return VERSION_NAME;
        }

        // Any exception, including a missing package or a null context, is swallowed and leaves
        // the name empty.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            if (!TextUtils.isEmpty(info.versionName)) {
                VERSION_NAME = info.versionName;
            }
        } catch (Exception e) {
        }

        return VERSION_NAME;
    }

    public static String getVersionName() {
        // Same lookup as the Context overload but with the application context. A null context
        // fails inside the try and yields an empty name.
        Context context = ApplicationContextGetter.instance().get();
        if (!TextUtils.isEmpty(VERSION_NAME)) {
            return VERSION_NAME;
        }

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            if (!TextUtils.isEmpty(info.versionName)) {
                VERSION_NAME = info.versionName;
            }
        } catch (Exception e) {
        }

        return VERSION_NAME;
    }

    /**
     * 获取渠道号，或者是cps渠道号
     *
     * @param context
     * @param type    SOURCE_TYPE_SOURCE 渠道号
     *                SOURCE_TYPE_CPS cps渠道号
     * @return
     */
    @Deprecated
    public static String getSource(Context context, int type) {
        return getSource(type);
    }

    /**
     * A null application returns an empty string without lookup or caching. Otherwise a cached
     * non-empty value is returned first. A fresh read is cached before the test fallback is
     * applied, so an empty read leaves the cache empty and is read again next time, while the
     * caller still gets the fallback.
     */
    public static String getSource(int type) {
        // The getter must hold an Application, not just any Context, or this cast throws
        // ClassCastException.
        Application application = (Application) ApplicationContextGetter.instance().get();
        String source = "";
        if (application != null) {
            switch (type) {
                case SOURCE_TYPE_SOURCE:
                    if (!TextUtils.isEmpty(SOURCE)) {
                        return SOURCE;
                    }
                    break;
                case SOURCE_TYPE_CPS:
                    if (!TextUtils.isEmpty(CPS_SOURCE)) {
                        return CPS_SOURCE;
                    }
                    break;
            }

            // The CPS type reads the CPS channel, any other the ordinary channel. An unknown type
            // reads the channel but caches nothing.
            source = type == SOURCE_TYPE_CPS ? readCpsChannelInfo() : readChannel();
            switch (type) {
                case SOURCE_TYPE_SOURCE:
                    SOURCE = source;
                    break;
                case SOURCE_TYPE_CPS:
                    CPS_SOURCE = source;
                    break;
            }

            if (TextUtils.isEmpty(source)) {
                source = "NAMTest100";
            }
        }

        return source;
    }

    /**
     * Caches the channel in preferences keyed by the APK's last-modified time, so the APK is
     * rescanned only after it changes. Example: if the stored time equals the current one and a
     * cached name exists, that name is returned. After an update the times differ, so getChannel
     * rescans and the name and the new time are saved together.
     */
    private static String readChannel() {

        Application application = (Application) ApplicationContextGetter.instance().get();
        String zipPath = application.getApplicationInfo().sourceDir;

        String source = "";

        try {
            File zipfile = new File(zipPath);
            // File.lastModified returns 0 for a missing file, which equals the stored default. An
            // unreadable path therefore tries the cached name, empty at first, and then scans.
            long modify = zipfile.lastModified();
            // apk未变化时使用缓存的渠道号
            if (modify == MGPreferenceManager.instance().getLong(
                    "__channel_apk_last_modified", 0)) {
                source = MGPreferenceManager.instance().getString(
                        "__channel_cache_name_biu");
            } else {
                source = "";
            }
            if (TextUtils.isEmpty(source)) {
                source = getChannel();
                if (TextUtils.isEmpty(source)) {
                    // Storing the fallback instead of an empty string keeps an APK without a
                    // channel from being rescanned on every call until the APK changes.
                    source = "NAMTest100";
                }
                MGPreferenceManager.instance().setString("__channel_cache_name_biu",
                        source);
                MGPreferenceManager.instance().setLong(
                        "__channel_apk_last_modified", modify);
            }
        } catch (Exception e) {
            // A failure leaves whatever source had been set so far, possibly empty.
            e.printStackTrace();
        }

        return source;
    }

    /**
     * 获取渠道
     *
     * @param context
     * @return
     */
    @Deprecated
    public static String getChannel(Context context) {
        return getChannel();
    }

    /**
     * Walks the APK entries in zip order and uses only the first entry whose name starts with
     * META-INF/mgj, returning the part after its first underscore. Example: META-INF/mgj_abc_1
     * splits into META-INF/mgj, abc and 1, and substring(13) gives abc_1. A matching name with no
     * underscore, no match at all, or an I/O failure each give an empty string.
     */
    public static String getChannel() {
        Application application = (Application) ApplicationContextGetter.instance().get();
        String zipPath = application.getApplicationInfo().sourceDir;

        // open the zip file
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(zipPath);
            Enumeration elements = zipfile.entries();
            while (elements.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) elements.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith("META-INF/mgj")) {
                    final String[] info = entryName.split("_");
                    if (info == null || info.length < 2) {
                        return "";
                    } else {
                        return entryName.substring(info[0].length() + 1);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on the early returns too, so the zip is closed whichever path exits.
            try {
                if (zipfile != null) {
                    zipfile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    // ==== CPS渠道包指定格式
    // ==== BEGIN
    public static String readCpsChannelInfo() {

        Application application = (Application) ApplicationContextGetter.instance().get();
        String zipPath = application.getApplicationInfo().sourceDir;

        String channelInfo = "";
        try {
            File zipfile = new File(zipPath);
            long modify = zipfile.lastModified();
            if (modify == MGPreferenceManager.instance().getLong(
                    "__cps_channel_apk_last_modified", 0)) {
                channelInfo = MGPreferenceManager.instance().getString(
                        "__cps_channel_cache_name_biu");
            } else {
                channelInfo = getCpsChannelInfoMetaInf();
                if (channelInfo == null) {
                    channelInfo = "";
                }
                MGPreferenceManager.instance().setString(
                        "__cps_channel_cache_name_biu", channelInfo);
                MGPreferenceManager.instance().setLong(
                        "__cps_channel_apk_last_modified", modify);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Ensures callers never receive null, whichever path ran.
        if (channelInfo == null) {
            channelInfo = "";
        }
        return channelInfo;
    }

    /**
     * 获取cps渠道
     *
     * @return
     */
    private static String getCpsChannelInfoMetaInf() {
        // Returns the second path segment of the first entry whose name starts with
        // META-INF/channel, so the channel prefix is part of the result. Example:
        // META-INF/channel_x/a splits on slashes into META-INF, channel_x and a, and channel_x is
        // returned.
        Application application = (Application) ApplicationContextGetter.instance().get();
        String zipPath = application.getApplicationInfo().sourceDir;

        // open the zip file
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(zipPath);
            Enumeration elements = zipfile.entries();
            while (elements.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) elements.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith("META-INF/channel")) {
                    final String[] info = entryName.split("/");
                    if (info == null || info.length < 2) {
                        return "";
                    } else {
                        return info[1];
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipfile != null) {
                    zipfile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    // ==== cps渠道包指定格式
    // ==== END

    /**
     * 当前环境网络是否为Wifi
     *
     * @param context
     * @return
     */
    public static boolean isWifi(Context context) {
        // The context is ignored.
        return SysInfo.isWifi();
    }

    /**
     * 当前环境网络是否为Wifi
     */
    public static boolean isWifi() {
        return SysInfo.isWifi();
    }

    /**
     * 获取手机硬件信息
     */
    public static String getDeviceSysVer() {
        return SysInfo.M_SYS;
    }

    public static String getDeviceInfo() {
        return SysInfo.INFO;
    }

    /**
     * 当前网络是否可用
     *
     * @param context
     * @return
     */
    @Deprecated
    public static boolean isNetworkConnected(Context context) {
        return isNetworkConnected();
    }

    public static boolean isNetworkConnected() {
        return NetUtils.isConnect(ApplicationContextGetter.instance().get());
    }


    /**
     * 获取本地ip地址
     *
     * @param context
     * @return
     */
    public static String getLocalIpAddress(Context context) {
        // The context is ignored.
        return DeviceData.getLocalIpAddress();
    }

    public static int getNetworkClass(final int type) {
        return DeviceData.getNetworkClass(type);
    }

    /**
     * 获取当前网络的类型
     *
     * @return
     */
    public static int getNetworkClass() {
        // Takes no type; it asks DeviceData for the connectivity type of the application context.
        return DeviceData.getConnectivityType(ApplicationContextGetter.instance().get());
    }
}
