/*
 * Static helpers for an Android client: pixel and density conversion, timestamp formatting into
 * relative labels, input checks, keyboard and clipboard control, package and signature queries,
 * image and text decoration, and an update flow. Most time helpers take Unix seconds and multiply
 * by 1000 before formatting. The only multi-step path is the update flow: downLoadApk enqueues a
 * DownloadManager job and keeps its id in preferences, and install later reads the APK from
 * getApkPath and checks its signature before starting the installer. The static state is a shared
 * date format, a popup-height field and one click timestamp used by both fast-click checks.
 */
package com.ixronex.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixronex.dialog.TSProgressDialog;
import com.ixronex.image.VerticalImageSpan;
import com.belvitix.customer.R;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    /**
     * One formatter instance shared by all callers; the time helpers here build their own
     * formatters instead of using it.
     */
    public static SimpleDateFormat SimpleDatFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    /**
     * Caches child views found by id inside a SparseArray stored as the parent view's tag, so
     * repeated lookups during list binding skip findViewById.
     */
    public static class ViewHolder {
        /**
         * The view's tag is taken over by the cache, so the tag must not hold anything else; any
         * other object there fails the cast. A null result from findViewById is stored too, and
         * the next lookup for that id searches again.
         */
        public static <T extends View> T get(View view, int id) {
            SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
            if (viewHolder == null) {
                viewHolder = new SparseArray<View>();
                view.setTag(viewHolder);
            }
            View childView = viewHolder.get(id);
            if (childView == null) {
                childView = view.findViewById(id);
                viewHolder.put(id, childView);
            }
            return (T) childView;
        }
    }

    public static int getScreenWith(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Reads the internal dimen class by reflection to get the resource id of the status bar
     * height, then resolves it to pixels for this context. Any failure along the way (class, field
     * or resource missing) is printed and 0 is returned.
     */
    public static int getStatusBarHeight(Context ctx) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, sbar = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            sbar = ctx.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return sbar;
    }

    /**
     * Scales by the display density and truncates toward zero, e.g. 10dp at density 1.5 gives 15px
     * and 10.5dp at density 1.5 gives 15 (15.75 truncated).
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources()
                .getDisplayMetrics());
    }

    /**
     * Same conversion as above but uses the application-wide resources, so it can be called
     * without a Context once TSAppUtil.application is set.
     */
    public static int dip2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, TSAppUtil.application
                .getResources().getDisplayMetrics());
    }

    public static int POPWINDOW_HEIGHT;

    /**
     * Divides by density and truncates, e.g. 31px at density 2.0 gives 15dp.
     */
    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources()
                .getDisplayMetrics().density);
    }

    /**
     * Takes seconds; a value of zero or less returns an empty string instead of a formatted epoch
     * date.
     */
    public static String getSimpleDateFormat(long time) {
        String beginDate = new String("");
        Calendar calendar = Calendar.getInstance();
        if (time > 0) {
            calendar.setTimeInMillis(time * 1000);
            Date date = calendar.getTime();
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            beginDate = simpleDate.format(date);
        }
        return beginDate;
    }

    /**
     * Converts the input to milliseconds with the given unit, then labels it relative to local
     * midnight. s2m is the milliseconds elapsed since midnight today: at 10:30:00 it is
     * 37,800,000. A time less than s2m ago is "today", less than s2m plus one day ago is
     * "yesterday", less than s2m plus two days is "the day before yesterday"; each label is
     * followed by HH:mm. Older times return MM/dd HH:mm in the current year or the full date
     * otherwise.
     */
    public static String getTimeFormat(long time, TimeUnit timeUnit) {
        time = timeUnit.toMillis(time);
        Calendar calendar = Calendar.getInstance();
        int h2s = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60;
        long s2m = (h2s + calendar.get(Calendar.MINUTE) * 60);
        s2m = (s2m + calendar.get(Calendar.SECOND)) * 1000;

        long cTime = System.currentTimeMillis();
        Date timeDate = new Date(time);

        String displayTime = "";

        // A timestamp in the future gives a negative difference and so is always labelled today.
        if (cTime - time < s2m) {
            displayTime = "今天";
        } else if (cTime - time < (s2m + (1000 * 60 * 60 * 24))) {
            displayTime = "昨天";
        } else if (cTime - time < (s2m + (1000 * 60 * 60 * 24 * 2))) {
            displayTime = "前天";
        } else {
            Date curDate = new Date(cTime);
            SimpleDateFormat fmt = curDate.getYear() == timeDate.getYear() ? new SimpleDateFormat("MM/dd HH:mm")
                    : new SimpleDateFormat("yyyy/MM/dd HH:mm");
            return fmt.format(timeDate);
        }

        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
        displayTime = displayTime + " " + fmt.format(timeDate);

        return displayTime;
    }

    /**
     * Same rules as the TimeUnit overload, but the input is always taken as seconds. Example at
     * 10:30: a time from 23:00 the previous evening is 11.5 hours back, beyond s2m (10.5 hours)
     * but within s2m plus 24 hours, so it reads yesterday 23:00.
     */
    public static String getTimeFormat(long time) {
        time *= 1000;
        Calendar calendar = Calendar.getInstance();
        int h2s = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60;
        long s2m = (h2s + calendar.get(Calendar.MINUTE) * 60);
        s2m = (s2m + calendar.get(Calendar.SECOND)) * 1000;

        long cTime = System.currentTimeMillis();
        Date timeDate = new Date(time);

        String displayTime = "";

        if (cTime - time < s2m) {
            displayTime = "今天";
        } else if (cTime - time < (s2m + (1000 * 60 * 60 * 24))) {
            displayTime = "昨天";
        } else if (cTime - time < (s2m + (1000 * 60 * 60 * 24 * 2))) {
            displayTime = "前天";
        } else {
            Date curDate = new Date(cTime);
            SimpleDateFormat fmt = curDate.getYear() == timeDate.getYear() ? new SimpleDateFormat("MM/dd HH:mm")
                    : new SimpleDateFormat("yyyy/MM/dd HH:mm");
            return fmt.format(timeDate);
        }

        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
        displayTime = displayTime + " " + fmt.format(timeDate);

        return displayTime;
    }

    /**
     * Returns true when an update check is due. If the stored time is not earlier than now (for
     * instance a stored time that is ahead of the clock), now is saved and true is returned.
     * Otherwise only the day-of-month of now and of the stored time are compared, and a different
     * day means a check is due.
     */
    public static boolean isTimeToCheckUpdate() {
        long time = TSPreferenceManager.getInstance().getLong("check_update_time");
        long currentTime = System.currentTimeMillis();
        boolean isNeed = true;
        if (currentTime <= time) {
            TSPreferenceManager.getInstance().putLong2("check_update_time", currentTime);
        } else {
            Calendar curr = Calendar.getInstance();
            // getInstance is static, so this yields a separate Calendar; setting its time does not
            // change curr.
            Calendar cal = curr.getInstance();
            cal.setTimeInMillis(time);
            int curday = curr.get(Calendar.DAY_OF_MONTH);
            int updateday = cal.get(Calendar.DAY_OF_MONTH);
            isNeed = curday != updateday;
        }

        return isNeed;
    }

    /**
     * Like getTimeFormat but with finer steps for today: under one minute reads as just now, under
     * one hour as N minutes ago, and otherwise as N hours ago. Times before today use yesterday or
     * the day before plus HH:mm, and older times use MM月dd日 HH:mm.
     */
    public static String getTimeTextFormat(long time) {
        time *= 1000;
        Calendar calendar = Calendar.getInstance();
        int h2s = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60;
        long s2m = (h2s + calendar.get(Calendar.MINUTE) * 60);
        s2m = (s2m + calendar.get(Calendar.SECOND)) * 1000;

        long cTime = System.currentTimeMillis();
        Date timeDate = new Date(time);

        String displayTime = "";

        if (cTime - time < s2m) {
            long past = cTime - time;
            // The elapsed span is wrapped in a Date so the "m" pattern prints its minute field; as
            // the span is under an hour this is the elapsed minutes in time zones offset from UTC
            // by whole hours.
            Date pastDate = new Date(past);
            if (past < (60 * 60 * 1000)) {
                SimpleDateFormat fmt;
                if (past < 60 * 1000) {
                    displayTime = "刚刚";
                } else {
                    fmt = new SimpleDateFormat("m分钟前");
                    displayTime = fmt.format(pastDate);
                }
            } else {
                Date curDate = new Date(cTime);
                int tHour = timeDate.getHours();
                int cHour = curDate.getHours();
                int tMin = timeDate.getMinutes();
                int cMin = curDate.getMinutes();

                // Hours are the difference of clock hours, moved by one when the minute difference
                // passes 30. Example: now 14:10, time 11:50 gives 3 hours and -40 minutes, so 2
                // hours ago; now 14:50, time 11:10 gives 3 and +40, so 4 hours ago.
                int hour = cHour - tHour;
                int min = cMin - tMin;
                hour = min < -30 ? hour - 1 : min > 30 ? hour + 1 : hour;
                displayTime = hour + "小时前";
            }
        } else if (cTime - time < (s2m + (1000 * 60 * 60 * 24))) {
            displayTime = "昨天";
            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
            displayTime = displayTime + " " + fmt.format(timeDate);
        } else if (cTime - time < (s2m + (1000 * 60 * 60 * 24 * 2))) {
            displayTime = "前天";
            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
            displayTime = displayTime + " " + fmt.format(timeDate);
        } else {
            SimpleDateFormat fmt = new SimpleDateFormat("MM月dd日 HH:mm");
            return fmt.format(timeDate);
        }

        return displayTime;
    }

    /**
     * Same rules as getTimeTextFormat; only the format for times older than the day before
     * yesterday differs, here MM-dd HH:mm.
     */
    public static String getTimeCommentFormat(long time) {
        time *= 1000;
        Calendar calendar = Calendar.getInstance();
        int h2s = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60;
        long s2m = (h2s + calendar.get(Calendar.MINUTE) * 60);
        s2m = (s2m + calendar.get(Calendar.SECOND)) * 1000;

        long cTime = System.currentTimeMillis();
        Date timeDate = new Date(time);

        String displayTime = "";

        if (cTime - time < s2m) {
            long past = cTime - time;
            Date pastDate = new Date(past);
            if (past < (60 * 60 * 1000)) {
                SimpleDateFormat fmt;
                if (past < 60 * 1000) {
                    displayTime = "刚刚";
                } else {
                    fmt = new SimpleDateFormat("m分钟前");
                    displayTime = fmt.format(pastDate);
                }
            } else {
                Date curDate = new Date(cTime);
                int tHour = timeDate.getHours();
                int cHour = curDate.getHours();
                int tMin = timeDate.getMinutes();
                int cMin = curDate.getMinutes();

                int hour = cHour - tHour;
                int min = cMin - tMin;
                hour = min < -30 ? hour - 1 : min > 30 ? hour + 1 : hour;
                displayTime = hour + "小时前";
            }
        } else if (cTime - time < (s2m + (1000 * 60 * 60 * 24))) {
            displayTime = "昨天";
            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
            displayTime = displayTime + " " + fmt.format(timeDate);
        } else if (cTime - time < (s2m + (1000 * 60 * 60 * 24 * 2))) {
            displayTime = "前天";
            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
            displayTime = displayTime + " " + fmt.format(timeDate);
        } else {
            SimpleDateFormat fmt = new SimpleDateFormat("MM-dd HH:mm");
            return fmt.format(timeDate);
        }

        return displayTime;
    }

    /**
     * Formats Unix seconds as yyyy-MM-dd HH:mm:ss in the local time zone.
     */
    public static String getFormatTime(long time) {
        Calendar calendar = Calendar.getInstance();
        int h2s = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60;
        long s2m = (h2s + calendar.get(Calendar.MINUTE) * 60);
        s2m = (s2m + calendar.get(Calendar.SECOND)) * 1000;

        long cTime = System.currentTimeMillis();
        Date timeDate = new Date(time * 1000);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(timeDate);
    }

    /**
     * Formats Unix seconds as a year-month-day text date without leading zeros on month and day.
     */
    public static String getDateTextFormat(long time) {
        Calendar calendar = Calendar.getInstance();
        int h2s = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60;
        long s2m = (h2s + calendar.get(Calendar.MINUTE) * 60);
        s2m = (s2m + calendar.get(Calendar.SECOND)) * 1000;

        long cTime = System.currentTimeMillis();
        Date timeDate = new Date(time * 1000);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
        return sdf.format(timeDate);
    }

    /**
     * yyyy-MM-dd
     */
    public static String getLongDayTime(String time) {
        // The string holds Unix seconds; text that is not a number, or null, throws
        // NumberFormatException from Long.valueOf and yields an empty string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String ct = "";
        try {
            Date timeDate = new Date(Long.valueOf(time) * 1000);
            ct = sdf.format(timeDate);
        } catch (NumberFormatException e) {
        }
        return ct;
    }

    /**
     * Returns only the local HH:mm of the given seconds, or an empty string for text that does not
     * parse.
     */
    public static String getTodayTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String ct = "";
        try {
            Date timeDate = new Date(Long.valueOf(time) * 1000);
            ct = sdf.format(timeDate);
        } catch (NumberFormatException e) {
        }
        return ct;
    }

    /**
     * Seconds as text to yyyy-MM-dd HH:mm; unparseable text gives an empty string.
     */
    public static String getShowOrderTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String ct = "";
        try {
            Date timeDate = new Date(Long.valueOf(time) * 1000);
            ct = sdf.format(timeDate);
        } catch (NumberFormatException e) {
        }
        return ct;
    }

    /**
     * Boxed-seconds overload of the order time format; the value is unboxed before multiplying.
     */
    public static String getShowOrderTime(Long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String ct = "";
        try {
            Date timeDate = new Date(Long.valueOf(time) * 1000);
            ct = sdf.format(timeDate);
        } catch (NumberFormatException e) {
        }
        return ct;
    }

    /**
     * Formats seconds as month and day with HH:mm, without the year.
     */
    public static String getPreviewTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        String ct = "";
        try {
            Date timeDate = new Date(Long.valueOf(time) * 1000);
            ct = sdf.format(timeDate);
        } catch (NumberFormatException e) {
        }
        return ct;
    }

    public static String getLiveShareTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String ct = "";
        try {
            Date timeDate = new Date(Long.valueOf(time) * 1000);
            ct = sdf.format(timeDate);
        } catch (NumberFormatException e) {
        }
        return ct;
    }

    /**
     * 正则表达式：验证邮箱
     */
    public static boolean isEmail(String email) {
        // Accepts a local part of letters, digits, underscore, hyphen and dot; then either a
        // bracketed first three numeric octets or one or more dotted labels; then a final part of
        // 2 to 4 letters or 1 to 3 digits, with an optional closing bracket.
        String regex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * 正则表达式：验证手机号
     */
    public static boolean isMobileNum(String mobiles) {
        // Accepts exactly 11 digits starting with 13 and any digit, 15 and any digit but 4, or 180
        // or 185 to 189; the comma inside the character class only excludes a comma, which \D
        // already excludes.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[05-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * Counts characters 1 to 126 as half and every other character as one, then rounds half up.
     * Example: "ab中" gives 0.5 + 0.5 + 1 = 2; "abc" gives 1.5, rounded to 2. An empty sequence
     * gives 0.
     */
    public static long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            // ASCII characters count as half a character
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        len = Math.round(len);
        return (long) len;
    }

    /**
     *  判断某一Activity 是否在前台运行
     *
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first task in the list is inspected; the check is true when either its top or
        // its base activity belongs to the given package name.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);

        if (list == null || list.isEmpty()) {
            return false;
        }

        ActivityManager.RunningTaskInfo info = list.get(0);
        if (info.topActivity.getPackageName().equals("com.jalvatro.top")
                || info.baseActivity.getPackageName().equals("com.jalvatro.top")) {
            return true;
        }
        return false;
    }

    @SuppressLint("NewApi")
    public static boolean copyToClipboard(Context context, String content) {
        boolean copied = false;
        try {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(content);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("CopyToClipBoard", content);
                clipboard.setPrimaryClip(clip);
            }
            copied = true;
        } catch (Exception e) {
        }
        return copied;
    }

    /**
     * Builds a name from the current time to the second plus ".jpg", so two calls within the same
     * second return the same name. getCurUnixTime returns milliseconds, which is what
     * setTimeInMillis expects.
     */
    public static String generateFileNameByCurTime() {
        String fileName = null;
        Calendar calendar;
        long curTime = getCurUnixTime();
        calendar = Calendar.getInstance();
        if (curTime > 0) {
            calendar.setTimeInMillis(curTime);
            Date date = calendar.getTime();
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            fileName = format.format(date) + ".jpg";
        }
        return fileName;
    }

    public static long getCurUnixTime() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Returns the versionName of this package, or an empty string when the lookup fails.
     */
    public static String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                return packageInfo.versionName;
            }

        } catch (Exception e) {
            return "";
        }
        return "";
    }

    /**
     * Reads a manifest meta-data value from the application entry. An unknown package name leaves
     * the empty default; a key not present in the bundle makes Bundle.getString return null.
     */
    public static String getMetaValue(String key) {
        ApplicationInfo appInfo = null;
        String value = "";
        try {
            appInfo = TSAppUtil.application.getPackageManager()
                    .getApplicationInfo(TSAppUtil.application.getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString(key);
        } catch (NameNotFoundException e) {
        }
        return value;
    }

    /**
     * True for an HTTP status of 400 to 600, or 0 (no response at all), the codes the request
     * layer passes for a failed call rather than a business error.
     */
    public static boolean isServerError(int code) {
        return code >= 400 && code <= 600 || code == 0;
    }

    /**
     * Returns the versionCode of this package, or 0 when the lookup fails.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                return packageInfo.versionCode;
            }

        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    /**
     * Reads the file path column of the first row for a media URI through the Activity's managed
     * query; any failure, including an empty result, returns null.
     */
    public static String getMediaPath(Activity activity, Uri imgUri) {
        String imagePath = null;
        try {
            String[] pro = {MediaStore.Images.Media.DATA};
            @SuppressWarnings("deprecation")
            Cursor cursor = activity.managedQuery(imgUri, pro, null, null, null);
            int colum_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            imagePath = cursor.getString(colum_index);
        } catch (Exception e) {
        }

        return imagePath;
    }

    /**
     * Returns the file path column of the first matching row, or null when the query returns no
     * cursor or no rows. The finally block closes the cursor on every path, including the early
     * returns.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {

        Cursor cursor = null;

        String[] projection = {MediaStore.Images.Media.DATA};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor == null) {
                return null;
            }
            if (!cursor.moveToFirst()) {
                return null;
            }
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.getString(column_index);
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Hides the keyboard through the Activity's decor view token; it does nothing unless the
     * context is an Activity and the input method manager reports it is active.
     */
    public static void hiddenKeyBoard(Context context) {
        InputMethodManager hidekey = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hidekey.isActive() && context instanceof Activity) {
            hidekey.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * Hides the keyboard using the given field's window token, without checking whether input is
     * active.
     */
    public static void hiddenKeyBoard1(Context context,EditText editText) {
        InputMethodManager hidekey=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        hidekey.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * These four checks compare the URI authority with a fixed provider authority; a URI with no
     * authority gives false.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    /**
     * Reads the stored support number, falling back to a built-in default, strips every non-digit
     * character, and opens the dialer with it. ACTION_DIAL only fills in the number; any
     * exception, such as no dialer activity, is swallowed.
     */
    public static void toCs(Context context) {
        try {
            String phoneNumber = TSPreferenceManager.getInstance().getStringOrDefault("preference_cs",
                    "4000-000-000");
            String inputString = "[^0-9]";
            Pattern p = Pattern.compile(inputString);
            Matcher m = p.matcher(phoneNumber);
            phoneNumber = m.replaceAll("").trim();

            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));

            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Shared by both isFastDoubleClick overloads, so a click checked with one interval also
     * affects checks made with the other.
     */
    private static long lastClickTime;

    private static int INTERVAL_TIME = 500;

    /**
     * Returns true when the last accepted click was between 1 and 499 ms ago. A click judged fast
     * does not move lastClickTime, so the window is measured from the last accepted click:
     * accepted at 1000, a click at 1300 is fast, a click at 1600 is accepted and becomes the new
     * base. A zero or negative difference counts as a new click.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < INTERVAL_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Same rule as above with a caller-given interval in milliseconds.
     */
    public static boolean isFastDoubleClick(int interval) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < interval) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Parses the SDK level from its string form; a value that does not parse gives 0.
     */
    public static int getAndroidSDKVersion() {
        int SDKint = 0;
        try {
            SDKint = Integer.valueOf(android.os.Build.VERSION.SDK);
        } catch (NumberFormatException e) {
        }
        return SDKint;
    }

    /**
     * Returns true only when external storage reports MEDIA_MOUNTED; this reads the mount state,
     * not a runtime permission grant.
     */
    public static boolean checkWritePermission() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 without enqueuing when storage is not mounted. Otherwise it looks up the download
     * id saved by the previous call: a pending or running download is reported by a toast and its
     * id returned without starting another; a paused or failed one is removed before a new
     * request. A successful or unknown earlier download, or an error while querying, falls through
     * to a fresh download.
     */
    public static long downLoadApk(Context context, String url) {
        if (!checkWritePermission()) {
            ToastUtils.showToast(context, "请打开应用存储权限再下载升级包..");
            return 0;
        }

        long downloadId = 0;
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = TSPreferenceManager.getInstance().getLong("downloadId");
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status) {
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_RUNNING:
                        ToastUtils.showToast(context, "升级正在进行");
                        return downloadId;
                    case DownloadManager.STATUS_PAUSED:
                    case DownloadManager.STATUS_FAILED:
                        downloadManager.remove(downloadId);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
        } finally {
            if (c != null) {
                c.close();
            }
        }

        // The folder is cleared after the previous download's state is read. The new request
        // writes to the same folder and name, so the leftover APK is removed first.
        File file = Environment.getExternalStoragePublicDirectory("jalvatro");
        deleteAllFiles(file);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }

        // The request writes to the fixed file name that getApkPath and install read. Its id is
        // saved under "downloadId" so the next call can find this download's status.
        Request request = new Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir("jalvatro", "jalvatro.apk");
        request.setTitle("淘世界");
        request.setDescription("");
        request.setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(false);
        request.setMimeType("application/vnd.android.package-archive");
        downloadId = downloadManager.enqueue(request);
        TSPreferenceManager.getInstance().putLong2("downloadId", downloadId);
        return downloadId;
    }

    /**
     * Deletes everything below root but not root itself, depth first, so each directory is emptied
     * before its own delete. Calling it on a plain file returns at once because listFiles gives
     * null, and a missing root does the same.
     */
    public static void deleteAllFiles(File root) {
        File files[] = root.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteAllFiles(f);
                    try {
                        f.delete();
                    } catch (Exception e) {
                    }
                } else {
                    if (f.exists()) {
                        deleteAllFiles(f);
                        try {
                            f.delete();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the system installer for the downloaded APK only when the file at getApkPath exists,
     * is a regular file with non-zero length, and is signed like the running app. NEW_TASK is
     * added because the context may not be an Activity. Returns false when any check fails.
     */
    public static boolean install(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String filePath = getApkPath();

        File f = new File(filePath);
        if (f == null || f.length() <= 0 || !f.exists() || !f.isFile())
            return false;

        if (!isSignedAsCurrentApp(context, filePath))
            return false;

        intent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * The archive must declare the running app's package name and carry signatures; the installed
     * app's signature array must be non-empty and equal to the archive's in length and order. Any
     * exception during the lookups gives false.
     */
    private static boolean isSignedAsCurrentApp(Context context, String apkPath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null
                    || !context.getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            Signature[] current = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            return current != null && current.length > 0 && Arrays.equals(current, archiveInfo.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * This builds the same path that downLoadApk writes to: the public "jalvatro" directory under
     * external storage, file "jalvatro.apk".
     */
    public static String getApkPath() {
        StringBuilder builder = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath());
        builder.append(File.separator).append("jalvatro").append(File.separator).append("jalvatro.apk");
        return builder.toString();
    }

    /**
     * Creates a progress dialog whose cancel listener also dismisses it, so cancelling by back
     * press removes it from the screen.
     */
    public static TSProgressDialog getTopProgressDialog(Context activity) {
        TSProgressDialog dialog = new TSProgressDialog(activity);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Looks up an R.color field by name with reflection; an unknown name or any reflection error
     * returns the default color resource live_bg_1.
     */
    public static int getColorId(String name) {
        int colorId = R.color.live_bg_1;
        try {
            Field field = R.color.class.getField(name);
            colorId = field.getInt(new R.drawable());
        } catch (Exception e) {
        }
        return colorId;
    }

    /**
     * Digests the string's bytes in the platform default charset and writes each byte as two
     * lowercase hex digits, giving 32 characters. Negative bytes are shifted into 0 to 255 first:
     * byte -1 becomes 255 and prints "ff", byte 10 gets a leading zero and prints "0a". If MD5 is
     * unavailable an empty string is returned.
     */
    public static String getMd5Value(String sSecret) {
        String md5 = "";
        try {
            java.security.MessageDigest bmd5 = java.security.MessageDigest.getInstance("MD5");
            bmd5.update(sSecret.getBytes());
            StringBuffer result = new StringBuffer();
            byte[] temp;
            temp = bmd5.digest();
            for (int i = 0; i < temp.length; i++) {
                int b = temp[i];
                if (b < 0) {
                    b += 256;
                }
                if (b < 16) {
                    result.append("0");
                }
                result.append(Integer.toHexString(b));
            }
            md5 = result.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5.toString();
    }

    /**
     * Masks the middle of an 18- or 15-character ID, keeping the first four and last four
     * characters: 18 characters become 4 kept, 10 stars, 4 kept; 15 become 4, 7 stars, 4. Other
     * lengths pass through unchanged, and null or empty gives "".
     */
    public static String getShowIDNum(Context context, String idNum) {
        String newIDNum = null;
        if (TextUtils.isEmpty(idNum)) {
            newIDNum = "";
        } else {
            int len = idNum.length();
            if (len == 18) {
                newIDNum = idNum.substring(0, 4) + "**********" + idNum.substring(14);
            } else if (len == 15) {
                newIDNum = idNum.substring(0, 4) + "*******" + idNum.substring(11);
            } else {
                newIDNum = idNum;
            }
        }
        return newIDNum;
    }

    /**
     * Reads the file with one read into a buffer 100 bytes longer than the file and encodes only
     * the bytes that read returned. A missing file is printed and null is returned; other I/O
     * errors propagate to the caller.
     */
    public static String getFileStrBase64(String filePath) throws IOException {
        String encode = null;
        File file = new File(filePath);
        try {
            FileInputStream fi = new FileInputStream(file);
            try {
                byte[] buffer = new byte[(int) file.length() + 100];
                int length = fi.read(buffer);
                encode = Base64.encodeToString(buffer, 0, length, Base64.DEFAULT);
            } finally {
                fi.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return encode;
    }

    /**
     * True when the package manager finds the package name, including packages with retained data
     * from GET_UNINSTALLED_PACKAGES; a missing package prints the exception and returns false.
     */
    public static boolean checkIsApkInstalledByPkgName(Context context, String pkgName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static int getColor(int colorId) {
        return TSAppUtil.application.getResources().getColor(colorId);
    }

    /**
     * Center-crops to a square of the shorter side and paints it through a shader as a circle.
     * Example: a 200x120 bitmap gives min 120, crop offset x 40 and y 0, and a circle of radius 60
     * on a 120x120 output; corners stay transparent when the config has alpha. A null source
     * config falls back to ARGB_8888.
     */
    public static Bitmap getCircleBitmap(Bitmap bmp) {
        int min = Math.min(bmp.getWidth(), bmp.getHeight());
        Bitmap squaredBitmap = Bitmap.createBitmap(bmp, (bmp.getWidth() - min) / 2, (bmp.getHeight() - min) / 2, min,
                min);
        Bitmap.Config config = bmp.getConfig();
        if (config == null)
            config = Bitmap.Config.ARGB_8888;

        Bitmap output = Bitmap.createBitmap(min, min, config);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        BitmapShader bitmapShader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);
        canvas.drawCircle(min / 2f, min / 2f, min / 2f, paint);
        return output;
    }

    /**
     * Formats a numeric string to two decimals without grouping, e.g. "3.5" gives "3.50" and "0.5"
     * gives "0.50". Null or empty returns ""; text that does not parse leaves the default and
     * gives "0.00".
     */
    public static String parseFloat(String price) {
        double p = 0.00;
        if (TextUtils.isEmpty(price)) {
            return "";
        } else {
            try {
                p = Double.parseDouble(price);
            } catch (Exception e) {
            }
        }
        return new DecimalFormat("##0.00").format(p);
    }

    /**
     * 显示或者隐藏输入法 *
     */
    public static void hideSoftInput(Context context, View view, boolean open) {
        // Null context or view makes this a no-op. open true forces the keyboard up for the view;
        // false hides it from the view's window.
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (open) {
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Walks the running processes and returns the process name whose pid matches; if the label
     * lookup throws for the matching process, the name is still returned from the catch. No match,
     * or a failure listing processes, returns null.
     */
    public static String getAppName(Context context, int pID) {
        String processName = null;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List l = am.getRunningAppProcesses();
            Iterator i = l.iterator();
            PackageManager pm = context.getPackageManager();
            while (i.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
                try {
                    if (info.pid == pID) {
                        CharSequence appName = pm.getApplicationLabel(pm.getApplicationInfo(info.processName,
                                PackageManager.GET_META_DATA));
                        return info.processName;
                    }
                } catch (Exception e) {
                    if (info.pid == pID) {
                        return info.processName;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return processName;
    }

    /**
     * Compares only the day-of-month of now and of the start time (milliseconds). A start one day
     * number ahead reads as starting tomorrow, two ahead as its MM月dd日 date followed by starting
     * soon, and any other case, including a start day number lower than today's, as starting soon.
     */
    public static String formatTime(long startTime) {
        SimpleDateFormat fmt;
        long time = startTime;
        long curTime = System.currentTimeMillis();
        fmt = new SimpleDateFormat("dd");
        String curSec = fmt.format(curTime);
        String beginSec = fmt.format(time);

        int cur = Integer.valueOf(curSec);
        int beg = Integer.valueOf(beginSec);
        if (cur < beg) {
            if ((beg - cur) == 1) {
                return "明天开始";
            } else if ((beg - cur) == 2) {
                SimpleDateFormat fmt2 = new SimpleDateFormat("MM月dd日");
                return fmt2.format(startTime) + "即将开始";
            } else {
                return "即将开始";
            }
        } else {
            return "即将开始";
        }

    }

    /**
     * Linear scan of the stored remind history; an empty or missing list, or a null id, gives
     * false.
     */
    public static Boolean getHasRemind(String id) {
        List<String> arr = PreferenceUtils.getOrderRemindHistory();
        if (!ArrayUtils.isListEmpty(arr)) {
            for (String remindId : arr) {
                if (remindId.equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Color.parseColor throws for text it cannot parse. mutate gives this drawable its own state,
     * so setting the color does not tint other users of the same resource.
     */
    public static Drawable getRoundRecDrawable(String colorStr) {
        int color = Color.parseColor(colorStr);
        GradientDrawable drawable = (GradientDrawable) TSAppUtil.application.getResources()
                .getDrawable(R.drawable.shape_toplist_bg).mutate();
        if (drawable == null) {
            return null;
        }
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Builds an in-app deep link with the page type as host and index as query value; neither part
     * is encoded.
     */
    public static Uri getUriByIndex(String pageType, String index) {
        return Uri.parse("amcustomerurl://" + pageType + "?index=" + index);
    }

    /**
     * Formats Unix seconds as yyyy.MM.dd in the local time zone.
     */
    public static String getCouponTime(long time) {
        return new SimpleDateFormat("yyyy.MM.dd").format(Long.valueOf(time * 1000));
    }

    /**
     * Joins with commas and no spaces, e.g. [a, b, c] gives "a,b,c". The flag turns true after the
     * first element so a comma is written before each later one. A null element is appended as
     * "null"; a null or empty list returns "".
     */
    public static String listToString(List<String> array) {
        if (ArrayUtils.isListEmpty(array)) {
            return "";
        } else {
            StringBuilder ids = new StringBuilder();
            boolean isFirst = false;
            for (String arrStr : array) {
                if (isFirst) {
                    ids.append(",");
                } else {
                    isFirst = true;
                }
                ids.append(arrStr);
            }
            return new String(ids);
        }
    }

    /**
     * With the flag off, or when the badge drawable is missing, the text is set as given.
     * Otherwise a placeholder "#tsj# " is prepended and its first five characters are replaced by
     * the badge image sized 47x13 dp, leaving the space between badge and text. A null TextView is
     * ignored.
     */
    public static void addAuthShopFlag(TextView contentTV, CharSequence contentTxt, boolean isSugarShopTag) {
        if (contentTV != null) {
            if (!isSugarShopTag) {
                contentTV.setText(contentTxt);
            } else {
                Drawable d = TSAppUtil.application.getResources().getDrawable(R.drawable.label_tsj);
                if (d == null) {
                    contentTV.setText(contentTxt);
                } else {
                    d.setBounds(0, 0, Utils.dip2px(47f), Utils.dip2px(13f));
                    VerticalImageSpan span = new VerticalImageSpan(d);
                    SpannableStringBuilder spannableString = new SpannableStringBuilder("#tsj# ");
                    spannableString.append(contentTxt);
                    spannableString.setSpan(span, 0, "#tsj#".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    contentTV.setText(spannableString);
                }
            }
        }
    }
}
