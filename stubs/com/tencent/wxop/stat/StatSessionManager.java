// Stand-in for the Tencent MTA statistics SDK (com.tencent.wxop.stat.StatSessionManager): hands
// out the device's statistics session.
package com.tencent.wxop.stat;

import android.content.Context;

import com.tencent.wxop.stat.common.StatSession;

public class StatSessionManager {

    private static StatSessionManager instance;

    private StatSession session;

    public static synchronized StatSessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new StatSessionManager();
        }
        return instance;
    }

    /** One session for the process, made on first use. */
    public synchronized StatSession getSession(Context context) {
        if (session == null) {
            session = new StatSession(context);
        }
        return session;
    }
}
