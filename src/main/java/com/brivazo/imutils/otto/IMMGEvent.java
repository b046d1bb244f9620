/*
 * Wraps the bus returned by TSEvent.getBus() in a lazily created singleton. register and
 * unregister pass straight through and print any exception instead of throwing it. post always
 * delivers on the main thread: directly when the caller is already there, otherwise by queueing
 * onto a Handler bound to the main looper.
 */
package com.brivazo.imutils.otto;

import android.os.Handler;
import android.os.Looper;

import com.taltedex.amutil.manager.TSEvent;

public class IMMGEvent {
    private static volatile IMMGEvent mInstance = null;
    private Handler mHanlder = null;

    private IMMGEvent() {
        mHanlder = new Handler(Looper.getMainLooper());
    }

    public static IMMGEvent getInstance() {
        if (mInstance == null) {
            synchronized (IMMGEvent.class) {
                if (mInstance == null) {
                    mInstance = new IMMGEvent();
                }
            }
        }
        return mInstance;
    }

    public void register(Object object) {
        try {
            TSEvent.getBus().register(object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void unregister(Object object) {
        try {
            TSEvent.getBus().unregister(object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void post(final Object object) {
        // Looper comparison detects the main thread; any other thread, even one with no looper,
        // has its event queued through mHanlder.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            TSEvent.getBus().post(object);
        } else {
            mHanlder.post(new Runnable() {
                @Override
                public void run() {
                    TSEvent.getBus().post(object);
                }
            });
        }
    }
}
