/*
 * Keeps the IM connection alive with a repeating wake-up alarm that checks traffic times and sends
 * heartbeat packets. startHeartBeat registers a receiver for the alarm action and schedules a
 * one-shot alarm. Each time the alarm fires, checkAlive reads the last send and receive times from
 * IMSocketManager. It then reports a disconnect, or sends a heartbeat if needed and schedules the
 * next alarm. onRecHeartBeat can also send a heartbeat when the server's heartbeat arrives. The
 * started flag, the PendingIntent and the wake lock are shared state, and the inherited ctx must
 * be set by onStart before onLoginOn.
 */
package com.brivazo.imbase.conn;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

import com.brivazo.imbase.conn.event.LoginEvent;
import com.brivazo.improtocol.packet.general.IMHeartBeatPacket.IMHeartBeatRequest;
import com.brivazo.imutils.Logger;

public class IMHeartbeatManager extends IMBaseManager{
    /*发送心跳包  85s*/
    private static final int HEARTBEAT_INTERVAL = 85 * 1000;
    private PendingIntent pendingIntent;
    /**
     * 85000 + 25000 = 110000 ms. It is both the alarm delay and the alarm window length. Twice
     * this value (220000 ms) without any received data counts as a lost connection.
     */
    private static final int ALIVE_MAX_INTERVAL = HEARTBEAT_INTERVAL + 25 * 1000;
    /**
     * The same string serves as the receiver's filter action and the alarm intent's action, so the
     * receiver handles only this alarm.
     */
    private static final String ACTION_SENDING_HEARTBEAT = "com.jalvatro.imbase.conn.HeartBeatManager";
    private static IMHeartbeatManager mInstance ;
    private final String LOG_TAG = "IMHeartbeatManager";
    /*心跳包监控*/
    private BroadcastReceiver heartBeatRecevice;
    /**
     * Read by the receiver callback and written only inside the synchronized start and stop
     * methods. It keeps the receiver from being registered or unregistered twice.
     */
    volatile boolean isStartHearBeat = false;
    private PowerManager.WakeLock wakeLock;

    /**
     * Creates the shared instance lazily under the class lock.
     */
    public static IMHeartbeatManager getInstance() {
        if(mInstance == null){
            synchronized (IMHeartbeatManager.class){
                if(mInstance == null){
                    mInstance = new IMHeartbeatManager();
                }
            }
        }
        return mInstance;
    }

    public IMHeartbeatManager(){
        heartBeatRecevice = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                Logger.d(LOG_TAG, "receive action: %s", action);
                if(action.equals(ACTION_SENDING_HEARTBEAT)){
                    // A broadcast that arrives while the flag is false is only logged, and no
                    // check runs.
                    if(isStartHearBeat){
                        checkAlive();
                    }else{
                        Logger.w(LOG_TAG, "onReceive#心跳包已经取消");
                    }
                }
            }
        };
    }

    @Override
    protected void onStart(Context ctx) {
        super.onStart(ctx);
    }

    @Override
    public void onDestory() {
        stopHeartBeat();
    }

    /**监听新链接建立成功**/
    public void onLoginOn(){
        startHeartBeat();
    }
    /*收到服务端心跳包*/
    public void onRecHeartBeat(){
        // This takes the class lock, not the instance lock held by startHeartBeat and
        // stopHeartBeat.
        synchronized (IMHeartbeatManager.class){
            long lastSend = IMSocketManager.getInstance().getLastSendTime();
            long currentTime = System.currentTimeMillis();
            long durTime = currentTime - lastSend;
            /*距离上次发送已超过心跳间隔，直接发送心跳包*/
            if(durTime >= HEARTBEAT_INTERVAL){
                Logger.d(LOG_TAG, "onRecHeartBeat# send heartBeat,(currentTime:%d,sendTime:%d)", currentTime ,lastSend);
                sendHeartBeatPacket();
            }
        }
    }

    private void triggerEvent(LoginEvent imConnEvent) {
        Logger.w(LOG_TAG, "triggerEvent IMConnEvent,%s", imConnEvent);
        IMStateHubManager.getInstance().triggerEvent(imConnEvent);
    }

    /**开始心跳**/
    private synchronized void startHeartBeat() {
        try{
            if(isStartHearBeat){
                Logger.e(LOG_TAG, "startHeartBeat# is already starting");
            }else{
                Logger.d(LOG_TAG,"startHeartBeat... start");
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ACTION_SENDING_HEARTBEAT);
                // ctx comes from IMBaseManager. If onStart has not set it, the resulting exception
                // is caught below and the flag stays false.
                ctx.registerReceiver(heartBeatRecevice, intentFilter);
                // The receiver is registered before the alarm is scheduled, so it is already
                // listening when the first alarm fires. The flag is set only if scheduling does
                // not throw.
                scheduleHeartbeat();
                isStartHearBeat = true;
                Logger.d(LOG_TAG,"startHeartBeat... end");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**停止心跳**/
    private  synchronized void stopHeartBeat() {
        try{
            if(!isStartHearBeat){
                Logger.e(LOG_TAG, "stopHeartBeat#pendingIntent is null");
            }else{
                Logger.d(LOG_TAG,"stopHeartBeat ... start");
                // Unregistering first means an alarm that fires during the rest of the stop
                // reaches no receiver.
                ctx.unregisterReceiver(heartBeatRecevice);
                AlarmManager alarmManager = (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);
                alarmManager.cancel(pendingIntent);
                // Clearing the field makes the next scheduleHeartbeat build a fresh PendingIntent
                // instead of reusing the cancelled one.
                pendingIntent = null;
                isStartHearBeat = false;
                Logger.d(LOG_TAG,"stopHeartBeat ... end");
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**计划心跳包发送**/
    private void scheduleHeartbeat(){
        try{
            if (pendingIntent == null) {
                Intent intent = new Intent(ACTION_SENDING_HEARTBEAT);
                // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent before making
                // the new one.
                pendingIntent = PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                if (pendingIntent == null) {
                    throw new IllegalStateException("scheduleHeartbeat#pendingIntent is null");
                }
            }
            AlarmManager alarmManager = (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The alarm fires somewhere between now + 110000 ms and now + 220000 ms, so the
                // system may batch it. RTC_WAKEUP wakes the device if it is asleep.
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+ ALIVE_MAX_INTERVAL, ALIVE_MAX_INTERVAL, pendingIntent);
            } else {
                // Before KitKat, set is used with the same start time of now + 110000 ms.
                alarmManager.set(AlarmManager.RTC_WAKEUP,System.currentTimeMillis()+ ALIVE_MAX_INTERVAL,pendingIntent);
            }
        }catch (Exception e){
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    /*定时检测连接是否存活*/
    final void checkAlive(){
        // While a login is in progress, this returns without reading times, sending, or calling
        // scheduleHeartbeat.
        if(IMStateHubManager.getInstance().isLogining()){
            Logger.i(LOG_TAG,"checkAlive##IMLoginManager isLogining...direct schedule");
        }else {
            /*如果不是在努力登录过程，里面判断链接状态断开重连也好，继续发送心跳也好*/
            Logger.d(LOG_TAG, "checkAlive##not logining,normal checkAlive");
            long lastSendTime = IMSocketManager.getInstance().getLastSendTime();
            long lastRecTime = IMSocketManager.getInstance().getLastReceiveTime();
            long currentTime = System.currentTimeMillis();
            Logger.d(LOG_TAG, "时间点:sendTime:%d,recTime:%d,currentTime:%d", lastSendTime, lastRecTime, currentTime);
            long recDur = currentTime - lastRecTime;
            long sendDur = currentTime - lastSendTime;
            Logger.d(LOG_TAG, "时间点间隔:recDiff:%d,sendDiff:%d", recDur, sendDur);
            // Example: recDur of 230000 is at least 220000, so a disconnect is triggered and no
            // new alarm is set. A recDur of 150000 with a sendDur of 90000 sends a heartbeat and
            // then reschedules.
            if (recDur >= ALIVE_MAX_INTERVAL * 2) {
                Logger.e(LOG_TAG, "checkAlive#服务端已经2分钟之内没有数据包,断线重连");
                triggerEvent(LoginEvent.LOGIN_CONN_DISCONNECTED);
            }else{
                if (sendDur >= HEARTBEAT_INTERVAL) {
                    sendHeartBeatPacket();
                }
                // A scheduling failure is only printed here, which leaves no alarm pending.
                try {
                    scheduleHeartbeat();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*发送心跳包*/
    private void sendHeartBeatPacket() {
        // A partial wake lock is held around the send so the CPU stays awake. Both a false return
        // from sendPacket and any exception turn into LOGIN_CONN_DISCONNECTED.
        acquireWakeLock();
        try {
            Logger.e(LOG_TAG, "sendHeartBeatPacket# send hearBeat");
            IMHeartBeatRequest imHeartBeatRequest = new IMHeartBeatRequest();
            boolean success = IMSocketManager.getInstance().sendPacket(imHeartBeatRequest);
            if (!success) {
                /*发送失败，直接触发断线*/
                Logger.e(LOG_TAG, "sendHeartBeatPacket#发送心跳包失败，尝试重连");
                triggerEvent(LoginEvent.LOGIN_CONN_DISCONNECTED);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The nested try keeps an exception thrown by triggerEvent from escaping the heartbeat
            // path.
            try {
                triggerEvent(LoginEvent.LOGIN_CONN_DISCONNECTED);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
        // Every exception above is caught, so the release is reached on each path.
        releaseWakeLock();
    }

    private void acquireWakeLock() {
        try {
            // Because release nulls the field, a non-null lock is one still held, and no second
            // acquire happens. The lock is acquired without a timeout, so it stays held until
            // releaseWakeLock.
            if (wakeLock == null) {
                PowerManager powerManager = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.jalvatro.im_heartbeat_wakelock");
                Logger.i(LOG_TAG, "acquireWakeLock#call acquireWakeLock");
                wakeLock.acquire();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void releaseWakeLock() {
        try {
            if (wakeLock != null && wakeLock.isHeld()) {
                Logger.i(LOG_TAG, "releaseWakeLock##call releaseWakeLock");
                wakeLock.release();
                // Nulling the field lets the next acquireWakeLock create and acquire a fresh lock.
                wakeLock = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
