/*
 * Lazily starts one HandlerThread and a Handler on its looper. sendMsg wraps each command in a
 * message, and the handler executes the commands in arrival order. Any exception a command throws
 * is logged, so one failing command does not stop later ones.
 */
package com.brivazo.commanager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * Runs the component manager's commands one after another on a background thread of their own.
 */
class MGJComHandler {

    private static final String TAG = "MGJComHandler";
    private static Handler sHandler;

    private MGJComHandler() {
    }

    /**
     * Synchronized so that concurrent first callers share a single thread and handler.
     */
    private static synchronized Handler handler() {
        if (sHandler == null) {
            HandlerThread thread = new HandlerThread("MGJComHandler");
            thread.start();
            sHandler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Messages whose obj is not a command are ignored.
                    if (msg.obj instanceof MGJComBaseCommand) {
                        try {
                            ((MGJComBaseCommand) msg.obj).exec();
                        } catch (Exception e) {
                            MGJComLog.e(TAG, "command failed: " + e);
                        }
                    }
                }
            };
        }
        return sHandler;
    }

    static void sendMsg(MGJComBaseCommand cmd) {
        if (cmd == null) {
            return;
        }
        Handler h = handler();
        h.sendMessage(h.obtainMessage(0, cmd));
    }
}
