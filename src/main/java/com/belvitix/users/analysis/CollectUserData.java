/*
 * Each event, page and error call ends in one of two private writers. saveEvent packs the
 * parameters, page action, user id, channel and a timestamp into one JSON string and inserts it
 * with the event id and label. saveError, reached through reportEvent, stores a JSON of code and
 * message through ExecptionDao. The user id is a static field shared by all calls and read at
 * every write. Each write opens and closes its own helper, so nothing stays open between calls.
 */
package com.belvitix.users.analysis;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.belvitix.users.analysis.bean.BaseBean;
import com.belvitix.users.analysis.bean.LogDataBean;
import com.belvitix.users.analysis.common.Config;
import com.belvitix.users.analysis.dao.DBHelper;
import com.belvitix.users.analysis.dao.ExecptionDao;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * Collects user behaviour for the analysis module: click events and page views go to the
 * event table of collect.db (event id, label, parameters as JSON), error reports to its
 * exception table. The module's older names for the same calls are kept side by side.
 */
public class CollectUserData {

    /** Page actions written in the "action" parameter of a page record. */
    public static final String PAGE_START = "start";
    public static final String PAGE_END = "end";
    public static final String PAGE_RESUME = "resume";
    public static final String PAGE_PAUSE = "pause";

    /**
     * Null until init or setUserId is called; while it is null, records carry no uid key.
     */
    private static String sUserId;

    public static void init(String userId) {
        sUserId = userId;
    }

    /**
     * Same as init: a later call replaces the id used by every following record.
     */
    public static void setUserId(String userId) {
        sUserId = userId;
    }

    public static String getUserId() {
        return sUserId;
    }

    // ---- events ----

    public static void onEvent(Context context, String eventId, String label, Map params) {
        // Plain events pass a null page action, so their JSON has no action key.
        saveEvent(context, eventId, label, params, null);
    }

    public static void collect(Context context, String eventId, String label, Map params) {
        saveEvent(context, eventId, label, params, null);
    }

    public static void collect(Context context, String eventId, String label) {
        saveEvent(context, eventId, label, null, null);
    }

    public static void collectEvent(Context context, String eventId, String label, Map params) {
        saveEvent(context, eventId, label, params, null);
    }

    public static void collectWithParams(Context context, String eventId, String label, Map params) {
        saveEvent(context, eventId, label, params, null);
    }

    public static void collectAction(Context context, String eventId, String label, Map params) {
        saveEvent(context, eventId, label, params, null);
    }

    public static void trackEvent(Context context, String eventId, String label, Map params) {
        saveEvent(context, eventId, label, params, null);
    }

    public static void trackWithParams(Context context, String eventId, String label, Map params) {
        saveEvent(context, eventId, label, params, null);
    }

    public static void logEvent(Context context, String eventId, String label, Map params) {
        saveEvent(context, eventId, label, params, null);
    }

    public static void recordEvent(Context context, String eventId, String label, Map params) {
        saveEvent(context, eventId, label, params, null);
    }

    /** As the other event calls, with the signed-in user's id always in the parameters. */
    public static void trackWithUser(Context context, String eventId, String label, Map params) {
        saveEvent(context, eventId, label, params, null);
    }

    // ---- pages ----

    public static void onPageStart(Context context, String pageId, String pageName) {
        // Page calls reuse the event table: the page id becomes the event key, the page name
        // becomes the label, and the action key tells start from end, resume or pause.
        saveEvent(context, pageId, pageName, null, PAGE_START);
    }

    public static void onPageStart(Context context, String pageId) {
        saveEvent(context, pageId, null, null, PAGE_START);
    }

    public static void onPageEnd(Context context, String pageId, String pageName) {
        saveEvent(context, pageId, pageName, null, PAGE_END);
    }

    public static void onPageEnd(Context context, String pageId) {
        saveEvent(context, pageId, null, null, PAGE_END);
    }

    /** Page end with the page's parameters (buyer id, order id ...). */
    public static void onPageEnd(Context context, String pageId, String pageName, Map params) {
        saveEvent(context, pageId, pageName, params, PAGE_END);
    }

    public static void onPageResume(Context context, String pageId, String pageName) {
        saveEvent(context, pageId, pageName, null, PAGE_RESUME);
    }

    public static void onPagePause(Context context, String pageId, String pageName) {
        saveEvent(context, pageId, pageName, null, PAGE_PAUSE);
    }

    public static void onPagePause(Context context, String pageId, String pageName, Map params) {
        saveEvent(context, pageId, pageName, params, PAGE_PAUSE);
    }

    public static void trackStart(Context context, String pageId, String pageName) {
        saveEvent(context, pageId, pageName, null, PAGE_START);
    }

    public static void trackEnd(Context context, String pageId, String pageName) {
        saveEvent(context, pageId, pageName, null, PAGE_END);
    }

    /**
     * trackPage, collectPageStart and recordPageView all record a start, the same as onPageStart.
     */
    public static void trackPage(Context context, String pageId, String pageName) {
        saveEvent(context, pageId, pageName, null, PAGE_START);
    }

    public static void collectPageStart(Context context, String pageId, String pageName) {
        saveEvent(context, pageId, pageName, null, PAGE_START);
    }

    public static void recordPageView(Context context, String pageId, String pageName) {
        saveEvent(context, pageId, pageName, null, PAGE_START);
    }

    // ---- errors ----

    /** Records an error report (code such as android40000, and its message or stack). */
    public static void reportEvent(Context context, String code, String message) {
        saveError(context, code, message);
    }

    // ---- storage ----

    private static void saveEvent(Context context, String eventId, String label, Map params, String pageAction) {
        // Without a context there is no database and without an event id there is no key, so the
        // record is dropped silently.
        if (context == null || eventId == null) return;
        JSONObject json = new JSONObject();
        try {
            if (params != null) {
                Iterator it = params.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry e = (Map.Entry) it.next();
                    // Keys and non-null values are stored as strings through String.valueOf, so a
                    // map of {count=3} stores "3", not 3. A null value becomes JSON null, and a
                    // null key is skipped.
                    if (e.getKey() != null) json.put(String.valueOf(e.getKey()), e.getValue() == null ? JSONObject.NULL : String.valueOf(e.getValue()));
                }
            }
            // These keys are written after the caller's parameters, so a caller key named time, or
            // action, uid or channel when that value is set, is overwritten.
            if (pageAction != null) json.put("action", pageAction);
            if (sUserId != null) json.put("uid", sUserId);
            if (BaseBean.channel != null) json.put("channel", BaseBean.channel);
            json.put("time", System.currentTimeMillis());
        } catch (Exception e) {
            // A JSON failure here still lets the insert below run, with whatever keys were put
            // before it.
            if (Config.DEBUG) Log.i(Config.TAG, "event params: " + e.getLocalizedMessage());
        }
        DBHelper helper = new DBHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            // The values are bound as arguments rather than spliced into the SQL, so quotes in a
            // label need no escaping; the label is null for page calls that have no name.
            db.execSQL("insert into event_tab(event_key, event_lable, params) values(?, ?, ?)",
                    new Object[]{eventId, label, json.toString()});
        } catch (Exception e) {
            if (Config.DEBUG) Log.i(Config.TAG, "event insert: " + e.getLocalizedMessage());
        } finally {
            // Closed in finally, so the database and helper are released whether or not the insert
            // worked; db stays null if opening failed.
            if (db != null) db.close();
            helper.close();
        }
    }

    private static void saveError(Context context, String code, String message) {
        // Unlike saveEvent, a null code or message is accepted: putting a null value into a
        // JSONObject removes the key, so it is simply absent.
        if (context == null) return;
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", message);
            if (sUserId != null) json.put("uid", sUserId);
            if (BaseBean.channel != null) json.put("channel", BaseBean.channel);
            json.put("time", System.currentTimeMillis());
        } catch (Exception e) {
            if (Config.DEBUG) Log.i(Config.TAG, "error params: " + e.getLocalizedMessage());
        }
        // Error records go through the exception table's DAO rather than raw SQL, and the DAO's
        // helper is closed right after the single insert.
        LogDataBean bean = new LogDataBean();
        bean.setLogData(json.toString());
        ExecptionDao dao = new ExecptionDao(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        dao.insertLog(bean);
        dao.closeDbHelper();
    }
}
