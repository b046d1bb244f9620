/*
 * Gathers IM monitor records in one shared list and uploads them over the IM connection in
 * batches. onAppStart comes first: it keeps the context, app key and device id and sets the
 * transaction id that every later record carries. Each record passes through add, which holds the
 * list to MAX_PENDING by dropping the oldest entry and calls flush once UPLOAD_BATCH records wait.
 * flush sends only between onIMStart and onIMDestory while IMConnApi reports online; otherwise
 * records wait in memory for a later add, onAppDestory or onIMDestory.
 */
package com.brivazo.imbase.monitor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imbase.conn.callback.IMRequestListener;
import com.brivazo.improtocol.Protocol;
import com.brivazo.improtocol.base.IMHeader;
import com.brivazo.improtocol.entity.monitor.PEBaseMonitor;
import com.brivazo.improtocol.entity.monitor.PEMonitorIMBegin;
import com.brivazo.improtocol.entity.monitor.PEMonitorIMConn;
import com.brivazo.improtocol.entity.monitor.PEMonitorIMEnd;
import com.brivazo.improtocol.entity.monitor.PEMonitorIMMessage;
import com.brivazo.improtocol.packet.monitor.MonitorUploadPacket;
import com.brivazo.imutils.Logger;
import com.brivazo.imutils.NetworkUtil;
import com.brivazo.io.support.CloseReasonEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the IM monitor records (app start and end, each connection attempt, each answered or
 * timed-out packet) and uploads them to the IM server in batches once it is online.
 */
public class IMMonitorApi {

    private static final String TAG = "IMMonitorApi";
    /** records are sent once this many have gathered */
    static final int UPLOAD_BATCH = 10;
    /** records kept at most while the server cannot be reached; the oldest go first */
    static final int MAX_PENDING = 200;

    /**
     * volatile so that the double-checked locking in getInstance cannot hand another thread a
     * reference to a partly built instance.
     */
    private static volatile IMMonitorApi mInstance;

    private Context mContext;
    private String mAppKey;
    private String mDeviceId;
    /**
     * Stays 0 until onAppStart runs, so records made before it carry transaction id 0.
     */
    private int mTransId;
    /**
     * volatile because flush reads it on whichever thread adds a record, while onIMStart and
     * onIMDestory set it elsewhere.
     */
    private volatile boolean isIMStarted;
    /**
     * A value of 0 means no connection attempt is being timed: onConnStart sets it and onConnEnd
     * clears it.
     */
    private long mConnStartTime;
    /**
     * Oldest record first; every read and write locks on the list itself, because records can
     * arrive from several threads.
     */
    private final List<PEBaseMonitor> mPending = new ArrayList<PEBaseMonitor>();

    public static IMMonitorApi getInstance() {
        // The unlocked check skips the lock once the instance exists; the second check inside the
        // lock stops two racing threads from each building one.
        if (mInstance == null) {
            synchronized (IMMonitorApi.class) {
                if (mInstance == null) {
                    mInstance = new IMMonitorApi();
                }
            }
        }
        return mInstance;
    }

    /**
     * Starts a new transaction: every record until onAppDestory carries its id.
     */
    public void onAppStart(Context context, String appKey, String deviceId) {
        // The application context is kept rather than the caller's, so no shorter-lived context is
        // held; a null context stays null, and getAppVersion then returns "".
        mContext = context == null ? null : context.getApplicationContext();
        mAppKey = appKey;
        mDeviceId = deviceId;
        // Seconds since the epoch at start, e.g. a clock of 1,700,000,000,999 ms gives trans_id
        // 1,700,000,000.
        mTransId = (int) (System.currentTimeMillis() / 1000);
        PEMonitorIMBegin begin = new PEMonitorIMBegin();
        begin.trans_id = mTransId;
        begin.timestamp = System.currentTimeMillis();
        begin.device_id = deviceId;
        begin.product = Build.MODEL;
        begin.system_version = Build.VERSION.RELEASE;
        begin.app_version = getAppVersion();
        add(begin);
    }

    public void onAppDestory() {
        PEMonitorIMEnd end = new PEMonitorIMEnd();
        end.trans_id = mTransId;
        end.timestamp = System.currentTimeMillis();
        add(end);
        // Sends the end record and everything still waiting at once, if the connection is up;
        // otherwise they stay in the list.
        flush();
    }

    public void onIMStart() {
        isIMStarted = true;
    }

    /**
     * Sends what has gathered while the connection is still up, then stops uploading.
     */
    public void onIMDestory() {
        // flush must run before the flag is cleared, since flush returns at once when isIMStarted
        // is false.
        flush();
        isIMStarted = false;
    }

    public void onConnStart(String ip, int port) {
        // Only the start time is kept; ip and port reach the record through onConnEnd.
        mConnStartTime = System.currentTimeMillis();
    }

    /**
     * status 0: connected, 1: failed or closed (reason says why).
     */
    public void onConnEnd(String ip, int port, int status, CloseReasonEnum reason) {
        long now = System.currentTimeMillis();
        PEMonitorIMConn conn = new PEMonitorIMConn();
        conn.trans_id = mTransId;
        conn.timestamp = now;
        conn.network = networkName();
        conn.im_server_ip = ip;
        conn.im_server_port = String.valueOf(port);
        // Time since onConnStart, e.g. started at 1000 ms and ended at 1450 ms gives 450; without
        // a matching onConnStart it is 0.
        conn.duration = mConnStartTime > 0 ? (int) (now - mConnStartTime) : 0;
        conn.conn_status = status;
        // No reason gives 0; otherwise the enum position plus one, so the first CloseReasonEnum
        // constant maps to 1 and never to 0.
        conn.error_code = reason == null ? 0 : reason.ordinal() + 1;
        conn.diagnose_info = reason == null ? "" : reason.name();
        // Cleared so that a later onConnEnd without its own onConnStart reports duration 0 instead
        // of an old span.
        mConnStartTime = 0;
        add(conn);
    }

    /**
     * Records a packet the server sent; when it answers a request, the time the answer took.
     */
    public void saveRecPacketData(IMHeader header, IMRequestListener listener, Protocol protocol) {
        if (header == null) {
            return;
        }
        long now = System.currentTimeMillis();
        PEMonitorIMMessage msg = new PEMonitorIMMessage();
        msg.trans_id = mTransId;
        msg.timestamp = now;
        // The command the request went out with; 0 when no protocol is given, as for a packet the
        // server pushed unasked.
        msg.from_pdu_type = protocol != null ? protocol.getSendCid() : 0;
        msg.to_pdu_type = header.getCommandId();
        msg.srv_number = header.getServerNO();
        msg.inner_srv_number = header.getInnerServerNO();
        msg.srv_timetick = header.getServerTimestamp();
        // Milliseconds since the listener was stamped, i.e. the round trip of the request; 0 when
        // no request is waiting on this answer.
        msg.duration = listener != null ? (int) (now - listener.getmTimeStamp()) : 0;
        add(msg);
    }

    /**
     * Records a request that got no answer in time; its duration is the time waited.
     */
    public void saveTimeouePactketData(IMRequestListener listener) {
        if (listener == null) {
            return;
        }
        long now = System.currentTimeMillis();
        PEMonitorIMMessage msg = new PEMonitorIMMessage();
        msg.trans_id = mTransId;
        msg.timestamp = now;
        // Only trans_id, timestamp and the time waited are set; the packet type and server fields
        // keep their defaults.
        msg.duration = (int) (now - listener.getmTimeStamp());
        add(msg);
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getAppKey() {
        return mAppKey;
    }

    int getPendingCount() {
        synchronized (mPending) {
            return mPending.size();
        }
    }

    private void add(PEBaseMonitor record) {
        boolean full;
        synchronized (mPending) {
            // At the cap the oldest record goes first: the 201st add removes the first entry
            // before appending.
            if (mPending.size() >= MAX_PENDING) {
                mPending.remove(0);
            }
            mPending.add(record);
            // The check is made under the lock, but flush runs after it is released, so the lock
            // is not held while the packet is sent.
            full = mPending.size() >= UPLOAD_BATCH;
        }
        if (full) {
            flush();
        }
    }

    /**
     * Uploads the gathered records when the IM connection is up; otherwise keeps them.
     */
    private void flush() {
        // Uploads need both the IM start flag and a live connection; otherwise the records stay in
        // the list.
        if (!isIMStarted || !IMConnApi.getInstance().isOnline()) {
            return;
        }
        List<PEBaseMonitor> batch;
        synchronized (mPending) {
            if (mPending.isEmpty()) {
                return;
            }
            // Copies and empties the list under the lock, so records added during the send go into
            // the fresh list and are not sent twice.
            batch = new ArrayList<PEBaseMonitor>(mPending);
            mPending.clear();
        }
        boolean sent = IMConnApi.getInstance().sendPacket(new MonitorUploadPacket.Request(batch));
        if (!sent) {
            Logger.e(TAG, "upload monitor data failed, %d records kept", batch.size());
            synchronized (mPending) {
                // A failed batch goes back at the front, ahead of any records added meanwhile,
                // which keeps the list oldest first.
                mPending.addAll(0, batch);
            }
        }
    }

    private String networkName() {
        // Wifi and mobile get their own labels; any other type NetworkUtil returns is reported as
        // "none".
        switch (NetworkUtil.getNetWorkType(mContext)) {
            case NetworkUtil.NETWORK_WIFI:
                return "wifi";
            case NetworkUtil.NETWORK_MOBILE:
                return "mobile";
            default:
                return "none";
        }
    }

    private String getAppVersion() {
        if (mContext == null) {
            return "";
        }
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
