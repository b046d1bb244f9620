/*
 * Application subclass that runs startup setup and then serves as a shared in-memory and
 * file-backed store. onCreate publishes the instance in a static field, turns on StrictMode
 * logging for debuggable builds, sets the API user agent and reads an app scheme from manifest
 * metadata. The keeper methods store values in one unsynchronized HashMap, and its typed getters
 * fall back to a default when a key is missing or holds another type. writeObject and readObject
 * keep one Serializable object in each private file.
 */
package com.bellano.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.ixronex.utils.MGInfo;
import com.ixronex.utils.MetaDataReader;
import com.bellano.api.BaseApi;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

public class MGApp extends MultiDexApplication {

    private static final String TAG = MGApp.class.getSimpleName();

    /**
     * Stays null until onCreate runs, so static callers must not use it before the application is
     * created.
     */
    public static MGApp sApp;
    private HashMap<String, Object> mDataKeeper = new HashMap<String, Object>();

    /**
     * present data
     */
    public static final String KEY_APP_SCHEME = "key_app_scheme";
    public static final String KEY_FILESIZE = "key_file_size";
    public String mWeixinLoginActionCode;
    public String scheme = "";

    @Override
    public void onCreate() {

        super.onCreate();

        // Assigned right after super.onCreate, before the rest of setup, so code reached below can
        // already use sApp.
        sApp = this;

        // Tests the FLAG_DEBUGGABLE bit, so release builds skip StrictMode; the API-level check
        // matters because StrictMode arrived in Gingerbread.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // Violations on the main thread are only logged, and disk reads are exempt, so those
            // reads produce no log entries.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectAll().penaltyLog().permitDiskReads().build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectAll().penaltyLog().build());
        }

        // Builds the agent as "Shop4Android/<source>/<versionCode>"; for example, source "x" and
        // version code 12 give "Shop4Android/x/12".
        BaseApi.setUserAgent(this, String.format("Shop4Android/%s/%s",
                MGInfo.getSource(this), MGInfo.getVersionCode(this)));

        // scheme holds "" until this runs, so getAppScheme called earlier returns the empty
        // default.
        initAppScheme();
    }

    private void initAppScheme() {
        scheme = MetaDataReader.readStringMetaDataFromApplication(this, KEY_APP_SCHEME);
    }

    public String getAppScheme() {
        return scheme;
    }

    public void putObjToKeeper(String pKey, Object pObj) {
        mDataKeeper.put(pKey, pObj);
    }

    public Object getObjFromKeeper(String pKey) {
        return mDataKeeper.get(pKey);
    }


    /**
     * A null or empty key returns null without touching the map; otherwise this returns the
     * removed value, or null when the key was absent.
     */
    public Object removeObjFromKeeper(String pKey) {
        return TextUtils.isEmpty(pKey) ? null : mDataKeeper.remove(pKey);
    }

    /**
     * The default of -1 means a stored -1 cannot be told apart from a missing key.
     */
    public int getIntFromKeeper(String pKey) {
        return getIntFromKeeper(pKey, -1);
    }

    public boolean getBooleanFromKeeper(String pKey) {
        return getBooleanFromKeeper(pKey, false);
    }

    /**
     * A stored value of another type makes the Boolean cast throw ClassCastException, which is
     * caught, so callers get the default instead of an exception.
     */
    public boolean getBooleanFromKeeper(String pKey, boolean defaultId) {
        try {
            Object obj = getObjFromKeeper(pKey);
            if (obj != null) {
                return (Boolean) obj;
            }
        } catch (Exception e) {

        }
        return defaultId;
    }

    /**
     * Only an Integer passes the cast; a stored Long 5 fails and returns defaultId.
     */
    public int getIntFromKeeper(String pKey, int defaultId) {
        try {
            Object obj = getObjFromKeeper(pKey);
            if (obj != null) {
                return (Integer) obj;
            }
        } catch (Exception e) {

        }
        return defaultId;
    }

    public long getLongFromKeeper(String pKey) {
        return getLongFromKeeper(pKey, -1);
    }

    /**
     * Only a Long passes the cast, so a stored Integer 5 throws, is caught, and yields
     * defaultValue.
     */
    public long getLongFromKeeper(String pKey, long defaultValue) {
        try {
            Object obj = getObjFromKeeper(pKey);
            if (obj != null) {
                return (Long) obj;
            }
        } catch (Exception e) {

        }
        return defaultValue;
    }

    /**
     * Never returns null: a missing key and a non-String value both give "".
     */
    public String getStringFromKeeper(String pKey) {
        String ret = "";
        try {
            Object obj = getObjFromKeeper(pKey);
            ret = obj == null ? "" : (String) obj;
        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * Replaces the whole private file with one serialized object and returns false on any
     * exception, such as a missing file permission or a non-serializable field. The finally block
     * still runs after return false, closing the object stream before the file stream it wraps.
     */
    public boolean writeObject(String fileName, Serializable object) {
        FileOutputStream fos = null;
        ObjectOutputStream out = null;
        try {
            fos = openFileOutput(fileName, Context.MODE_PRIVATE);
            out = new ObjectOutputStream(fos);
            out.writeObject(object);
            out.flush();
        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (Exception e) {
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (Exception e) {
            }
        }

        return true;
    }

    public Serializable readObject(String fileName) {

        // Returns null whenever the file cannot be read or deserialized.
        return readObject(fileName, null);
    }

    /**
     * ret is only overwritten after a successful read and cast, so a missing file, a class
     * mismatch or a corrupt stream all return def.
     */
    public Serializable readObject(String fileName, Serializable def) {

        Serializable ret = def;
        FileInputStream fis = null;
        ObjectInputStream in = null;
        try {
            fis = openFileInput(fileName);
            in = new ObjectInputStream(fis);
            ret = (Serializable) in.readObject();
        } catch (Exception e) {

        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (Exception e) {
            }
            try {
                if (fis != null)
                    fis.close();
            } catch (Exception e) {
            }
        }
        return ret;
    }
}
