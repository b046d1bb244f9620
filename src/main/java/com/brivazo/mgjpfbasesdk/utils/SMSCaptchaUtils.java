/*
 * Watches incoming text messages while one activity owns the monitor and posts a
 * CaptchaReceivedEvent on the MGEvent bus for the first six-digit run found in a message body.
 * startMonitorSMSEvent picks one of two paths by manufacturer and OS level: a broadcast receiver
 * that parses the raw PDUs, or a content observer that re-queries recent inbox rows of the SMS
 * provider on each change. The static filter, receiver, observer and owner fields are shared by
 * all callers. Only the first activity to start takes ownership, and only a stop from that same
 * activity tears monitoring down.
 */
package com.brivazo.mgjpfbasesdk.utils;

import com.brivazo.mgjpfcommon.utils.LogUtils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.ixronex.mgevent.MGEvent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SMSCaptcha Utilities.
 */
public class SMSCaptchaUtils {
    
    /**
     * Root of the SMS content provider; the observer is registered on it, and inbox queries run
     * against it.
     */
    static final Uri SMS_DB = Uri.parse("content://sms/");
    private static final String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";
    private static final String COLUMN_ADDRESS = "address";
    private static final String COLUMN_BODY = "body";
    private static final String COLUMN_DATE = "date";
    /**
     * Used with find(), so a run of six digits anywhere in a body counts, e.g. "code 123456 valid"
     * yields 123456, and a seven-digit run yields its first six digits.
     */
    private static final String CAPTCHA_MATCHER = "\\d{6}";

    /**
     * Filter, receiver and observer are built lazily once and then reused by every later
     * registration.
     */
    private static IntentFilter sFilter;
    private static SMSReceiver sSmsReceiver;
    private static ContentObserver sContentObserver;
    /**
     * Activity that currently owns monitoring; null means nothing is registered. Start and stop
     * compare against it by identity.
     */
    private static Activity sOwnerAct;

    private static void registerSMSReceiver(Activity act) {
        if (sFilter == null) {
            sFilter = new IntentFilter(SMS_RECEIVED);
            sFilter.setPriority(999);
        }

        if (sSmsReceiver == null) {
            sSmsReceiver = new SMSReceiver();
        }

        // The receiver is registered on this activity, so it has to be unregistered through the
        // same activity, which stopMonitorSMSEvent ensures by requiring the caller to be the
        // owner.
        act.registerReceiver(sSmsReceiver, sFilter);
    }

    private static void unregisterSMSReceiver(Activity act) {
        act.unregisterReceiver(sSmsReceiver);
    }

    /**
     * Does nothing while an owner is set, so a second activity gets no registration of its own
     * until the owner stops. The device checks here have to pick the same branch as in
     * stopMonitorSMSEvent, because both re-evaluate them to decide which mechanism to undo.
     */
    public static void startMonitorSMSEvent(Activity act) {
        LogUtils.d("SMSCaptchaUtils.startMonitorSMSEvent() called, isXiaomiSeries = "
                + isXiaomiSeries());
        LogUtils.d("sOwnerAct = " + sOwnerAct + ", act = " + act);

        if (sOwnerAct == null) {
            if (!isXiaomiSeries() && !isReceiveSMSBrokenZTEDevice()) {
                registerSMSReceiver(act);
            } else {
                registerSMSContentObserver(act);
            }
            sOwnerAct = act;
        }
    }

    public static void stopMonitorSMSEvent(Activity act) {
        LogUtils.d("SMSCaptchaUtils.stopMonitorForSMSEvent() called, isXiaomiSeries = "
                + isXiaomiSeries());
        LogUtils.d("sOwnerAct = " + sOwnerAct + ", act = " + act);

        // A stop from any activity other than the owner is ignored, and so is a second stop after
        // ownership has been cleared.
        if (sOwnerAct == act) {
            if (!isXiaomiSeries() && !isReceiveSMSBrokenZTEDevice()) {
                unregisterSMSReceiver(act);
            } else {
                unregisterSMSContentObserver(act);
            }
            sOwnerAct = null;
        }
    }

    /**
     * Xiaomi devices are monitored through the SMS content provider instead of the broadcast.
     */
    private static boolean isXiaomiSeries() {
        return isSpecificManufacturer("xiaomi");
    }
    
    private static boolean isZTESeries() {
        return isSpecificManufacturer("zte");
    }
    
    /**
     * ZTE devices below KitKat are monitored through the SMS content provider as well.
     */
    private static boolean isReceiveSMSBrokenZTEDevice() {
        // The content-provider path applies only when the manufacturer matches and the SDK level
        // is below KitKat; newer OS levels from that maker use the broadcast.
        return isZTESeries() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT);
    }
    
    /**
     * Compares with Build.MANUFACTURER ignoring case but otherwise exactly, so a manufacturer
     * string with extra words does not match; the assert rejects an empty argument.
     */
    @SuppressWarnings("SameParameterValue")
    private static boolean isSpecificManufacturer(String manufacturer) {
        LogUtils.d("model = " + Build.MODEL + ", manufacturer = " + Build.MANUFACTURER);
        CheckUtils.checkAssert(!TextUtils.isEmpty(manufacturer), "manufacturer = " + manufacturer);

        return manufacturer.equalsIgnoreCase(Build.MANUFACTURER);
    }

    private static void registerSMSContentObserver(Activity act) {
        ContentResolver contentResolver = act.getContentResolver();

        // Built once, with a Handler on the activity's main looper so onChange runs on the main
        // thread; it keeps the first activity's ContentResolver for all later queries.
        if (sContentObserver == null) {
            sContentObserver = new SMSContentObserver(
                    new Handler(act.getMainLooper()),
                    contentResolver);
        }

        // notifyForDescendants is true, so changes to child URIs under the SMS root also trigger
        // onChange.
        contentResolver.registerContentObserver(SMS_DB, true, sContentObserver);
    }

    private static void unregisterSMSContentObserver(Activity act) {
        // Skips unregistering when no observer has been built yet.
        if (sContentObserver != null)
            act.getContentResolver().unregisterContentObserver(sContentObserver);
    }

    /**
     * Event posted on the MGEvent bus; receivedTime is in milliseconds, taken from the provider's
     * date column or the PDU timestamp.
     */
    public static class CaptchaReceivedEvent {
        public final String captcha;
        public final String sender;
        public final String body;
        public final long receivedTime;

        public CaptchaReceivedEvent(String captcha, String sender, String body, long receivedTime) {
            this.captcha = captcha;
            this.sender = sender;
            this.body = body;
            this.receivedTime = receivedTime;
        }
    }

    private static class SMSContentObserver extends ContentObserver {
        private ContentResolver mContentResolver;

        public SMSContentObserver(Handler handler, ContentResolver contentResolver) {
            super(handler);
            mContentResolver = contentResolver;
        }

        @Override
        public void onChange(boolean selfChange) {
            LogUtils.d("SMSContentObserver.onChange() called!");

            String[] projection = new String[] {COLUMN_ADDRESS, COLUMN_BODY, COLUMN_DATE};
            // inbox messages of the last three minutes
            String selection = "type = 1 and " + COLUMN_DATE + " > " + (System.currentTimeMillis() - 60 * 3 * 1000);
            // Rows come newest first, so the break below posts only the most recent matching
            // message. Every change re-runs the query, so a message can be posted again on later
            // changes within the three-minute window.
            Cursor cursor = mContentResolver.query(SMS_DB, projection, selection, null, "date desc");
            LogUtils.d("cursor = " + cursor);

            if (cursor != null) {
                LogUtils.d("cursor.count = " + cursor.getCount());

                try {
                    String smsBody;
                    // Pattern compiled on each change and shared by every row of this query.
                    Pattern captchaPattern = Pattern.compile(CAPTCHA_MATCHER);
                    while (cursor.moveToNext()) {
                        smsBody = cursor.getString(cursor.getColumnIndex(COLUMN_BODY));
                        LogUtils.d("received SMS");

                        if (!TextUtils.isEmpty(smsBody)) {
                            Matcher matcher = captchaPattern.matcher(smsBody);
                            if (matcher.find()) {
                                String captcha = matcher.group();
                                LogUtils.d("received captcha");

                                // The address is read only for the matching row and is passed on
                                // as the provider returns it, with no default substituted.
                                String sender = cursor.getString(cursor.getColumnIndex(COLUMN_ADDRESS));
                                long receivedTime = cursor.getLong(cursor.getColumnIndex(COLUMN_DATE));
                                MGEvent.getBus().post(new CaptchaReceivedEvent(captcha, sender, smsBody, receivedTime));
                                break;
                            }
                        }
                    }
                } finally {
                    // The cursor is closed even if reading a row throws; an exception from close
                    // is logged and not rethrown.
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        LogUtils.logStackTrace(e);
                    }
                }
            }
        }
    }

    /**
     * Each PDU in the "pdus" extra becomes one SmsMessage; the first body containing a six-digit
     * run produces one event, and the remaining parts are skipped.
     */
    private static class SMSReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.d("SMSReceiver.onReceive() called, action = " + intent.getAction());

            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Extras from any action other than SMS_RECEIVED are ignored.
                if (SMS_RECEIVED.equals(intent.getAction())) {
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    if (pdus != null) {
                        String smsBody;
                        SmsMessage[] messages = new SmsMessage[pdus.length];
                        int M = messages.length;
                        for (int i = 0; i < M; i++) {
                            messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        }

                        Pattern captchaPattern = Pattern.compile(CAPTCHA_MATCHER);
                        Matcher matcher;
                        for (SmsMessage message : messages) {
                            smsBody = message.getDisplayMessageBody();
                            LogUtils.d("received SMS");

                            if (!TextUtils.isEmpty(smsBody)) {
                                matcher = captchaPattern.matcher(smsBody);
                                if (matcher.find()) {
                                    String captcha = matcher.group();
                                    LogUtils.d("received captcha");

                                    final String DEFAULT_SENDER = "Unknown";
                                    String sender = message.getOriginatingAddress();
                                    // A missing originating address becomes "Unknown", so the
                                    // event's sender is never null on this path.
                                    if (sender == null) sender = DEFAULT_SENDER;

                                    long receivedTime = message.getTimestampMillis();
                                    MGEvent.getBus().post(new CaptchaReceivedEvent(captcha, sender, smsBody, receivedTime));
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
