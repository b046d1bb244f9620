/*
 * Serves as the app-wide IM entry point, held as a lazily created singleton. onAppCreate stores
 * the context and starts monitoring. doIMLogin first tears down any existing session through
 * doIMFinish. It then wires the session listener, initializes IMChat with the uid and device id,
 * registers the extension protocols, starts the token and data managers, logs in with the token,
 * and prepares emoji resources. onPush builds a deep-link intent and, when an image is given,
 * loads it on a background thread before posting the notification on the main thread.
 * showNotification posts only when the app's task is not on top.
 */
package com.jalvatro.module.im.sdk;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.brivazo.imbase.monitor.IMMonitorApi;
import com.brivazo.improtocol.ProtocolHub;
import com.brivazo.imsdk.manager.IMChat;
import com.brivazo.imsdk.manager.IMSessionManager;
import com.brivazo.imutils.NetworkUtil;
import com.brivazo.imutils.otto.IMMGEvent;
import com.squareup.picasso.Picasso;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.biz.data.DataModel;
import com.jalvatro.module.im.libs.emoji.utils.EmojiHelper;
import com.jalvatro.module.im.nova.IMMMManager;
import com.jalvatro.module.im.nova.IMMgjManager;
import com.jalvatro.module.im.nova.conn.IMMgjTokenManager;
import com.jalvatro.module.im.nova.event.ContactUIEvent;
import com.jalvatro.module.im.nova.packet.MgjExtProtocol;
import com.jalvatro.module.im.sdk.callback.IMNotifyCallback;
import com.jalvatro.module.im.sdk.callback.IMRefreshTokenCallback;
import com.jalvatro.module.im.ui.tools.BitmapCache;
import com.jalvatro.module.im.ui.utils.ScreenUtil;
import com.taltedex.amutil.DeviceUtil;
import com.taltedex.amutil.debug.TDebug;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.List;

/**
 * 初始化入口
 */
public class APPEntrance {
    private final static String TAG = "APPEntrance";
    private static final int SUPPORT_NATIVE_SDK = 14;
    Context context;
    private int serviceType;
    /**
     * volatile is needed for double-checked locking, so another thread never sees a partly
     * constructed instance.
     */
    private static volatile APPEntrance instance = null;
    private IMNotifyCallback notifyCallback;
    private IMRefreshTokenCallback refreshCallback;

    public APPEntrance() {
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from creating two instances.
     */
    public static APPEntrance getInstance() {
        if (instance == null) {
            synchronized (APPEntrance.class) {
                if (instance == null) {
                    instance = new APPEntrance();
                }
            }
        }
        return instance;
    }

    /**
     * The context must be set first, because the device id below is read from this.context.
     */
    public void onAppCreate(Context context) {
        setContext(context);
        IMMonitorApi.getInstance().onAppStart(context, "brivazo", DeviceUtil.getDeviceId(this.context));
    }

    /**
     * 判断栈顶任务是否属于本应用
     */
    private static boolean isAppRunning(Context context) {
        // Requests up to 100 tasks but inspects only the first. A SecurityException leaves list
        // null, which returns false, so the notification is still shown.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = null;
        try {
            list = am.getRunningTasks(100);
        } catch (SecurityException e) {

        }
        if (list == null || list.isEmpty()) {
            return false;
        }
        ActivityManager.RunningTaskInfo firstActivity = list.get(0);
        if (firstActivity.topActivity.getPackageName().equals("com.brivazo") || firstActivity.baseActivity.getPackageName().equals("com.brivazo")) {
            return true;
        }
        return false;
    }

    /**
     * IM初始化
     *
     * @param context
     * @param mgjUid
     * @param token
     */
    public void doIMLogin(final Context context, final String mgjUid, final String token) {
        // On a repeated login, the earlier session is fully torn down before anything is
        // reinitialized.
        if (IMChat.getInstance().isInit()) {
            // 已初始化时先结束IMSDK
            TDebug.error(TAG, "doIMLogin##" + "before is login,do killTask");
            doIMFinish();
        }

        TDebug.debug(TAG, "doIMLogin##" + "initTask 初始化环境...");
        // Assigned before any manager receives it, since the calls below all use this.context.
        this.context = context;
        IMMMManager.getInstance().setContext(this.context);
        IMSessionManager.getInstance().setSessionListener(IMMMManager.getInstance());
        IMChat.getInstance().init(this.context, "brivazo", mgjUid, DeviceUtil.getDeviceId(this.context),
                IMMgjTokenManager.getInstance());

        IMMonitorApi.getInstance().onIMStart();
        // Registers the three MgjExtProtocol entries with ProtocolHub.
        ProtocolHub.getInstance().handleProtocol(MgjExtProtocol.values);
        IMMgjTokenManager.getInstance().onStart(context);
        IMMgjManager.getInstance().onStart(context);
        // The token login runs last, after the token manager and the data manager have been
        // started.
        IMMgjTokenManager.getInstance().authLoginApi(mgjUid, token);

        // 复制本地表情资源，网络类型为1时再从服务器获取表情配置
        EmojiHelper.copyAssetsToLocal(this.context);
        if (NetworkUtil.getNetWorkType(this.context) == 1) {
            EmojiHelper.getEmojiConfigsFromServer(this.context);
        }
    }

    public void doIMFinish() {
        TDebug.debug(TAG, "doIMFinish##" + "重置环境...");
        // Every teardown step shares one try block. If one step throws, the later steps are
        // skipped; for example, if IMChat.destory throws, DataModel and BitmapCache are not
        // cleared.
        try {
            IMChat.getInstance().destory();
            IMMonitorApi.getInstance().onIMDestory();
            // TOKEN
            IMMgjTokenManager.getInstance().onDestory();
            // IM数据管理器
            IMMgjManager.getInstance().onDestory();
            DataModel.getInstance().clear();
            BitmapCache.getInstance().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 获取未读消息结果数
     *
     * @return
     */
    public int getUnreadCount() {
        return DataModel.getInstance().getUnreadMessageCount();
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 空实现
     *
     * @param targetId
     */
    public void clearUnreadStatusById(String targetId) {
    }

    /**
     * 定位未读位置
     */
    public void locateUnreadPosition() {
        IMMGEvent.getInstance().post(new ContactUIEvent(ContactUIEvent.Event.CONTACT_LOCATE_UNREAD));
    }

    /**
     * Only stored and returned here, through setServerTimeDiff and getServerTimeDiff.
     */
    private long severTimeDiff;

    /**
     * 显示推送通知
     */
    public void onPush(final String id, final String title, final String content, final String pushImage) {
        try {

            // The id, title and content must all be non-empty; otherwise nothing is shown and no
            // exception is thrown.
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
                String pushUrl;
                try {
                    // Only the inner target URL is URL-encoded; id is appended as it is. The
                    // fallback string leaves out id entirely.
                    pushUrl = "mgjclient://push?url=" + URLEncoder.encode("mgj://indexim", "UTF-8") + "&id=" + id;
                } catch (UnsupportedEncodingException e) {
                    pushUrl = "mgjclient://push?url=mgj://indexim";
                    e.printStackTrace();
                }
                Intent intent = new Intent();
                intent.setData(Uri.parse(pushUrl));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The request code is the current time in seconds, cut to an int. Pushes in
                // different seconds get separate PendingIntents, and a match within the same
                // second is updated because of FLAG_UPDATE_CURRENT.
                final PendingIntent activity = PendingIntent.getActivity(context,
                        (int) (Calendar.getInstance().getTimeInMillis() / 1000), intent, PendingIntent.FLAG_UPDATE_CURRENT);

                if (TextUtils.isEmpty(pushImage)) {
                    showNotification(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon), title, content, activity);
                } else {
                    // A one-element array lets the worker thread store the bitmap that the
                    // main-thread runnable later reads, since captured locals must be final.
                    final Bitmap[] bitmaps = new Bitmap[1];
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Picasso's get() loads synchronously, which is why it runs on its
                                // own thread. The image is resized to a 64dp square.
                                bitmaps[0] = Picasso.with(context).load(pushImage)
                                        .resize(ScreenUtil.dp2px(64), ScreenUtil.dp2px(64)).get();
                            } catch (IOException e) {
                                // Both failure paths fall back to the app icon, so
                                // showNotification always receives a bitmap.
                                bitmaps[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon);
                                e.printStackTrace();
                            } catch (IllegalStateException e) {
                                bitmaps[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon);
                                e.printStackTrace();
                            }

                            android.os.Looper mainLooper = android.os.Looper.getMainLooper();
                            // Posting through the main looper makes showNotification run on the
                            // main thread, not on the loader thread.
                            final Handler mainHandler = new Handler(mainLooper);
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    showNotification(bitmaps[0], title, content, activity);
                                }
                            });
                        }
                    }).start();

                }
            }
        } catch (Exception e) {
            // Catches anything thrown before the worker thread starts, and only logs it.
            TDebug.error(TAG, e.toString());
        }
    }

    final void showNotification(Bitmap bitmap, String title, String content, PendingIntent activity) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        // Android Lollipop and later get a separate small-icon drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.drawable.app_icon_small_2);
        } else {
            notificationBuilder.setSmallIcon(R.drawable.app_icon);
        }
        notificationBuilder.setLargeIcon(bitmap);
        notificationBuilder.setContentTitle((CharSequence) title);
        notificationBuilder.setContentText((CharSequence) content);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setContentIntent(activity);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setOnlyAlertOnce(true);
        Notification n = notificationBuilder.build();
        // Sound and vibration are added to defaults after build, on the built Notification.
        n.defaults |= Notification.DEFAULT_SOUND;
        n.defaults |= Notification.DEFAULT_VIBRATE;
        // When the app's task is on top, the notification is built but never posted.
        if (!isAppRunning(context)) {
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id means each new push replaces the one already shown instead of stacking.
            notificationManager.notify(1000000000, n);
        }
    }

    public IMRefreshTokenCallback getRefreshCallback() {
        return refreshCallback;
    }

    public void setRefreshCallback(IMRefreshTokenCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    public IMNotifyCallback getNotifyCallback() {
        return notifyCallback;
    }

    public void setNotifyCallback(IMNotifyCallback notifyCallback) {
        this.notifyCallback = notifyCallback;
    }

    /**
     * @return
     */
    public long getServerTimeDiff() {
        return severTimeDiff;
    }

    public void setServerTimeDiff(long serverTimeDiff) {
        this.severTimeDiff = serverTimeDiff;
    }
}
