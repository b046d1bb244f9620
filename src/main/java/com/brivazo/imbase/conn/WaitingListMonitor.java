/*
 * Tracks requests that are waiting for a reply, and retries or fails those that wait too long. add
 * stores each listener in a shared map under a key built from its sequence number and the packet's
 * sid and recCid; pop removes it when the reply is matched. While started, one high-priority
 * Monitor thread scans the map every 3000 ms. It resends a timed-out request while repeats remain
 * and otherwise reports failure. startMonitor and stopMonitor switch the scanning on and off.
 */
package com.brivazo.imbase.conn;

import android.text.TextUtils;

import com.brivazo.imbase.conn.callback.IMRequestListener;
import com.brivazo.imbase.monitor.IMMonitorApi;
import com.brivazo.improtocol.Protocol;
import com.brivazo.improtocol.support.IMSearchKey;
import com.brivazo.imutils.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 1.监听等待回复请求的包的超时情况
 * 2.超时监听处理
 */
public class WaitingListMonitor {
    private final String LOG_TAG = "WaitingListMonitor";
    private static volatile WaitingListMonitor mInstance;
    /**
     * Static, so entries outlive a monitor restart. It is a concurrent map because add, pop and
     * the scanning thread use it from different threads.
     */
    static final ConcurrentHashMap<String, IMRequestListener> mWaitingList = new ConcurrentHashMap<String, IMRequestListener>();
    public static WaitingListMonitor getInstance() {
        if (mInstance == null) {
            synchronized (WaitingListMonitor.class) {
                if (mInstance == null) {
                    mInstance = new WaitingListMonitor();
                }
            }
        }
        return mInstance;
    }

    /**
     * Loop condition of the scanning thread; volatile so that a stop from another thread is seen.
     */
    volatile boolean isRunning = false;
    private Monitor mMonitor;

    private final int INTERVAL = 3000;
    public synchronized void startMonitor() {
        // The guard keeps a repeated start from creating a second Monitor while one is running.
        if (!isRunning) {
            Logger.d(LOG_TAG, "startMonitor not isRunning");
            isRunning = true;
            mMonitor = new Monitor(this, runnable);
            mMonitor.start();
        } else {
            Logger.d(LOG_TAG, "startMonitor isRunning Yeah");
        }
    }

    public synchronized void stopMonitor() {
        Logger.d(LOG_TAG, "stopMonitor  ...start");
        // The flag is cleared first and the thread is then interrupted, which wakes it from its
        // sleep. The InterruptedException is caught inside the loop, which then sees isRunning
        // false and exits.
        isRunning = false;
        if (mMonitor != null) {
            mMonitor.interrupt();
            mMonitor = null;
        }
        Logger.d(LOG_TAG, "stopMonitor  ...end");
    }

    Runnable runnable = new Runnable() {
        public void run() {
            while (isRunning) {
                try {
                    long currentTime = System.currentTimeMillis();
                    for (Map.Entry<String, IMRequestListener> entry : mWaitingList.entrySet()) {
                        IMRequestListener iMRequestListener = entry.getValue();
                        String key = entry.getKey();
                        long timeOffset = currentTime - iMRequestListener.getmTimeStamp();
                        // 超时处理
                        long nTimeOut = iMRequestListener.getmTimeout();
                        // The test is strictly greater: with a timestamp of 10000 and a timeout of
                        // 5000, a scan at 15000 keeps waiting and one at 15001 times out. Because
                        // scans run 3000 ms apart, detection can lag the timeout by up to that
                        // interval.
                        if (timeOffset > nTimeOut) {
                            // if true means this timeout is trusted!
                            IMRequestListener imRequestListener = mWaitingList.remove(key);
                            // A null here means pop took the entry after this scan read it, so the
                            // reply arrived first and no timeout is applied.
                            if (imRequestListener == null) {
                                Logger.w(LOG_TAG, "waitingRunnable##,onTimeOut Action donot exist!");
                                continue;
                            }

                                IMMonitorApi.getInstance().saveTimeouePactketData(iMRequestListener);
                            // Each timeout uses up one repeat. While the returned count is zero or
                            // above, the timestamp is reset and the packet is resent; otherwise
                            // onFailure receives code 2 with an empty message.
                            if (imRequestListener.minusRepeatCountIfFaild() >= 0) {
                                imRequestListener.setmTimeStamp(System.currentTimeMillis());
                                // 还有重试次数，重发请求
                                IMSocketManager.getInstance().sendPacket(imRequestListener);
                            } else {
                                Logger.e(LOG_TAG, "sendPacket timeOut..,class:%s", imRequestListener);
                                // 重复超次即认为超时报错
                                imRequestListener.onFailure(2, "");
                            }
                        }
                    }
                    // Any exception, including the interrupt from stopMonitor, is caught on each
                    // pass, so the loop ends only when isRunning is false.
                    Thread.sleep(INTERVAL); // check time interval
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public IMRequestListener pop(String key) {
        IMRequestListener listener = null;
        // A null or empty key returns null without touching the map.
        if (!TextUtils.isEmpty(key)) {
            listener = mWaitingList.remove(key);
        }
        return listener;
    }

    public void add(Protocol pdu, IMRequestListener listener) {
        // The reply must produce the same key for pop to find it; a second add with an equal key
        // replaces the earlier listener.
        final String addKey = IMSearchKey.build(listener.getSequenceNo(), pdu.getSid(), pdu.getRecCid());
        Logger.d(LOG_TAG, "WaitingListMonitor##addKey:%s", addKey);
        mWaitingList.put(addKey, listener);
    }

    /**
     * Thread wrapper that runs the shared scan runnable under a fixed name at maximum priority.
     */
    static class Monitor extends Thread {
        final WaitingListMonitor waitingListMonitor;

        public Monitor(WaitingListMonitor waitingListMonitor, Runnable target) {
            super(target);
            this.waitingListMonitor = waitingListMonitor;
            setName("IM-waiting-list-monitor");
            setPriority(MAX_PRIORITY);
        }
    }
}
