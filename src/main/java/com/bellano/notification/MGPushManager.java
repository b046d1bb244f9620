/*
 * Turns push payloads and client ids delivered by the push receivers into notifications and
 * listener callbacks. handlePushContent leads to postNotification, which parses and filters the
 * JSON, rebuilds the tap link and starts PicDownloadTask or NoPicTask on a new thread. Those call
 * loadBigContentImage, which downloads the big picture and posts one of four Runnable tasks to a
 * main-looper handler that calls showNotification. The static bigPicStatus is written along this
 * path and read at display time. Client ids and the push switch are kept in the app_preference
 * SharedPreferences; the last shown push id is kept in MGPreferenceManager.
 */
package com.bellano.notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.ixronex.utils.MGPreferenceManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.igexin.sdk.PushManager;
import com.bellano.model.MGBaseData;
import com.bellano.notification.data.MGNotifyData;
import com.bellano.notification.data.MGNotifyData.Data;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.squareup.picasso.Picasso;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MGPushManager {

    // 各push 透传数据中的key
    public static final String KEY_URL = "url";
    public static final String KEY_ID = "id";
    public static final String BIG_PIC = "pic";


    // 多个推送的client id的key 可以在这里存进sharedpreference中
    public static final String KEY_CLIENT_ID = "key_client_id";
    /**
     * saveClientId reads these two keys and handleClientId compares incoming ids against them.
     */
    public static final String KEY_XIAOMI_REG_ID = "key_xiaomi_regid";

    // 是否需要 透传
    public static final String KEY_NEED_PUSH = "key_need_push";
    // 透传内容的json
    public static final String KEY_PUSH_DATA = "key_push_data";
    // 透传数据来源
    public static final String KEY_PUSH_FROM_TYPE = "key_push_from_type";

    // 关于各个push来源的定义
    public static final int PUSH_FROM_GT = 1;// 个推
    public static final int PUSH_FROM_MI = 2;// 小米推送

    public static final String PUSH_RECEIVE = "90001";
    public static final String PUSH_BBORAD_NUM = "90003";
    /**
     * Key in MGPreferenceManager holding the highest non-zero push id already accepted.
     */
    private static final String KEY_PUSH_ID = "push_id_long";
    private static final String APP_PREFERENCE_NAME = "app_preference";
    private static MGPushManager sInstance = null;
    /**
     * Shared by every push and thread: handlePushContent sets 1, a successful big-picture download
     * sets 2, and a null or failed one sets 3. showNotification reads the value when posting to
     * decide whether to log event 90009 or 90010.
     */
    private static int bigPicStatus = 0;
    private Context mContext = null;

    // 个推注册的receiver动作 来设置的
    private String mPushRecvAction = "";

    // 透传时是否需要保存一下 clientid 有的话就调用一下。
    private SaveClientIdListener mSaveClientIdListener = null;

    // 上次发advertice的时间
    public static final String KEY_LAST_SEND_GT = "key_last_send_cid_time";
    public static final String KEY_LAST_SEND_MI = "key_last_send_reg_id_time";

    /**
     * 21,600,000 ms, the interval after which handleClientId resends an unchanged id.
     */
    public static final int SIX_HOUR = 6 * 60 * 60 * 1000;

    private MGPushManager(Context context) {
        // 热补丁防预校验
        try {
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {
        }
        mContext = context;
    }

    /**
     * Double-checked locking builds the instance once, and the context from the first call is
     * kept. Later context arguments are ignored.
     */
    public static MGPushManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (MGPushManager.class) {
                if (sInstance == null) {
                    sInstance = new MGPushManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 初始化push的地方
     *
     * @param pushRecvAction
     */
    public void registerPushService(String pushRecvAction, String registerId, String appKey) {
        Context appContext = mContext.getApplicationContext();
        // SDK initialization happens only in the main process (see shouldInit); in any other
        // process this call only updates the receiver action.
        if (shouldInit(appContext)) {
            PushManager.getInstance().initialize(appContext);
            MiPushClient.registerPush(appContext, registerId, appKey);
        }

        // An empty action keeps the previous value, which starts as an empty string.
        if (!TextUtils.isEmpty(pushRecvAction)) {
            mPushRecvAction = pushRecvAction;
        }
    }

    /**
     * Returns true when the current pid belongs to a process named exactly like the package, which
     * is the default main process name. A null process list also counts as main, so the SDKs still
     * get initialized.
     */
    private static boolean shouldInit(Context appContext) {
        ActivityManager am = ((ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = appContext.getPackageName();
        int myPid = android.os.Process.myPid();
        if (processInfos == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no listener set, saveClientId and handleClientId drop the ids silently.
     */
    public void setOnSaveClientIdListener(SaveClientIdListener listener) {
        mSaveClientIdListener = listener;
    }

    /**
     * 传client id
     */
    public void saveClientId() {
        // Forwards each stored non-empty id without the six-hour throttle and without touching the
        // send times that handleClientId keeps.
        SharedPreferences sp = mContext.getSharedPreferences(APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        String clientId = sp.getString(KEY_CLIENT_ID, "");
        if (!TextUtils.isEmpty(clientId)) {
            if (mSaveClientIdListener != null) {
                mSaveClientIdListener.onSaveClientId(clientId);
            }
        }
        String xiaoMiRegId = sp.getString(KEY_XIAOMI_REG_ID,"");
        if (!TextUtils.isEmpty(xiaoMiRegId)) {
            if (mSaveClientIdListener != null) {
                mSaveClientIdListener.onSaveXiaoMiRegId(xiaoMiRegId);
            }
        }
    }

    public void saveGetuiClientIdToSharedPreferences(String clientId) {
        SharedPreferences sp = mContext.getSharedPreferences(
                APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // commit() writes synchronously, so handleClientId sees the new value on its next call.
        sp.edit().putString(KEY_CLIENT_ID, clientId).commit();
    }

    public void saveXiaomiRegIdToSharedPreferences(String regId) {
        SharedPreferences sp = mContext.getSharedPreferences(
                APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        sp.edit().putString(KEY_XIAOMI_REG_ID, regId).commit();
    }

    public boolean isNeedPush() {
        SharedPreferences sp = mContext.getSharedPreferences(APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(KEY_NEED_PUSH, true);
    }

    public void setNeedPush(boolean needPush) {
        SharedPreferences sp = mContext
                .getSharedPreferences(APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        sp.edit().putBoolean(KEY_NEED_PUSH, needPush).commit();
    }


    /**
     * cid 有变化或距上次提交超过6小时才提交
     *
     * @param cid
     */
    void handleClientId(int from, String cid) {
        // Forwards cid when it differs from the stored id or when at least SIX_HOUR has passed
        // since the last send for that source, then records the send time. It never stores cid
        // itself. Example: sent at T with the same stored id, a call at T+2h does nothing and a
        // call at T+6h forwards again. With no send time stored, the default 0 makes the gap huge.
        // Any other value of from is ignored.
        if (from == PUSH_FROM_GT) {
            SharedPreferences sp = mContext.getSharedPreferences(APP_PREFERENCE_NAME,
                    Context.MODE_PRIVATE);
            String old = sp.getString(KEY_CLIENT_ID, "");
            if (old == null) {
                old = "";
            }
            boolean is6HourNoSend = (System.currentTimeMillis() - sp.getLong(KEY_LAST_SEND_GT, 0)) >= SIX_HOUR;
            if (!old.equals(cid) || is6HourNoSend) {
                if (!TextUtils.isEmpty(cid)) {
                    // The send time is written before the listener runs, and only for a non-empty
                    // cid.
                    sp.edit().putLong(KEY_LAST_SEND_GT, System.currentTimeMillis()).commit();
                    if (mSaveClientIdListener != null) {
                        mSaveClientIdListener.onSaveClientId(cid);
                    }
                }
            }
        } else if (from == PUSH_FROM_MI) {
            SharedPreferences sp = mContext.getSharedPreferences(APP_PREFERENCE_NAME,
                    Context.MODE_PRIVATE);
            // Same rule with its own id and send-time keys, so the two sources are throttled
            // independently.
            String old = sp.getString(KEY_XIAOMI_REG_ID, "");
            if (old == null) {
                old = "";
            }
            boolean is6HourNoSend = (System.currentTimeMillis() - sp.getLong(KEY_LAST_SEND_MI, 0)) >= SIX_HOUR;
            if (!old.equals(cid) || is6HourNoSend) {
                if (!TextUtils.isEmpty(cid)) {
                    sp.edit().putLong(KEY_LAST_SEND_MI, System.currentTimeMillis()).commit();
                    if (mSaveClientIdListener != null) {
                        mSaveClientIdListener.onSaveXiaoMiRegId(cid);
                    }
                }
            }
        }
    }

    /**
     * Resets bigPicStatus to 1 before parsing, so this push starts from 1 rather than the status
     * the previous push left.
     */
    void handlePushContent(int from, String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        bigPicStatus = 1;//1代表之前没下载下来
        postNotification(mContext, json, from);
    }

    /**
     * * 解析服务器给的push消息数据
     */
    public static void postNotification(final Context context, String json, final int pushFromType) {

        // The JSON, status, type -1 and empty-text exits below each report event 90005 with codes
        // 6, 7, 8 and 9. An unparsable or already-shown push id returns without any event.
        MGNotifyData baseMG;
        try {
            baseMG = new Gson().fromJson(json, MGNotifyData.class);
        } catch (JsonSyntaxException e) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("push_from_type", pushFromType);
            map.put("push_data_exception", 6);
            MGVegetaGlass.instance().event("90005", map);
            e.printStackTrace();
            return;
        }
        if (!checkData(baseMG)) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("push_from_type", pushFromType);
            map.put("push_data_exception", 7);
            MGVegetaGlass.instance().event("90005", map);
            return;
        }
        Data data = baseMG.getResult().getData();
        final int pushType = data.getPushType();
        if (pushType == -1) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("push_data_exception", 8);
            map.put("push_from_type", pushFromType);
            map.put("push_type", pushType);
            map.put("push_url", data.getUri());
            MGVegetaGlass.instance().event("90005", map);
            return;
        }
        // Type 3 never becomes a notification. Its show, url and imageUrl go out in an
        // INTNET_ACTION_FLOAT broadcast, and it returns before the push-id check, so repeated type
        // 3 payloads are all delivered.
        if (pushType == 3) {

            Intent intent = new Intent();
            intent.putExtra("show", data.getShow());
            intent.putExtra("url", data.getUri());
            intent.putExtra("imageUrl", data.getImageUrl());
            intent.setAction("INTNET_ACTION_FLOAT");
            context.sendBroadcast(intent);
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("push_from_type", pushFromType);
            map.put("push_type", pushType);
            map.put("push_url", data.getUri());
            map.put("show", data.getShow());
            map.put("imageUrl", data.getImageUrl());
            MGVegetaGlass.instance().event("90003", map);
            return;
        }
        // With nothing stored, oldRid is 1, so a push needs an id of 2 or more, or 0, to pass.
        long oldRid = MGPreferenceManager.instance().getLong(KEY_PUSH_ID, 1L);

        long newRid;
        try {
            // A null or non-numeric pushid throws here and drops the push with no event.
            newRid = Long.parseLong(data.getPushid());
        } catch (Exception e) {
            return;
        }

        final String title = data.getTitle();
        final String content = data.getContent();
        // 已处理过的push id 不再展示，0 除外
        if (oldRid >= newRid && newRid != 0L) {
            return;
        }
        // This check comes before the id is stored, so a push with empty text does not use up its
        // id.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("push_data_exception", 9);
            map.put("push_from_type", pushFromType);
            map.put("push_type", pushType);
            map.put("push_url", data.getUri());
            MGVegetaGlass.instance().event("90005", map);
            return;
        }
        // Only a newer non-zero id is stored. Example: with 5 stored, id 7 is shown and stored, a
        // later id 6 is then dropped, and id 0 is shown every time.
        if (newRid != 0L) {
            MGPreferenceManager.instance().setLong(KEY_PUSH_ID, newRid);
        }
        final String uri = data.getUri();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("push_from_type", pushFromType);
        map.put("push_type", pushType);
        map.put("push_url", uri);
        MGVegetaGlass.instance().event("90003", map);
        URL picUrl = null;
        String picUrlString = null;
        String urlPicString = null;
        String bgColor = null;
        String uriString = null;
        try {
            // pic becomes the icon URL that PicDownloadTask fetches at 64 dp; imageUrl becomes the
            // big-picture URL.
            picUrlString = URLDecoder.decode(data.getPic(), "utf-8");
            urlPicString = URLDecoder.decode(data.getImageUrl(), "utf-8");
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }
        // 重构uri
        uriString = "mgjclient://push?url=" + "mgj://index";
        try {
            // Percent-encoding keeps the ':', '/', '?' and '&' of uri inside the single url query
            // value, and the push id follows as id. If encoding throws, the index fallback set
            // just above stays.
            uriString = "mgjclient://push?url=" + URLEncoder.encode(uri, "utf-8") + "&id="
                    + data.getPushid();
        } catch (UnsupportedEncodingException e) {
            Map<String, Object> map2 = new HashMap<String, Object>();
            map2.put("push_data_exception", 10);
            map2.put("push_from_type", pushFromType);
            map2.put("push_type", pushType);
            map2.put("push_url", data.getUri());
            MGVegetaGlass.instance().event("90005", map2);
            e.printStackTrace();

        }

        URL smallUrl = null;

        try {
            // A malformed big-picture URL leaves smallUrl and bgColor null. loadBigContentImage
            // then takes its small-notification path.
            smallUrl = new URL(urlPicString);
            Uri od = Uri.parse(urlPicString);
            // The c query parameter holds the expanded view's background as hex digits without
            // '#'. When it is absent, the default is ffffffff, opaque white in the AARRGGBB form
            // that Color.parseColor accepts.
            bgColor = od.getQueryParameter("c");
            if (TextUtils.isEmpty(bgColor)) {
                bgColor = "ffffffff";
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            picUrl = new URL(picUrlString);

        } catch (MalformedURLException e) {

            e.printStackTrace();
        }
        // With no usable icon URL, NoPicTask skips the icon download. Both tasks run on a new
        // thread because the Picasso get() calls they reach block.
        if (TextUtils.isEmpty(picUrlString) || picUrl == null) {

            new Thread(new NoPicTask(pushFromType, uri, context, urlPicString, smallUrl, bgColor, pushType, title, content,
                    uriString)).start();

            return;
        }
        new Thread(new PicDownloadTask(context, picUrlString, pushFromType, uri,
                urlPicString, smallUrl, bgColor, pushType, title, content, uriString)).start();
    }

    /**
     * Runs on a worker thread. Here picUrlString is the big-picture URL and picBitmap is the
     * optional icon. If the URL is set, parsed into finalSmallUrl, and the API level is 16 or
     * higher, it downloads the picture and posts BigPicNotifyTask, NoBigPicNotifyTask or
     * DownloadFailedNotifyTask; otherwise it posts SmallNotifyTask. Each branch appends pic=true,
     * false or small to the tap link's Intent data.
     */
    static void loadBigContentImage(final int pushFromType, final String uri,
                                    final Context ctx, String picUrlString,
                                    URL finalSmallUrl, String bgColor,
                                    Bitmap picBitmap, final int pushType, final String title,
                                    final String content, String uriString) {
        // Posting to the main looper moves showNotification onto the UI thread.
        Handler handler = new NotifyHandler(Looper.getMainLooper());
        if (!TextUtils.isEmpty(picUrlString)
                && finalSmallUrl != null
                && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            try {
                // A blocking full-size download. Event 90006 is logged only if get() returns
                // without throwing, whether or not the bitmap is null.
                Bitmap bitmap = Picasso.with(ctx).load(Uri.parse(picUrlString)).get();
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("push_from_type", pushFromType);
                map.put("push_type", pushType);
                map.put("push_url", picUrlString);
                MGVegetaGlass.instance().event("90006", map);
                if (bitmap != null) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(uriString + "&pic=true"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The request code is the current time in seconds cast to int, so links built
                    // in different seconds get separate PendingIntents. FLAG_UPDATE_CURRENT
                    // updates a matching one.
                    PendingIntent contentIntent = PendingIntent.getActivity(ctx, (int) (Calendar.getInstance().getTimeInMillis() / 1000), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // Set before posting, so showNotification later sees 2 and logs 90009.
                    bigPicStatus = 2;

                    Map<String, Object> map2 = new HashMap<String, Object>();
                    map2.put("push_from_type", pushFromType);
                    map2.put("push_type", pushType);
                    map2.put("push_url", picUrlString);
                    MGVegetaGlass.instance().event("90007", map2);
                    handler.post(new BigPicNotifyTask(pushFromType, uri, ctx, pushType, picBitmap, bitmap, bgColor, title, content, contentIntent));
                } else {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(uriString + "&pic=false"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent contentIntent = PendingIntent.getActivity(ctx, (int) (Calendar.getInstance().getTimeInMillis() / 1000), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // 3 makes showNotification log 90010.
                    bigPicStatus = 3;

                    Map<String, Object> map2 = new HashMap<String, Object>();
                    map2.put("push_from_type", pushFromType);
                    map2.put("push_type", pushType);
                    map2.put("push_url", picUrlString);
                    MGVegetaGlass.instance().event("90008", map2);
                    handler.post(new NoBigPicNotifyTask(pushFromType, uri,
                            ctx, pushType, picBitmap, bgColor,
                            title, content, contentIntent));
                }
            } catch (IOException e) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(uriString + "&pic=false"));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent contentIntent = PendingIntent.getActivity(ctx, (int) (Calendar.getInstance().getTimeInMillis() / 1000), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                bigPicStatus = 3;

                Map<String, Object> map2 = new HashMap<String, Object>();
                map2.put("push_from_type", pushFromType);
                map2.put("push_type", pushType);
                map2.put("push_url", picUrlString);
                MGVegetaGlass.instance().event("90008", map2);
                e.printStackTrace();
                // Marks 3 and logs 90008 like the null-bitmap case; only the posted task class
                // differs.
                handler.post(new DownloadFailedNotifyTask(pushFromType, uri, ctx, pushType, picBitmap, bgColor, title, content, contentIntent));
            }
        } else {

            // This path leaves bigPicStatus unchanged; after handlePushContent it is still 1, so
            // no extra event is logged.
            Intent intent = new Intent();
            intent.setData(Uri.parse(uriString + "&pic=small"));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent contentIntent = PendingIntent.getActivity(ctx, (int) (Calendar.getInstance().getTimeInMillis() / 1000), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            handler.post(new SmallNotifyTask(pushFromType, uri, ctx, pushType, picBitmap, bgColor, title, content, contentIntent));
        }
    }

    /**
     * Runs on the main thread from the posted tasks. Uses picBitmap as the large icon, or the
     * decoded app icon when it is null, and adds sound and vibration. The expanded layout is
     * attached only on API 16 or higher when both bitmap and bgColor are present. Any exception,
     * including a bgColor that Color.parseColor rejects, is reported as event 90005 code 11, and
     * nothing is shown.
     */
    static void showNotification(int pushFromType, String uri, Context ctx, int pushType, Bitmap picBitmap, Bitmap bitmap, String bgColor, String title,
                                 String content, PendingIntent contentIntent) {
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx);
            // LOLLIPOP and later use a separate small-icon resource; earlier versions reuse the
            // full app icon.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                builder.setSmallIcon(R.mipmap.notification_app_icon_small);
            } else {
                builder.setSmallIcon(R.mipmap.notification_app_icon);
            }

            if (picBitmap == null) {
                builder.setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.notification_app_icon));
            } else {
                builder.setLargeIcon(picBitmap);
            }
            builder.setContentTitle(title);
            builder.setContentText(content);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentIntent(contentIntent);
            builder.setAutoCancel(true);
            // The notification is removed when tapped, and an update under the same ID does not
            // alert again.
            builder.setOnlyAlertOnce(true);
            Notification notification = builder.build();
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                if (bitmap != null && !TextUtils.isEmpty(bgColor)) {
                    RemoteViews notificationView = new RemoteViews(ctx.getPackageName(), R.layout.push_image_custom_notification);
                    notificationView.setImageViewBitmap(R.id.notification_big_picture, bitmap);
                    // The '#' is added here, so bgColor must be 6 or 8 hex digits.
                    notificationView.setInt(R.id.image_custom_notification_ll, "setBackgroundColor", Color.parseColor("#" + bgColor));
                    notification.bigContentView = notificationView;
                }
            }
            NotificationManager notifi = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            // Types 0, 1 and 2 each have a fixed ID, so a new push of that type replaces the
            // earlier one. Any other type uses the current millis cast to int, giving each push
            // its own notification.
            int NotificationID = 0;
            if (pushType == 0) {
                NotificationID = MGPushManager.OPERATIONS_TYPE_ID;
            } else if (pushType == 1) {
                NotificationID = MGPushManager.SYSTEM_TYPE_ID;
            } else if (pushType == 2) {
                NotificationID = 1000000000;
            } else {
                NotificationID = (int) System.currentTimeMillis();
            }
            // 当前APP在前台不显示shortpush
            if (pushType == 2) {
                // Type 2 is dropped with no event when isAppRunning reports the topmost task as
                // this app's.
                if (!isAppRunning(ctx)) {
                    notifi.notify(NotificationID, notification);

                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("push_from_type", pushFromType);
                    map.put("push_type", pushType);
                    map.put("push_url", uri);
                    MGVegetaGlass.instance().event("90001", map);

                    // 2 logs 90009, 3 logs 90010, and 1 adds nothing.
                    if (bigPicStatus == 2) {
                        Map<String, Object> map2 = new HashMap<String, Object>();
                        map2.put("push_from_type", pushFromType);
                        map2.put("push_type", pushType);
                        map2.put("push_url", uri);
                        MGVegetaGlass.instance().event("90009", map2);
                    }

                    if (bigPicStatus == 3) {
                        Map<String, Object> map2 = new HashMap<String, Object>();
                        map2.put("push_from_type", pushFromType);
                        map2.put("push_type", pushType);
                        map2.put("push_url", uri);
                        MGVegetaGlass.instance().event("90010", map2);
                    }
                }
            } else {
                // Other types are posted unconditionally and log the same events.
                notifi.notify(NotificationID, notification);

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("push_from_type", pushFromType);
                map.put("push_type", pushType);
                map.put("push_url", uri);
                MGVegetaGlass.instance().event("90001", map);

                if (bigPicStatus == 2) {

                    Map<String, Object> map2 = new HashMap<String, Object>();
                    map2.put("push_from_type", pushFromType);
                    map2.put("push_type", pushType);
                    map2.put("push_url", uri);
                    MGVegetaGlass.instance().event("90009", map2);
                }

                if (bigPicStatus == 3) {
                    Map<String, Object> map2 = new HashMap<String, Object>();
                    map2.put("push_from_type", pushFromType);
                    map2.put("push_type", pushType);
                    map2.put("push_url", uri);
                    MGVegetaGlass.instance().event("90010", map2);
                }
            }
        } catch (Exception e) {
            Map<String, Object> map2 = new HashMap<String, Object>();
            map2.put("push_data_exception", 11);
            map2.put("push_from_type", pushFromType);
            map2.put("push_type", pushType);
            map2.put("push_url", uri);
            MGVegetaGlass.instance().event("90005", map2);
            e.printStackTrace();
        }
    }

    /**
     * Fixed notification IDs that showNotification uses for push types 0 and 1.
     */
    public static final int OPERATIONS_TYPE_ID = 1439311252;
    public static final int SYSTEM_TYPE_ID = 1439311314;

    /**
     * Accepts only a non-null response with a status whose code is 1001. postNotification reports
     * anything else as exception 7.
     */
    public static boolean checkData(MGBaseData baseData) {
        if (baseData == null) {
            return false;
        }
        if (baseData.status == null) {
            return false;
        }
        return (baseData.status.code == 1001) ? true : false;
    }

    private static boolean isAppRunning(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = null;
        try {
            // A SecurityException leaves the list null, and the app then counts as not running.
            // Only the first entry, the most recent task, is checked.
            list = am.getRunningTasks(100);
        } catch (SecurityException e1) {

        }
        if (list != null && !list.isEmpty()) {
            ActivityManager.RunningTaskInfo tf = list.get(0);

            if ("com.brivazo".equals(tf.topActivity.getPackageName())
                    || "com.brivazo".equals((tf.baseActivity.getPackageName()))) {
                return true;
            }

        }
        return false;
    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 1.5, 64 dp gives
     * 96.5 and then 96. If reading the density throws, the dp value is returned unchanged.
     */
    public static int dp2px(Context ctx, int dp) {
        try {
            float density = getDensity(ctx);
            return (int) (dp * density + 0.5);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dp;
    }

    private static float getDensity(Context mContext) {

        return mContext.getResources().getDisplayMetrics().density;
    }

    /**
     * Work reaches this handler through post(), so handleMessage keeps the default behaviour.
     * loadBigContentImage uses the Looper constructor with the main looper.
     */
    public static class NotifyHandler extends Handler {

        /**
         * Without a Looper argument, the Handler binds to the calling thread's looper.
         */
        public NotifyHandler() {
            // 热补丁防预校验
            try {
                Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }

        public NotifyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

}
