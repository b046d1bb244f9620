/*
 * Static Android helpers used across the app: screen metrics and dp conversion, toasts and confirm
 * dialogs, date text built from epoch seconds, input checks, clipboard and keyboard control,
 * content-URI lookups, and an APK update download and install. State is kept in static fields: one
 * reused system toast, one custom toast view, one confirm dialog and the last accepted click time,
 * so each acts as a single app-wide instance no matter which Context called. Most time formatters
 * take epoch seconds and multiply by 1000 before building a Date. The update path is downloadApk
 * followed later by installApk; they agree on the jalvatro/jalvatro.apk location, and the active
 * download id is kept in TSPreferenceManager between calls.
 */
package com.belvitix.customer.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.lib.image.ImageRequestUtils;
import com.ixronex.customdialog.CustomDialog;
import com.ixronex.customdialog.CustomDialog$Builder;
import com.ixronex.customdialog.TSProgressDialog;
import com.belvitix.customer.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
	/**
	 * Set only when showCustomToast first inflates its layout; later calls reuse these views to
	 * change the text.
	 */
	public static ImageView toastIcon;
	public static TextView toastText;
	public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy/MM/dd HH:mm");
	/**
	 * Shared mutable counter with no reader or writer in this class.
	 */
	public static int pendingCount = 0;

	/**
	 * Single reused toast, so quick calls replace the visible text instead of queuing several
	 * toasts.
	 */
	public static Toast toast;
	public static Toast customToast;

	/**
	 * Time of the last click that isDoubleClick or isDoubleClickWithin accepted; both methods read
	 * and write it.
	 */
	private static long lastClickTime;
	private static int clickInterval = 200;

	/**
	 * The one confirm dialog owned by the show*Dialog methods; each of them dismisses it before
	 * building a new one.
	 */
	private static CustomDialog dialog;

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	// 获取状态栏高度
	public static int getStatusBarHeight(Context context) {
		Class<?> c = null;

		Object dimens = null;

		Field field = null;

		int resId = 0, sbar = 0;

		try {

			// Reads the status_bar_height dimen id by reflection on the internal R$dimen class;
			// any failure along the chain is caught and the method returns 0.
			c = Class.forName("com.android.internal.R$dimen");
			dimens = c.newInstance();
			field = c.getField("status_bar_height");
			resId = Integer.parseInt(field.get(dimens).toString());
			sbar = context.getResources().getDimensionPixelSize(resId);

		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return sbar;
	}

	public static int dipToPx(Context activity, float dp) {
		// applyDimension returns a float and the cast truncates, e.g. 15 dp at density 1.5 gives
		// 22.5 and so 22 px.
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, activity.getResources().getDisplayMetrics());
		return px;
	}

	public static int dipToPx(float dp) {
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, TSAppUtil.app.getResources().getDisplayMetrics());
		return px;
	}

	public static void showToast(Context context, CharSequence text) {
		// The first caller's Context is kept inside the cached Toast for all later calls.
		if (toast == null) {
			toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}

		toast.show();
	}

	public static void showCustomToast(Context context, CharSequence text) {
		// The toast_panel layout is inflated only once; the icon is always the ok icon, and later
		// calls change only the text.
		if (customToast == null) {
			customToast = new Toast(context);

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.toast_panel, null);

			toastIcon = (ImageView) layout
					.findViewById(R.id.imageView_toast_icon);
			toastText = (TextView) layout
					.findViewById(R.id.textView_toast_text);
			toastIcon.setImageResource(R.drawable.toast_ok_ic);
			toastText.setText(text);

			customToast.setView(layout);
			// Centred vertically with no offset.
			customToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			customToast.setDuration(Toast.LENGTH_SHORT);
		} else {
			toastText.setText(text);
		}

		customToast.show();
	}

	public static int toPixels(Context context, float dp) {
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, context.getResources().getDisplayMetrics());
		return px;
	}

	public static String formatDateTime(long seconds) {
		Calendar dob = Calendar.getInstance();
		String timeStr = new String("");
		// Zero or negative input returns an empty string rather than a date.
		if (seconds > 0) {
			dob.setTimeInMillis(seconds * 1000);
			Date d = dob.getTime();
			SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
			timeStr = df.format(d);
		}

		return timeStr;
	}

	public static String formatRelativeTime(long time, TimeUnit unit) {
		long millis = unit.toMillis(time);

		Calendar c = Calendar.getInstance();
		// Milliseconds elapsed since local midnight, e.g. at 10:30:00 it is (10*3600 + 30*60)*1000
		// = 37,800,000.
		long todaystamp = (c.get(Calendar.HOUR_OF_DAY) * 3600 + c
				.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND)) * 1000;

		long now = System.currentTimeMillis();
		String relative;
		Date date = new Date(millis);

		// Buckets by calendar day, not by 24-hour spans: at 10:30, a time 2 h ago (7,200,000 ms)
		// is today, and a time 20 h ago (72,000,000 ms) is below 86,400,000 + 37,800,000 and so is
		// yesterday.
		if (now - millis < todaystamp) {
			// "Today"; the HH:mm time is appended below.
			relative = "今天";
		} else if (now - millis < 24 * 60 * 60 * 1000 + todaystamp) {
			relative = "昨天";
		} else if (now - millis < 24 * 60 * 60 * 1000 * 2 + todaystamp) {
			relative = "前天";
		} else {
			// Older than the day before yesterday: the year is printed only when it differs from
			// the current year.
			Date nowDate = new Date(now);
			SimpleDateFormat sdf;
			if (nowDate.getYear() == date.getYear()) {
				sdf = new SimpleDateFormat("MM/dd HH:mm");
			} else {
				sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
			}

			return sdf.format(date);
		}

		// Only the today, yesterday and day-before branches reach here, e.g. "今天 08:30".
		relative += " " + new SimpleDateFormat("HH:mm").format(date);

		return relative;
	}

	public static String formatRelativeTimeSeconds(long seconds) {

		// Same bucketing as formatRelativeTime, but the input is in epoch seconds.
		long millis = seconds * 1000;

		Calendar c = Calendar.getInstance();
		long todaystamp = (c.get(Calendar.HOUR_OF_DAY) * 3600 + c
				.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND)) * 1000;

		long now = System.currentTimeMillis();
		String relative;
		Date date = new Date(millis);

		if (now - millis < todaystamp) {
			relative = "今天";
		} else if (now - millis < 24 * 60 * 60 * 1000 + todaystamp) {
			relative = "昨天";
		} else if (now - millis < 24 * 60 * 60 * 1000 * 2 + todaystamp) {
			relative = "前天";
		} else {
			Date nowDate = new Date(now);
			SimpleDateFormat sdf;
			if (nowDate.getYear() == date.getYear()) {
				sdf = new SimpleDateFormat("MM/dd HH:mm");
			} else {
				sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
			}

			return sdf.format(date);
		}

		relative += " " + new SimpleDateFormat("HH:mm").format(date);

		return relative;
	}

	public static boolean isUpdateCheckDue() {
		// Last check time in milliseconds; a stored value that is not in the past resets it to now
		// and forces a check.
		long lastUpdate = Long.valueOf(TSPreferenceManager.getInstance()
				.getLong("check_update_time"));
		long now = System.currentTimeMillis();
		if (now <= lastUpdate) {
			TSPreferenceManager.getInstance().putLong2("check_update_time", now);
			return true;
		}

		// Otherwise due when the stored time falls on a different calendar day or year than now;
		// this branch does not write the preference, so the caller must record the new check time.
		Calendar preCal = Calendar.getInstance();
		preCal.setTimeInMillis(lastUpdate);

		Calendar c = Calendar.getInstance();
		int day = c.get(Calendar.DAY_OF_YEAR);
		int preDay = preCal.get(Calendar.DAY_OF_YEAR);

		return day != preDay || c.get(Calendar.YEAR) != preCal.get(Calendar.YEAR);
	}
	
	public static String formatRecentTime(long seconds) {

		long millis = seconds * 1000;

		Calendar c = Calendar.getInstance();
		long todaystamp = (c.get(Calendar.HOUR_OF_DAY) * 3600 + c
				.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND)) * 1000;

		long now = System.currentTimeMillis();
		String relative;
		Date date = new Date(millis);

		// Within today the text is relative: under a minute gives "刚刚" and under an hour gives
		// minutes.
		if (now - millis < todaystamp) {
			long minus = now - millis;
			// The gap itself becomes a Date and only its minute-of-hour field is printed, e.g. a
			// 25-minute gap gives "25分钟前" in a time zone whose offset is in whole hours.
			Date d = new Date(minus);
			
			if(minus < 60 * 60 * 1000) {
				if(minus < 1 * 60 * 1000)
					return "刚刚";
				else
					return new SimpleDateFormat("m分钟前").format(d);
				
			} else {
				Date nowDate = new Date(now);
				
				int hour1 = date.getHours();
				int hour2 = nowDate.getHours();
				
				int minute1 = date.getMinutes();
				int minute2 = nowDate.getMinutes();
				
				// Rounds the hour difference by minutes: event 08:50 and now 10:10 gives 2 hours
				// with a minute difference of -40, so 1小时前; event 08:10 and now 10:45 gives +35
				// and so 3小时前.
				int plus = 0;
				
				if(minute2 - minute1 < -30) {
					plus--;
				} else if(minute2 - minute1 > 30) {
					plus++;
				}
				
				int diff = hour2 - hour1;
				diff += plus;
				
				relative = diff + "小时前";
				
				return relative;
			}
			
		} else if (now - millis < 24 * 60 * 60 * 1000 + todaystamp) {
			relative = "昨天";
		} else if (now - millis < 24 * 60 * 60 * 1000 * 2 + todaystamp) {
			relative = "前天";
		} else {
			// Older entries show month and day in Chinese units with no year.
			return new SimpleDateFormat("MM月dd日 HH:mm").format(date);
		}

		relative += " " + new SimpleDateFormat("HH:mm").format(date);

		return relative;
	}
	
	public static String formatRecentTimeDash(long seconds) {

		long millis = seconds * 1000;

		Calendar c = Calendar.getInstance();
		long todaystamp = (c.get(Calendar.HOUR_OF_DAY) * 3600 + c
				.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND)) * 1000;

		long now = System.currentTimeMillis();
		String relative;
		Date date = new Date(millis);

		// Same rules as formatRecentTime; only the fallback for older times differs, using dashes.
		if (now - millis < todaystamp) {
			long minus = now - millis;
			Date d = new Date(minus);
			
			if(minus < 60 * 60 * 1000) {
				if(minus < 1 * 60 * 1000)
					return "刚刚";
				else
					return new SimpleDateFormat("m分钟前").format(d);
				
			} else {
				Date nowDate = new Date(now);
				
				int hour1 = date.getHours();
				int hour2 = nowDate.getHours();
				
				int minute1 = date.getMinutes();
				int minute2 = nowDate.getMinutes();
				
				int plus = 0;
				
				if(minute2 - minute1 < -30) {
					plus--;
				} else if(minute2 - minute1 > 30) {
					plus++;
				}
				
				int diff = hour2 - hour1;
				diff += plus;
				
				relative = diff + "小时前";
				
				return relative;
			}
			
		} else if (now - millis < 24 * 60 * 60 * 1000 + todaystamp) {
			relative = "昨天";
		} else if (now - millis < 24 * 60 * 60 * 1000 * 2 + todaystamp) {
			relative = "前天";
		} else {
			return new SimpleDateFormat("MM-dd HH:mm").format(date);
		}

		relative += " " + new SimpleDateFormat("HH:mm").format(date);

		return relative;
	}
	
	public static String formatDateTimeFull(long seconds) {
		long millis = seconds * 1000;

		Calendar c = Calendar.getInstance();
		long todaystamp = (c.get(Calendar.HOUR_OF_DAY) * 3600 + c
				.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND)) * 1000;

		long now = System.currentTimeMillis();
		Date date = new Date(millis);
		SimpleDateFormat sdf;
		
		// Always the full pattern; the today offset computed above plays no part in the output.
		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
		return sdf.format(date);
	}
	
	public static String formatDateChinese(long seconds) {
		long millis = seconds * 1000;

		Calendar c = Calendar.getInstance();
		long todaystamp = (c.get(Calendar.HOUR_OF_DAY) * 3600 + c
				.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND)) * 1000;

		long now = System.currentTimeMillis();
		Date date = new Date(millis);
		SimpleDateFormat sdf;
		
		// M and d are not zero-padded, so single-digit months and days print as one digit.
		sdf = new SimpleDateFormat("yyyy年M月d日");
	
		return sdf.format(date);
	}
	
	public static String formatDateFromString(String date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		// The string must hold epoch seconds; non-numeric text throws NumberFormatException from
		// Long.valueOf.
		long millis = Long.valueOf(date) * 1000;
		String time = formatter.format(new Date(millis)); 
		System.out.println(time);
		return time;
	}
	
	public static String formatDateTimeFromString(String date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long millis = Long.valueOf(date) * 1000;
		String time = formatter.format(new Date(millis)); 
		System.out.println(time);
		return time;
	}
	
	public static String formatDateTimeFromBoxed(Long date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// Unboxing a null Long here throws NullPointerException.
		long millis = date * 1000;
		String time = formatter.format(new Date(millis)); 
		System.out.println(time);
		return time;
	}
	
	public static String formatMonthDayTime(long date) {
		SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");
		long millis = date * 1000;
		String time = formatter.format(new Date(millis)); 
		System.out.println(time);
		return time;
	}

	public static String formatDateMinutes(long date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long millis = date * 1000;
		String time = formatter.format(new Date(millis)); 
		System.out.println(time);
		return time;
	}
	
	public static boolean isValidEmail(String email) {
		// Local part allows letters, digits, underscore, hyphen and dot; the domain is dotted
		// labels or a bracketed numeric prefix; the suffix is 2 to 4 letters or 1 to 3 digits.
		String check = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";

		Pattern regex = Pattern.compile(check);
		Matcher matcher = regex.matcher(email);

		return matcher.matches();
	}

	public static boolean isValidPhoneNumber(String phone) {
		// Accepts 11 digits starting 13x, 17x, 18x, or 15x where x is any digit except 4, e.g.
		// 13812345678 matches and 15412345678 does not.
		String check = "^((13[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$";
		Pattern regex = Pattern.compile(check);
		Matcher matcher = regex.matcher(phone);

		return matcher.matches();
	}

	public static long getCharLength(CharSequence s) {
		double value = 0;
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);

			// Characters 1 to 126 count as half, all others as one, e.g. "ab中" is 0.5 + 0.5 + 1 =
			// 2; "abc" is 1.5 and Math.round makes it 2.
			if (ch > 0 && ch < 127) {
				value += 0.5;
			} else {
				value += 1.0;
			}
		}

		value = Math.round(value);
		return (long) value;
	}

	public static boolean isAppInForeground(Context context) {
		boolean isForeground = false;

		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> taskList = activityManager.getRunningTasks(100);
		if (taskList != null && !taskList.isEmpty()) {
			// Only the first task in the list is checked, by its top and base activity packages
			// against one fixed package name.
			RunningTaskInfo runningTask = taskList.get(0);

			if (runningTask.topActivity.getPackageName().equals(
					"com.jalvatro.top")) {
				return true;
			}

			if (runningTask.baseActivity.getPackageName().equals(
					"com.jalvatro.top")) {
				return true;
			}
		}
		return isForeground;
	}

	@SuppressLint("NewApi")
	public static boolean copyToClipboard(Context context, String text) {
		try {
			// Uses the older text clipboard API below Honeycomb and ClipData from then on; any
			// exception turns into false.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				android.text.ClipboardManager cm = (android.text.ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);
				cm.setText(text);
			} else {
				android.content.ClipboardManager cm = (android.content.ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);

				ClipData data = ClipData.newPlainText("CopyToClipBoard", text);
				cm.setPrimaryClip(data);
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static String getImageFileName() {
		String fileName = null;
		// Despite the variable name this holds milliseconds, which is why it is multiplied by 1
		// below.
		long seconds = getCurrentTimeMillis();
		Calendar dob = Calendar.getInstance();
		if (seconds > 0) {
			dob.setTimeInMillis(seconds * 1);
			Date d = dob.getTime();
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
			// Timestamp to the second, so two calls within the same second give the same name.
			fileName = df.format(d) + ".jpg";
		}

		return fileName;
	}
	
	public static long getCurrentTimeMillis() { 

	    Calendar c = Calendar.getInstance(); 

	    return c.getTimeInMillis();
	}

	public static String getVersionName(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			if (packageInfo != null) {
				// Empty string when the package info can't be read; getVersionCode returns 0 in
				// the same case.
				return packageInfo.versionName;
			}
		} catch (Exception e) {
		}
		return "";
	}

	public static int getVersionCode(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			if (packageInfo != null) {
				return packageInfo.versionCode;
			}
		} catch (Exception e) {
		}
		return 0;
	}

	public static String getRealPathFromUri(Activity activity, Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		
		try {
			// managedQuery leaves the cursor to the Activity's lifecycle, which is why it is not
			// closed here; a missing row or any other exception returns null.
			Cursor cursor = activity.managedQuery(contentUri, proj, null,
					null, null);
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
			
		} catch (Exception e) {
			return null;
		}
	}

	public static String getDataColumn(Context context, Uri uri,
			String selection, String[] selectionArgs) {

		Cursor cursor = null;
		final String column = "_data";
		final String[] projection = { column };

		try {
			// The cursor is closed in finally on every path; no cursor or no rows gives null.
			cursor = context.getContentResolver().query(uri, projection,
					selection, selectionArgs, null);
			if (cursor == null)
				return null;
			if (cursor.moveToFirst()) {
				final int column_index = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(column_index);
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	public static void toggleKeyboard(Context context) {
		InputMethodManager m = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Toggles only while an input method is active.
		if (m.isActive()) {
			m.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public static void hideKeyboard(Context context, EditText editText) {
		((InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(editText.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * After the server has taken a new password: the soft keyboard the form left open is closed
	 * before the screen goes.
	 */
	public static void onPasswordChanged(Activity activity) {
		View focused = activity.getCurrentFocus();
		// Without a focused view there is no window token to hide from, so nothing happens.
		if (focused != null) {
			((InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(focused.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Key that keeps per-user settings apart: the logged-in user's id, or "guest" when nobody is
	 * logged in.
	 */
	public static String getUserKey(Context context) {
		if (com.belvitix.customer.manager.UserManager.isLoggedIn2(context)) {
			com.belvitix.customer.api.model.AMUserInfo user = com.belvitix.customer.manager.UserManager.loadCurrentUser(context);
			// A logged-in user whose id is null or empty also falls back to "guest".
			if (user != null && !TextUtils.isEmpty(user.id)) {
				return user.id;
			}
		}
		return "guest";
	}

	public static boolean isExternalStorageDocument(Uri uri) {
		// Compares authorities with equals on the constant, so a URI with no authority simply
		// gives false.
		return "com.android.externalstorage.documents".equals(uri
				.getAuthority());
	}

	/**
	 * @param uri
	 *            The Uri to check.
	 * @return Whether the Uri authority is DownloadsProvider.
	 */
	public static boolean isDownloadsDocument(Uri uri) {
		return "com.android.providers.downloads.documents".equals(uri
				.getAuthority());
	}

	/**
	 * @param uri
	 *            The Uri to check.
	 * @return Whether the Uri authority is MediaProvider.
	 */
	public static boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri
				.getAuthority());
	}

	/**
	 * @param uri
	 *            The Uri to check.
	 * @return Whether the Uri authority is Google Photos.
	 */
	public static boolean isGooglePhotosUri(Uri uri) {
		return "com.google.android.apps.photos.content".equals(uri
				.getAuthority());
	}
	
	public static void callCustomerService(Context context) {
		try {
			String tel = TSPreferenceManager.getInstance().getStringOr("preference_cs", "4000-000-000");
			// Every non-digit is stripped before dialing, e.g. "4000-000-000" becomes
			// tel:4000000000; ACTION_DIAL only opens the dialer and does not place the call.
			Uri uri = Uri.parse("tel:" + Pattern.compile("[^0-9]").matcher(tel).replaceAll("").trim());
			Intent intent = new Intent(Intent.ACTION_DIAL, uri);
			context.startActivity(intent);
		} catch(Exception e) {
			
		}
	}

	public static boolean isDoubleClick() {
		long clickTime = System.currentTimeMillis();
		long timeInterval = clickTime - lastClickTime;
		// A click within the interval is rejected without updating lastClickTime, so a burst is
		// measured from the first accepted click: accepted at 0, rejected at 150, accepted at 250
		// with the 200 ms default. A zero gap counts as a new click.
		if (0 < timeInterval && timeInterval < clickInterval) {
			return true;
		} else {
			lastClickTime = clickTime;
			return false;
		}
	}

	/**
	 * Same rule as isDoubleClick with a caller-given window, and it shares lastClickTime with it.
	 */
	public static boolean isDoubleClickWithin(int timeInterval) {
		long clickTime = System.currentTimeMillis();
		long ti = clickTime - lastClickTime;
		if (0 < ti && ti < timeInterval) {
			return true;
		} else {
			lastClickTime = clickTime;
			return false;
		}
	}

	/**
	 * 获取系统API版本号
	 */
	public static int getSdkVersion() {
		int version = 0;

		try {
			// Parses the string SDK field and falls back to 0 if it is not a number.
			version = Integer.valueOf(android.os.Build.VERSION.SDK);
		} catch (NumberFormatException e) {
		}

		return version;
	}

	/**
	 * 获取下载id
	 * 
	 * @param context
	 * @param url
	 * @return
	 */
	public static long downloadApk(Context context, String url) {

		// Same folder that getApkFilePath builds by hand under the external storage root, so
		// downloadApk and installApk point at the same file.
		File fileDirectory = Environment
				.getExternalStoragePublicDirectory("jalvatro");

		if (!(fileDirectory.exists() && fileDirectory.isDirectory())) {
			fileDirectory.mkdirs();
		}

		long downloadId = 0;
		DownloadManager manager = TSAppUtil.getDownloadManager(context);
		// Id saved by the previous call, used to avoid starting a second download while one is
		// running.
		long currentId = TSPreferenceManager.getInstance().getLong("downloadId");
		DownloadManager.Query query = new DownloadManager.Query()
				.setFilterById(currentId);

		Cursor cursor = null;
		try {
			cursor = manager.query(query);
			if (null != cursor && cursor.moveToFirst()) {
				int status = cursor.getInt(cursor
						.getColumnIndex(DownloadManager.COLUMN_STATUS));
				// A running or pending download is reported with a toast and its id is returned,
				// so nothing new is queued.
				if (status == DownloadManager.STATUS_RUNNING
						|| status == DownloadManager.STATUS_PENDING) {
					showToast(context, "升级正在进行");
					return currentId;
				} else if (status == DownloadManager.STATUS_FAILED
						|| status == DownloadManager.STATUS_PAUSED) {
					// Failed or paused downloads are dropped so a fresh one can take their place;
					// query errors are swallowed and the code goes on to queue a new one.
					manager.remove(currentId);
				}
			}
		} catch (Exception e) {
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}

		// Empties the folder so the new download can be written to the fixed file name.
		deleteFileRecursively(fileDirectory);

		DownloadManager.Request request = new DownloadManager.Request(
				Uri.parse(url));
		request.setDestinationInExternalPublicDir("jalvatro",
				"jalvatro.apk");
		request.setTitle("淘世界");
		request.setDescription("");
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		// Not listed in the Downloads app, but a notification still appears when the download
		// completes.
		request.setVisibleInDownloadsUi(false);
		request.setMimeType("application/vnd.android.package-archive");

		downloadId = manager.enqueue(request);
		// Stored so the next call can find this download's status.
		TSPreferenceManager.getInstance().putLong2("downloadId", downloadId);

		return downloadId;
	}

	/**
	 * Deletes the folder's contents but never the folder itself; for a plain file listFiles
	 * returns null, so the recursive call on it returns at once.
	 */
	private static void deleteFileRecursively(File dir) {
		File[] files = dir.listFiles();
		if (null != files) {
			for (File f : files) {
				if (f.isDirectory()) {
					deleteFileRecursively(f);
					try {
						f.delete();
					} catch (Exception e) {
					}
				} else {
					if (f.exists()) {
						deleteFileRecursively(f);
						try {
							f.delete();
						} catch (Exception e) {
						}
					}
				}
			}
		}
	}

	public static boolean installApk(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		String path = getApkFilePath();
		File file = new File(path.toString());
		// Installs only when a non-empty regular file already sits at the update path; otherwise
		// returns false and launches nothing.
		if (null != file && file.length() > 0 && file.exists() && file.isFile()) {
			intent.setDataAndType(Uri.parse("file://" + path),
					"application/vnd.android.package-archive");
			// NEW_TASK lets a non-Activity context start the installer.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);

			return true;
		}

		return false;
	}

	public static String getApkFilePath() {
		StringBuilder path = new StringBuilder(Environment
				.getExternalStorageDirectory().getAbsolutePath());
		path.append(File.separator);
		path.append("jalvatro");
		path.append(File.separator);
		path.append("jalvatro.apk");
		return path.toString();
	}

	public static TSProgressDialog createProgressDialog(Context context) {
		TSProgressDialog d = new TSProgressDialog(context);
		// The cancel listener does nothing, so cancelling only closes the dialog.
		d.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {

			}
		});
		return d;
	}

	public static int getColorResourceId(String resourceName) {
		int id = R.color.transparent;
		try {
			// Looks up a color id by field name through reflection; an unknown name leaves the
			// transparent color id.
			Field f = R.color.class.getField(resourceName);

			id = f.getInt(new R.drawable());
		} catch (Exception e) {

		}

		return id;
	}

	public static void showConfirmDialog(Context context, String title,
			DialogInterface.OnClickListener confirmHandler,
			DialogInterface.OnClickListener cancelHandler) {
		// Closes any dialog still showing from an earlier call before the shared field is
		// replaced, so these methods show at most one at a time.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = new CustomDialog$Builder(context).setTitle(title)
				.setPositiveButton("确定", confirmHandler)
				.setNegativeButton("取消", cancelHandler)
				.create();
		// Touching outside closes the dialog without calling either handler.
		dialog.setCanceledOnTouchOutside(true);
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	public static void showConfirmDialogWithMessage(Context context, String title,
			String message,DialogInterface.OnClickListener confirmHandler,
			DialogInterface.OnClickListener cancelHandler) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// Same flow as showConfirmDialog with a message body added.
		dialog = new CustomDialog$Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("确定", confirmHandler)
				.setNegativeButton("取消", cancelHandler)
				.create();
		dialog.setCanceledOnTouchOutside(true);
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}



	public static void showCustomDialog(Context context, String title,
										String message, String positiveButtonText,
										String negativeButtonText, DialogInterface.OnClickListener confirmHandler,
										DialogInterface.OnClickListener cancelHandler) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// Same flow again, but the caller supplies the button labels.
		dialog = new CustomDialog$Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(positiveButtonText, confirmHandler)
				.setNegativeButton(negativeButtonText, cancelHandler)
				.create();
		dialog.setCanceledOnTouchOutside(true);
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	public static String md5(String str) {
		String result = "";

		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// getBytes uses the platform's default charset, so non-ASCII input hashes according to
			// that charset.
			digest.update(str.getBytes());

			StringBuffer buf = new StringBuffer();

			byte pwd[] = digest.digest();
			int temp = 0;
			for (int i = 0; i < pwd.length; i++) {
				// Moves the signed byte into 0..255 and pads to two hex digits, e.g. -1 gives "ff"
				// and 10 gives "0a", so the result is always 32 lowercase hex characters.
				temp = pwd[i];
				if (temp < 0) {
					temp += 256;
				}
				if (temp < 16) {
					buf.append("0");
				}
				buf.append(Integer.toHexString(temp));
			}

			result = buf.toString();
		} catch (NoSuchAlgorithmException e) {
			result = "";

			e.printStackTrace();
		}

		return result;
	}

	public static String maskIdCard(Context context, String idCardNumber) {
		if (TextUtils.isEmpty(idCardNumber)) {
			return "";
		}
		String info = "";
		// 18-character numbers keep the first four and last four characters around 13 stars;
		// 15-character numbers keep four and four around 10 stars.
		if (idCardNumber.length() == 18) {
			info = idCardNumber.substring(0, 4) + "*************"
					+ idCardNumber.substring(14);
		} else if (idCardNumber.length() == 15) {
			info = idCardNumber.substring(0, 4) + "**********"
					+ idCardNumber.substring(11);
		} else {
			// Any other length shows an error toast and returns an empty string.
			showToast(context, "身份证号码格式错误");
			return "";
		}
		return info;
	}

	/**
	 * 将文件转成base64 字符串
	 *
	 * @param path 文件路径
	 * @return
	 * @throws IOException
	 */

	public static String encodeFileToBase64(String path) throws IOException {
		File file = new File(path);
		String base64 = "";
		try {
			FileInputStream inputFile = new FileInputStream(file);
			try {
				// The buffer is the file length plus 100 bytes, and only the bytes a single read
				// returned are encoded.
				byte[] buffer = new byte[(int)file.length()+100];
				int bytesRead = inputFile.read(buffer);
				base64 = Base64.encodeToString(buffer,0,bytesRead,Base64.DEFAULT);
			} finally {
				inputFile.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// A missing file returns null; other IOExceptions propagate to the caller.
			return null;
		}
		return base64;
	}

	/**
	 * bitmap转为base64
	 * @param bitmap
	 * @return
	 */
	public static String bitmapToBase64(Bitmap bitmap) {

		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value 100 does not change the output; an exception
			// returns null.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

			byte[] bitmapBytes = baos.toByteArray();
			result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
		} catch (Exception e) {
			return result;
		}
		return result;
	}

	/**
	 * 判断某app 是否安装在本设备
	 * @param context
	 * @param packageName
	 * @return
     */
	public static boolean isPackageInstalled(Context context,String packageName) {
        PackageInfo packageInfo=null;
        try {
            // NameNotFoundException leaves packageInfo null, which yields false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

	public static int getColor2(int colorResId) {
		return TSAppUtil.app.getResources().getColor(colorResId);
	}

	/**
	 * 2 * 1024 * 1024 = 2,097,152 bytes.
	 */
	public static final int MAX_SIZE_BYTES = 2 * 1024 * 1024;

	public static Bitmap toCircleBitmap(Bitmap source)
	{
		// Centre-crops to a square, e.g. 300x200 gives length 200 with xoff 50 and yoff 0.
		int length = Math.min(source.getWidth(), source.getHeight());
		int xoff = (source.getWidth() - length) / 2;
		int yoff = (source.getHeight() - length) / 2;
		Bitmap squared = Bitmap.createBitmap(source, xoff, yoff, length, length);
		// The source is recycled when cropping made a new bitmap, so callers must not use the
		// source bitmap after this call.
		if (squared != source) source.recycle();

		Bitmap.Config config = source.getConfig();
		Bitmap target = Bitmap.createBitmap(length, length, config != null ? config : Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(target);
		Paint paint = new Paint();
		// The shader samples the square crop and the circle of radius length/2 is painted with
		// anti-aliasing, leaving the corners outside the circle unpainted.
		paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		paint.setAntiAlias(true);
		canvas.drawCircle(length / 2.0f, length / 2.0f, length / 2.0f, paint);

		squared.recycle();
		return target;
	}

	public static String formatPrice(String price) {
		if(TextUtils.isEmpty(price)) {
			return "";
		} else {

			double originValue = 0;

			try {
				originValue = Double.parseDouble(price);
			} catch (Exception e) {
				// Text that doesn't parse as a number is returned unchanged.
				return price;
			}

			// Always exactly two decimals and at least one integer digit, e.g. "3" gives "3.00"
			// and ".5" gives "0.50".
			DecimalFormat decimalFormat = new DecimalFormat("##0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
			return decimalFormat.format(originValue);//format 返回的是字符串
		}
	}

	public static void setTextWithPrefixIcon(TextView textView, CharSequence text, boolean needIcon) {
		if(!needIcon) {
			textView.setText(text);
		} else {
			Drawable logo = null;

			// Uses the bitmap that ImageRequestUtils already loaded when there is one, otherwise
			// the bundled tag drawable.
			if(ImageRequestUtils.loadedBitmap != null) {
				logo = new BitmapDrawable(TSAppUtil.app.getResources(), ImageRequestUtils.loadedBitmap);
			}

			if(logo == null)
				logo = TSAppUtil.app.getResources().getDrawable(R.drawable.tags_jsd);

			if(logo != null) {
				// The icon is drawn at 52x16 dp whatever the source size.
				logo.setBounds(0, 0, Utils.dipToPx(TSAppUtil.app, 52), Utils.dipToPx(TSAppUtil.app, 16));
				ImageSpan span = new ImageSpan(logo);
				// The span replaces only "#jsd#" (indices 0 to 5), leaving the trailing space as a
				// gap before the text.
				SpannableStringBuilder ssb = new SpannableStringBuilder("#jsd# ");
				ssb.append(text);
				ssb.setSpan(span, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textView.setText(ssb);
			} else {
				textView.setText(text);
			}
		}
	}

	/**
	 * 自动打开关闭软键盘
	 *
	 * @param context 调用Activity实例
	 * @param view    当前焦点View
	 * @param isOpen  是否打开键盘
     */
	public static void setKeyboardVisible(Context context, View view , boolean isOpen ){
		// Does nothing when either argument is null.
		if (  context != null && view != null )	{
			InputMethodManager imm = (InputMethodManager) context.getSystemService( Context.INPUT_METHOD_SERVICE);
			// Shows with SHOW_FORCED and hides with flags 0.
			if ( isOpen ) {
				//自动打开键盘
				imm.showSoftInput( view , InputMethodManager.SHOW_FORCED );
			} else {
				//自动关闭键盘
				imm.hideSoftInputFromWindow( view.getWindowToken() , 0 );
			}
		}
	}

}
