/*
 * Keeps calendar reminder events in step with app alarms. Each event is keyed by a uri string that
 * carries activityId, stockId and the start time in milliseconds. addEventWithAppUri builds that
 * key, inserts the event through CalendarHelper, records the key in the cached appUris list and
 * sets an AlarmUtil alarm. deleteEventWithAppUri removes the event and cancels the alarm once no
 * cached key holds the same triple. hasEvent answers from the cache alone, so refresh must run
 * after the calendar changes elsewhere for its answers to stay current.
 */
package com.belvitix.customer.biz.business.shopping.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ixronex.utils.calendar.AlarmUtil;
import com.ixronex.utils.calendar.CalendarHelper;

import java.util.ArrayList;
import java.util.List;

public class CalendarUtil {

    /**
     * Keeps the application context rather than the caller's, so the long-lived singleton does not
     * hold on to an Activity; the cache is filled once here from queryAppUri.
     */
    private CalendarUtil(Context context) {
        this.context = context.getApplicationContext();

        calendarHelper = CalendarHelper.getInstance(context);

        appUris = calendarHelper.queryAppUri();
    }

    private Context context;

    private CalendarHelper calendarHelper;

    /**
     * Cached event keys; add and delete update it for their own changes, and refresh replaces it
     * as a whole.
     */
    private List<String> appUris;

    private static CalendarUtil instance;

    /**
     * Lazily creates one shared instance; only the first caller's context is used, and later
     * contexts are ignored.
     */
    public static CalendarUtil getInstance(Context context) {
        if (instance == null) {
            instance = new CalendarUtil(context);
        }

        return instance;
    }

    /**
     * Replaces the cache with a fresh query, which drops any local additions the calendar no
     * longer holds.
     */
    public void refresh() {
        appUris = calendarHelper.queryAppUri();
    }

    public Uri addEvent(String title, long startTime, long endTime, String activityId,
                        String stockId) {
        return addEventWithAppUri(title, startTime, endTime, activityId, stockId, null);
    }

    // startTime and endTime are in seconds; the event uri stores the start in milliseconds
    public Uri addEventWithAppUri(String title, long startTime, long endTime, String activityId,
                                  String stockId, String appUri) {
        String eventUri = null;
        if (TextUtils.isEmpty(appUri)) {
            eventUri = buildEventUri(activityId, stockId, startTime * 1000L);
        } else {
            // This builder takes seconds and multiplies them itself, unlike buildEventUri, which
            // expects milliseconds.
            eventUri = buildEventUriWithAppUri(activityId, stockId, startTime, appUri);
        }

        Uri result = null;
        // A null result means nothing was inserted, so neither the cache nor the alarm is touched.
        if ((result = calendarHelper.insertEvent(title, startTime * 1000L, endTime * 1000L, 5,
                eventUri)) == null) {
            return null;
        }

        // The key is cached only after a successful insert, so hasEvent sees it at once without a
        // refresh.
        appUris.add(eventUri);

        // alarm five minutes before the start
        AlarmUtil alarmUtil = AlarmUtil.getInstance(context);
        // The trigger time is the start in ms minus 300000; for startTime 1200 s that is 1200000 -
        // 300000 = 900000 ms.
        alarmUtil.setAlarmNotify("amcustomerurl://alarmservice?activityId=", eventUri, 1000L * startTime - 5L * 60L * 1000L);

        return result;
    }

    /**
     * startTime is in seconds, as in addEvent, so the same arguments rebuild the same key.
     */
    public int deleteEvent(String activityId, String stockId, long startTime) {
        return deleteEventWithAppUri(activityId, stockId, startTime, null);
    }

    public int deleteEventWithAppUri(String activityId, String stockId, long startTime, String appUri) {

        String eventUri = null;

        if (TextUtils.isEmpty(appUri)) {
            eventUri = buildEventUri(activityId, stockId, startTime * 1000);
        } else {
            eventUri = buildEventUriWithAppUri(activityId, stockId, startTime, appUri);
        }

        // Only a delete of exactly one row counts as success; any other count returns 0 and leaves
        // the cache and the alarm as they were.
        if (calendarHelper.deleteEventByUri(eventUri) == 1) {

            // Removes one copy of the key; if the same key was cached twice, the remaining copy
            // makes the loop below find a match and keep the alarm.
            appUris.remove(eventUri);

            // keep the alarm while another event for the same activity, stock and time remains
            boolean hasSame = false;
            for (int i = 0; i < appUris.size(); i++) {
                Uri uri = Uri.parse(appUris.get(i));

                // An empty activityId or stockId never matches, so such deletes always cancel the
                // alarm.
                if (!TextUtils.isEmpty(activityId) && activityId.equals(uri.getQueryParameter
                        ("activityId"))) {
                    if (!TextUtils.isEmpty(stockId) && stockId.equals(uri.getQueryParameter
                            ("stockId"))) {
                        String time = uri.getQueryParameter("time");

                        try {
                            // Compares in milliseconds; a missing time parameter makes parseLong
                            // throw, which is logged and the entry skipped.
                            if (startTime * 1000L == Long.parseLong(time)) {
                                hasSame = true;
                                break;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            if (!hasSame) {
                AlarmUtil alarmUtil = AlarmUtil.getInstance(context);
                // The alarm key is this event's own uri, the same string addEventWithAppUri set it
                // under.
                alarmUtil.cancelAlarmNotify("amcustomerurl://alarmservice?activityId=", eventUri);
            }

            return 1;
        }

        return 0;
    }

    /**
     * Scans only the cache, never the calendar; startTime is in seconds, and the same empty-id and
     * bad-time rules as in deleteEventWithAppUri apply.
     */
    public boolean hasEvent(String activityId, String stockId, long startTime) {
        boolean hasSame = false;

        for (int i = 0, length = appUris.size(); i < length; i++) {
            Uri uri = Uri.parse(appUris.get(i));

            if (!TextUtils.isEmpty(activityId) && activityId.equals(uri.getQueryParameter
                    ("activityId"))) {
                if (!TextUtils.isEmpty(stockId) && stockId.equals(uri.getQueryParameter
                        ("stockId"))) {
                    String time = uri.getQueryParameter("time");

                    try {
                        if (startTime * 1000L == Long.parseLong(time)) {
                            hasSame = true;
                            break;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return hasSame;
    }

    public List<String> queryEventTitles(String activityId) {
        // Match the id only when followed by another parameter or the end of the uri.
        List<String> titles = new ArrayList<String>();
        // For activityId 7 the two patterns are %activityId=7&% and %activityId=7; a null id is
        // concatenated as the text null.
        List<String> part = calendarHelper.queryEventTitleByUri("%activityId=" + activityId + "&%");
        if (part != null) {
            titles.addAll(part);
        }
        part = calendarHelper.queryEventTitleByUri("%activityId=" + activityId);
        if (part != null) {
            titles.addAll(part);
        }
        return titles;
    }

    public String getCustomAppUri(String activityId) {
        return calendarHelper.queryCustomAppUri(activityId);
    }

    /**
     * startUTCTime must already be in milliseconds; callers multiply seconds by 1000 first.
     */
    private String buildEventUri(String activityId, String stockId, long startUTCTime) {
        StringBuilder builder = new StringBuilder();

        builder.append("amcustomerurl://snapup?")
                .append("activityId=").append(activityId)
                .append("&stockId=").append(stockId)
                .append("&time=").append(startUTCTime);

        return builder.toString();
    }

    private String buildEventUriWithAppUri(String activityId, String stockId, long startTime,
                                           String appUri) {
        Uri uri = Uri.parse(appUri);

        String eventUri = null;
        StringBuilder builder = new StringBuilder();

        if (uri.getQueryParameterNames().size() > 0) {
            if (TextUtils.isEmpty(uri.getQueryParameter("activityId"))) {
                builder.append("&activityId=").append(activityId);
            }

            if (TextUtils.isEmpty(uri.getQueryParameter("stockId"))) {
                builder.append("&stockId=").append(stockId);
            }

            if (TextUtils.isEmpty(uri.getQueryParameter("time"))) {
                builder.append("&time=").append(startTime * 1000L);
            }

            eventUri = appUri + builder.toString();
        } else {
            builder.append(appUri)
                    .append("?activityId=").append(activityId)
                    .append("&stockId=").append(stockId)
                    .append("&time=").append(startTime * 1000L);
            eventUri = builder.toString();
        }

        return eventUri;
    }

}
