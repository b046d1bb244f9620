/*
 * Client side of a photo service in the app's own package. start launches the service and records
 * the application context, and fetchAll binds to the service on first use and asks it for images
 * above a size. From the caller's view the binding is synchronous: connect blocks on a latch, for
 * up to three seconds, until the connection callback releases it. The binder reference is shared
 * state, set and cleared by the connection callbacks.
 */
package com.brivazo.remote.photo;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PhotoServiceLocal {
    private static final String DEFAULT_SERVICE_NAME = "com.brivazo.remote.photo.PhotoServiceRemote";
    private Context mAppContext;

    PhotoServiceRemote.PhotoBinder mRemoteService;
    CountDownLatch mCountDownLatch;

    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mRemoteService = (PhotoServiceRemote.PhotoBinder) service;
            mCountDownLatch.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mRemoteService = null;
        }
    };

    PhotoServiceLocal() {
    }

    public static PhotoServiceLocal getInstance() {
        return SingletonHolder.instance;
    }

    static class SingletonHolder {
        static final PhotoServiceLocal instance = new PhotoServiceLocal();
    }

    /**
     * Must run off the main thread because connect may wait up to three seconds. Returns an empty
     * map if binding fails, times out or the remote call throws.
     */
    public Map fetchAll(int width, int height) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            throw new RuntimeException("Call fetchAll in wrong thread!");
        }
        if (mRemoteService == null) {
            connect();
        }
        if (mRemoteService != null) {
            try {
                return mRemoteService.fetchAll(width, height);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return new HashMap(0);
    }

    private void connect() {
        // A fresh latch for each attempt, counted down by onServiceConnected.
        mCountDownLatch = new CountDownLatch(1);
        Intent intent = new Intent();
        intent.setClassName(mAppContext.getPackageName(), PhotoServiceLocal.DEFAULT_SERVICE_NAME);
        try {
            mAppContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException ex) {
            ex.printStackTrace();
            return;
        }
        try {
            // The await result is ignored. After a timeout mRemoteService stays null and fetchAll
            // falls back to the empty map.
            mCountDownLatch.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before fetchAll, since connect relies on the context stored here.
     */
    public void start(Context context) {
        mAppContext = context.getApplicationContext();
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), PhotoServiceLocal.DEFAULT_SERVICE_NAME);
        try {
            context.startService(intent);
        } catch (SecurityException ex) {
            ex.printStackTrace();
        }
    }
}
