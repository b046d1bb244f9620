/*
 * Keeps one shared instance that reads component lists as JSON. getComInfo parses the bundled
 * asset list into a map by category. updateDebugCom parses a list file into a pending list, and
 * startUpgrade drains that list, passing on only entries whose version differs from the saved
 * config. The pending list is locked on itself at each use, so filling and draining never
 * interleave. Unreadable or malformed input becomes an empty result rather than an exception.
 */
package com.brivazo.commanager;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Knows the component packages: those bundled with the app (listed in
 * assets/dynamic/plugin_config.json) and newer ones handed in from a component list file
 * (updateDebugCom), which the next upgrade run applies.
 *
 * A component list is a JSON array (or an object with a "modules" array) of objects with the keys
 * category, packageName, entryName, version, fileName, filePath, protocalVersion, type and
 * services.
 */
public class MGJComDldMgr {

    static final String TAG = "MGJComDldMgr";
    static final String ASSET_DIR = "dynamic/";
    static final String CONFIG_FILE = "plugin_config.json";

    private static MGJComDldMgr sInstance;

    private final Context mContext;
    private final List<MGJComCoreData.MGJComInfo> mPending = new ArrayList<MGJComCoreData.MGJComInfo>();

    private MGJComDldMgr(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The context is used only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static synchronized MGJComDldMgr instance(Context context) {
        if (sInstance == null) {
            sInstance = new MGJComDldMgr(context);
        }
        return sInstance;
    }

    /**
     * The bundled components by category; empty when the app bundles none.
     */
    Map<String, MGJComCoreData.MGJComInfo> getComInfo() {
        Map<String, MGJComCoreData.MGJComInfo> result = new LinkedHashMap<String, MGJComCoreData.MGJComInfo>();
        String json = LoaderApi.readAssetFile(mContext, CONFIG_FILE);
        for (MGJComCoreData.MGJComInfo info : parse(json)) {
            // A later entry with the same category replaces the earlier one but keeps that entry's
            // place in the map's order.
            result.put(info.mCatagory, info);
        }
        return result;
    }

    /**
     * Hands the components waiting to be applied (those newer than their current config) to the
     * listener and forgets them.
     */
    void startUpgrade(Map<String, MGJComConfig> configs, MGJComDldMgr$OnUpgradeFinish listener) {
        List<MGJComCoreData.MGJComInfo> ready = new ArrayList<MGJComCoreData.MGJComInfo>();
        synchronized (mPending) {
            for (MGJComCoreData.MGJComInfo info : mPending) {
                MGJComConfig current = configs == null ? null : configs.get(info.mCatagory);
                // Versions are compared as plain text, not by order: a saved 1.2 and a pending 1.1
                // still count as ready. A category with no saved config is always ready.
                if (current == null || !TextUtils.equals(current.getVersion(), info.version)) {
                    ready.add(info);
                }
            }
            // Clearing inside the lock hands each pending entry on, or drops it, exactly once.
            // Entries whose version equals the saved one are discarded, not kept for later.
            mPending.clear();
        }
        MGJComLog.d(TAG, "upgrade ready for " + ready.size() + " components");
        if (listener != null) {
            // The listener runs on the caller's thread after the lock is released, and its list
            // may be empty.
            listener.onFinish(ready);
        }
    }

    /**
     * Reads a component list file and keeps its components for the next upgrade run.
     */
    public void updateDebugCom(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // A missing path or a non-file gives "", which parse turns into no entries.
        String json = readFile(new File(path));
        List<MGJComCoreData.MGJComInfo> infos = parse(json);
        synchronized (mPending) {
            mPending.addAll(infos);
        }
        MGJComLog.d(TAG, "updateDebugCom: " + infos.size() + " components from " + path);
    }

    void clear() {
        synchronized (mPending) {
            mPending.clear();
        }
    }

    /**
     * Accepts a top-level array or an object whose "modules" key holds the array. An object
     * without that key gives an empty list.
     */
    static List<MGJComCoreData.MGJComInfo> parse(String json) {
        List<MGJComCoreData.MGJComInfo> list = new ArrayList<MGJComCoreData.MGJComInfo>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            String trimmed = json.trim();
            JSONArray array = trimmed.startsWith("[") ? new JSONArray(trimmed)
                    : new JSONObject(trimmed).optJSONArray("modules");
            if (array == null) {
                return list;
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                // Entries without a category are skipped, since the category is the key every
                // component is filed under.
                if (obj == null || TextUtils.isEmpty(obj.optString("category"))) {
                    continue;
                }
                MGJComCoreData.MGJComInfo info = new MGJComCoreData.MGJComInfo();
                info.mCatagory = obj.optString("category");
                info.packageName = obj.optString("packageName");
                info.entryName = obj.optString("entryName");
                info.version = obj.optString("version");
                info.fileName = obj.optString("fileName");
                info.filePath = obj.optString("filePath");
                info.mProtocalVersion = obj.optString("protocalVersion");
                info.type = obj.optString("type");
                JSONArray services = obj.optJSONArray("services");
                if (services != null) {
                    info.services = new ArrayList<String>();
                    for (int j = 0; j < services.length(); j++) {
                        info.services.add(services.optString(j));
                    }
                }
                list.add(info);
            }
        } catch (JSONException e) {
            MGJComLog.w(TAG, "bad component list: " + e.getMessage());
        }
        return list;
    }

    private static String readFile(File file) {
        if (!file.isFile()) {
            return "";
        }
        try {
            return readAll(new FileInputStream(file));
        } catch (IOException e) {
            MGJComLog.w(TAG, "read " + file + " failed: " + e.getMessage());
            return "";
        }
    }

    static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Reads in 4 KB chunks, then decodes the whole content as UTF-8 at once, so a
            // multibyte character split across chunks stays intact.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            // The stream is closed here even when reading fails, so callers that open a stream and
            // pass it in need not close it.
            in.close();
        }
    }

    public static class LoaderApi {

        /**
         * The text of assets/dynamic/NAME, or "" when the app has no such file.
         */
        public static String readAssetFile(Context context, String name) {
            try {
                // For example, the name plugin_config.json opens dynamic/plugin_config.json among
                // the app's assets.
                return readAll(context.getAssets().open(ASSET_DIR + name));
            } catch (IOException e) {
                return "";
            }
        }
    }
}
