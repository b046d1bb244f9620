/*
 * Writes, reads and deletes calendar events through the Android calendar provider, tagging each
 * event with this app's package and a customAppUri that carries an activityId. A lazily made
 * singleton picks a calendar id once when built and uses it for inserts and the per-URI lookups.
 * insertEvent adds an event and then its reminder; resetAlarmNotify reads this package's events
 * back and, through AlarmUtil, sets an alarm five minutes before each start or deletes events that
 * are too close. Provider failures are printed, reported as an event and turned into null, zero or
 * an empty list.
 */
package com.ixronex.utils.calendar;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.taltedex.amutil.debug.ErrorLogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CalendarHelper {
    public static final String TAG = "CalendarHelper";
    private static final String ACCOUNT_NAME = "calendar.owner@mail.example";
    /**
     * Prefix for alarm data URIs; resetAlarmNotify passes the same text as alarmName, so an
     * alarm's data ends with the activityId.
     */
    public static final String ALARM_SERVICE_URI = "amcustomerurl://alarmservice?activityId=";
    public static final String CUSTOM_APP_URI = "amcustomerurl://snapup?activityId=";
    private static CalendarHelper instance;
    /**
     * Lead time in minutes; resetAlarmNotify works with the same span as 300000 ms, which is 5 ×
     * 60 × 1000.
     */
    public static final int AHEAD_MINU = 5;
    private Context mContext;
    private static Uri calanderURL = CalendarContract.Calendars.CONTENT_URI;
    private static Uri calanderEventURL = CalendarContract.Events.CONTENT_URI;
    private static Uri calanderRemiderURL = CalendarContract.Reminders.CONTENT_URI;
    /**
     * Stays "-1" when no calendar row is found or the query fails, and is then used as-is in every
     * insert and per-URI query.
     */
    private String calId;

    private CalendarHelper(Context context) {
        // Reference the hotpatch class so this class is not pre-verified
        try {
            Class<BreakPreverified> hotpatchClass = BreakPreverified.class;
        } catch (Throwable e) {
        }

        this.calId = "-1";
        this.mContext = context.getApplicationContext();
        Cursor cursor = null;

        try {
            // No selection or sort order, so the id taken is whichever calendar the provider
            // returns first.
            cursor = this.mContext.getContentResolver().query(calanderURL, null, null, null, null);
            if(cursor != null && cursor.moveToFirst()) {
                this.calId = cursor.getString(cursor.getColumnIndex("_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            MGVegetaGlass.instance().event("90000017", "e", ErrorLogUtil.getStackTrace(e));
        } finally {
            if(cursor != null) {
                cursor.close();
            }

        }

    }

    public static CalendarHelper getInstance(Context context) {
        if(instance == null) {
            // As with AlarmUtil, only the first caller's context is used.
            instance = new CalendarHelper(context);
        }

        return instance;
    }

    /**
     * Returns the reminder row's Uri, not the event's; it returns null when the event insert fails
     * or gives no Uri or an unparsable id, and also null if only the reminder insert fails, in
     * which case the event row stays in place.
     */
    public Uri insertEvent(String title, long dtStart, long dtEnd, int remindMinutes, String customAppUri) {
        ContentValues event = new ContentValues();
        event.put("calendar_id", this.calId);
        event.put("dtstart", Long.valueOf(dtStart));
        event.put("dtend", Long.valueOf(dtEnd));
        event.put("eventTimezone", "Asia/Shanghai");
        // These numbers follow the CalendarContract constants: access level 2 is private, attendee
        // status 1 is accepted, availability 0 is busy.
        event.put("accessLevel", Integer.valueOf(2));
        event.put("selfAttendeeStatus", Integer.valueOf(1));
        event.put("organizer", "calendar.owner@mail.example");
        event.put("guestsCanInviteOthers", Integer.valueOf(1));
        event.put("guestsCanModify", Integer.valueOf(1));
        event.put("availability", Integer.valueOf(0));
        event.put("deleted", Integer.valueOf(0));
        event.put("title", title);
        // These two columns are how the other queries find this app's events: by package in
        // queryActivityIdStartDt and queryAppUri, by customAppUri in the delete and title lookups.
        event.put("customAppPackage", this.mContext.getPackageName());
        event.put("customAppUri", customAppUri);
        Uri result = null;
        Uri eventUri;

        try {
            eventUri = this.mContext.getContentResolver().insert(calanderEventURL, event);
            if(eventUri == null) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            MGVegetaGlass.instance().event("90000017", "e", ErrorLogUtil.getStackTrace(e));
            return null;
        }

        // The same ContentValues is reused for the reminder, so the event columns must be cleared
        // first.
        event.clear();

        try {
            event.put("event_id", Long.valueOf(Long.parseLong(eventUri.getLastPathSegment())));
        } catch (Exception e) {
            e.printStackTrace();
            MGVegetaGlass.instance().event("90000017", "e", ErrorLogUtil.getStackTrace(e));
            return null;
        }

        // The reminder fires remindMinutes before dtstart, and method 1 is the alert method.
        event.put("minutes", Integer.valueOf(remindMinutes));
        event.put("method", Integer.valueOf(1));

        try {
            result = this.mContext.getContentResolver().insert(calanderRemiderURL, event);
        } catch (Exception e) {
            e.printStackTrace();
            MGVegetaGlass.instance().event("90000017", "e", ErrorLogUtil.getStackTrace(e));
        }

        return result;
    }

    /**
     * Exact match on customAppUri within the chosen calendar, ignoring rows already flagged
     * deleted; returns 1 if any row was removed and 0 for none or on failure.
     */
    public int deleteEventByUri(String customAppUri) {
        StringBuilder where = new StringBuilder();
        where.append("calendar_id").append("=? and ").append("customAppUri").append("=? and (deleted != 1)");
        String calendarId = this.calId;

        try {
            int deleted = this.mContext.getContentResolver().delete(calanderEventURL, where.toString(), new String[]{calendarId, customAppUri});
            return deleted > 0?1:0;
        } catch (Exception e) {
            e.printStackTrace();
            MGVegetaGlass.instance().event("90000017", "e", ErrorLogUtil.getStackTrace(e));
            return 0;
        }
    }

    /**
     * Uses LIKE, so the argument may hold SQL wildcards; for example CUSTOM_APP_URI followed by %
     * matches every snapup event. Returns an empty list on failure.
     */
    public List<String> queryEventTitleByUri(String customAppUri) {
        List<String> result = new ArrayList<>();
        StringBuilder where = new StringBuilder();
        where.append("calendar_id").append("=? and ").append("customAppUri").append(" like ? and (deleted != 1)");
        String calendarId = this.calId;
        Cursor cursor = null;

        try {
            cursor = this.mContext.getContentResolver().query(calanderEventURL, new String[]{"title"}, where.toString(), new String[]{calendarId, customAppUri}, null);
            if(cursor != null) {
                while(cursor.moveToNext()) {
                    result.add(cursor.getString(cursor.getColumnIndex("title")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MGVegetaGlass.instance().event("90000017", "e", ErrorLogUtil.getStackTrace(e));
        } finally {
            if(cursor != null) {
                cursor.close();
            }

        }

        return result;
    }

    /**
     * Reads customAppUri from the first row of the given content Uri; returns null for null input,
     * no row, or any failure.
     */
    public String queryCustomAppUri(String eventUri) {
        if(eventUri != null) {
            Cursor cursor = null;

            try {
                cursor = this.mContext.getContentResolver().query(Uri.parse(eventUri), new String[]{"customAppUri"}, null, null, null);
                if(cursor != null && cursor.moveToFirst()) {
                    String customAppUri = cursor.getString(cursor.getColumnIndex("customAppUri"));
                    return customAppUri;
                }
            } catch (Exception e) {
                e.printStackTrace();
                MGVegetaGlass.instance().event("90000017", "e", ErrorLogUtil.getStackTrace(e));
            } finally {
                if(cursor != null) {
                    cursor.close();
                }

            }
        }

        return null;
    }

    /**
     * Collects dtstart and customAppUri for all non-deleted events of this package across every
     * calendar, not just calId; title is left unset.
     */
    public List<CalendarModel> queryActivityIdStartDt() {
        List<CalendarModel> calendars = new ArrayList<>();
        StringBuilder where = new StringBuilder();
        where.append("customAppPackage").append("=? and (deleted != 1)");
        Cursor cursor = null;

        try {
            cursor = this.mContext.getContentResolver().query(calanderEventURL, null, where.toString(), new String[]{this.mContext.getPackageName()}, null);
            if(cursor != null) {
                while(cursor.moveToNext()) {
                    CalendarModel model = new CalendarModel();
                    // customAppUri is only read from API 16 on; below that it stays null and
                    // resetAlarmNotify skips the row.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        model.setCustomAppUris(cursor.getString(cursor.getColumnIndex("customAppUri")));
                    }

                    model.setDtStart(cursor.getLong(cursor.getColumnIndex("dtstart")));
                    calendars.add(model);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MGVegetaGlass.instance().event("90000017", "e", ErrorLogUtil.getStackTrace(e));
        } finally {
            if(cursor != null) {
                cursor.close();
            }

        }

        return calendars;
    }

    /**
     * Same filter as queryActivityIdStartDt but returns only the customAppUri strings.
     */
    public List<String> queryAppUri() {
        List<String> result = new ArrayList<>();
        StringBuilder where = new StringBuilder();
        where.append("customAppPackage").append("=? and (deleted != 1)");
        Cursor cursor = null;

        try {
            cursor = this.mContext.getContentResolver().query(calanderEventURL, new String[]{"customAppUri"}, where.toString(), new String[]{this.mContext.getPackageName()}, null);
            if(cursor != null) {
                while(cursor.moveToNext()) {
                    result.add(cursor.getString(cursor.getColumnIndex("customAppUri")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MGVegetaGlass.instance().event("90000017", "e", ErrorLogUtil.getStackTrace(e));
        } finally {
            if(cursor != null) {
                cursor.close();
            }

        }

        return result;
    }

    /**
     * Rebuilds AlarmUtil alarms from the calendar rows this package owns; rows with a null
     * customAppUri are skipped.
     */
    public void resetAlarmNotify() {
        List<CalendarModel> calendarModels = this.queryActivityIdStartDt();
        if(calendarModels != null && calendarModels.size() > 0) {
            for(int i = 0; i < calendarModels.size(); ++i) {
                CalendarModel model = calendarModels.get(i);
                Uri uri = model.getCustomAppUris() == null ? null : Uri.parse(model.getCustomAppUris());
                if(uri != null) {
                    // Events starting within the next five minutes are dropped instead of scheduled
                    if(model.getDtStart() < System.currentTimeMillis() + 300000L) {
                        this.deleteEventByUri(model.getCustomAppUris());
                    } else {
                        // The alarm is set 300000 ms ahead of the start, so an event starting at
                        // 12:00 wakes at 11:55; the alarm data URI becomes ALARM_SERVICE_URI plus
                        // the activityId.
                        AlarmUtil.getInstance(this.mContext).setAlarmNotify("amcustomerurl://alarmservice?activityId=", model.getCustomAppUris(), model.getDtStart() - 300000L);
                    }
                }
            }
        }

    }

    /**
     * Holds one event row's start time and customAppUri as read by queryActivityIdStartDt; being
     * an inner class, each instance is tied to a CalendarHelper.
     */
    public class CalendarModel implements Serializable {
        private String title;
        private long dtStart;
        private String customAppUris;

        public CalendarModel() {
            // Reference the hotpatch class so this class is not pre-verified
            try {
                Class<BreakPreverified> hotpatchClass = BreakPreverified.class;
            } catch (Throwable e) {
            }

        }

        public String getTitle() {
            return this.title;
        }

        public long getDtStart() {
            return this.dtStart;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDtStart(long dtStart) {
            this.dtStart = dtStart;
        }

        public String getCustomAppUris() {
            return this.customAppUris;
        }

        public void setCustomAppUris(String customAppUris) {
            this.customAppUris = customAppUris;
        }
    }
}
