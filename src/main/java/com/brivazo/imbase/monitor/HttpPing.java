/*
 * Measures HTTP round trips to a fixed URL and reports the outcome once as a PEPingData record.
 * start posts to the main thread, which runs a PingTask. The task's background step makes five
 * sequential requests and stores each elapsed time in milliseconds, or 0 for a failure, in
 * mPingTime. The record then gets device and app details plus max, min, average, spread and loss
 * figures derived from that list, and onPostExecute hands it to the static callback on the main
 * thread.
 */
package com.brivazo.imbase.monitor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brivazo.improtocol.entity.monitor.PEPingData;
import com.brivazo.imutils.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final public class HttpPing {

    /**
     * Static, so the last callback set on any HttpPing is the one every finished task reports to.
     */
    static HttpPingCallback mCallback;

    public void start(final Context context, final String serverUuid) {
        // AsyncTask.execute must be called on the main thread, so start posts there first and can
        // itself be called from any thread.
        new Handler(Looper.getMainLooper()).post(new Runnable () {
            @Override
            public void run() {
                new PingTask(context, serverUuid).execute();
            }
        });
    }

    public HttpPing setCallback(HttpPingCallback callback) {
        mCallback = callback;
        return this;
    }

    public static interface HttpPingCallback {
        public void onResponse(PEPingData pingData);
    }

    static class PingTask extends AsyncTask<Void, Void, PEPingData> {

        private List<Integer> mPingTime = new ArrayList<Integer>();

        private static final String URL_String = "http://www.shop.example/ipavailable.html";

        private static final int TIMES_OF_PING = 5;

        private static final int ILLEGAL_TIME = 0;

        private String mUuid;

        private Context mContext;

        private static final String TAG = "PingTask";

        public PingTask(Context context, String uuid) {
            mContext = context;
            mUuid = uuid;
        }

        @Override
        protected PEPingData doInBackground(Void... params) {
            PEPingData pePingData = new PEPingData();

            // Unix time in whole seconds, cast to int.
            pePingData.timestamp = (int) (System.currentTimeMillis() / 1000l);

            // Every branch below adds exactly one entry, so the list always ends with
            // TIMES_OF_PING items, which the statistics methods index directly.
            for(int i = 0; i < TIMES_OF_PING; i++) {
                HttpURLConnection con = null;
                try{
                    URL url = new URL(URL_String);
                    // The timer starts before the connection opens, so each sample covers
                    // connecting plus waiting for the response status.
                    long pingTime = System.currentTimeMillis();

                    con = (HttpURLConnection) url.openConnection();
                    // Only the connect timeout is set; reading the response uses the default read
                    // timeout.
                    con.setConnectTimeout(20000);

                    int re = con.getResponseCode();

                    // Any status other than 200 counts as a failed sample, the same as an
                    // exception.
                    if (re == 200) {
                        mPingTime.add(
                                (int) (System.currentTimeMillis() - pingTime)
                        );
                    } else {
                        mPingTime.add(0);
                    }

                } catch (MalformedURLException e) {
                    Logger.e(TAG, "url exception:" + e);
                    mPingTime.add(0);
                } catch (IOException e) {
                    Logger.e(TAG, "io exception:" + e);
                    mPingTime.add(0);
                } catch (Exception e) {
                    Logger.e(TAG, "exception:" + e);
                    mPingTime.add(0);
                } finally {
                    if (con != null) {
                        con.disconnect();
                    }
                }
            }

            pePingData.device_id    = IMMonitorApi.getInstance().getDeviceId();
            pePingData.product      = getProduct();
            pePingData.system_version = getSystemVersion();
            pePingData.app_version  = getAppVersion();
            pePingData.ping_uuid = mUuid;

            pePingData.max = getMaxTime();
            pePingData.min = getMinTime();
            pePingData.avg = getAvgTime();
            pePingData.stddev = getStdDEV(pePingData.avg);
            pePingData.loss = getLoss();

            return pePingData;
        }

        @Override
        protected void onPostExecute(PEPingData pePingData) {
           // Runs on the main thread; if no callback is set, the result is dropped.
           if(mCallback != null) {
               mCallback.onResponse(pePingData);
           }
        }

        /*
        getProduct: ex. Xiaomi:HM2013022
         */
        String getProduct() {
            return Build.MANUFACTURER + ":" + Build.MODEL;
        }

        String getSystemVersion() {
            return Build.VERSION.RELEASE;
        }

        /**
         * Returns null when the lookup throws or when versionName is empty.
         */
        String getAppVersion() {
            String appVersion = null;
            try {
                PackageInfo packageInfo = mContext.getPackageManager()
                        .getPackageInfo(mContext.getPackageName(), 0);

                appVersion = packageInfo.versionName;

                if(!TextUtils.isEmpty(appVersion)) {
                    return appVersion;
                }

            } catch (Exception e) {
                Logger.e(TAG, "get app version:" + e);
            }

            return null;
        }

        int getMaxTime() {
            // Sorting in place changes mPingTime's order for later calls; the methods below either
            // re-sort the list or do not depend on its order.
            Collections.sort(mPingTime);
            Collections.reverse(mPingTime);
            // After the descending sort, the first entry is the largest: [300,150,120,0,0] gives
            // 300, and five failures give 0.
            return mPingTime.get(0) == ILLEGAL_TIME ? ILLEGAL_TIME :        /* no response */
                    mPingTime.get(0);                                       /* has response */
        }

        int getMinTime() {
            // Ascending order puts the failed zeros first, so the first nonzero entry is the
            // fastest success: [0,0,120,150,300] gives 120, and five zeros leave 0.
            Collections.sort(mPingTime);

            int min = ILLEGAL_TIME;

            for(int i = 0; i < TIMES_OF_PING; i++) {
                if(mPingTime.get(i) != ILLEGAL_TIME) {
                    min = mPingTime.get(i);
                    break;
                }
            }

            return min;
        }

        int getAvgTime() {
            int sum = ILLEGAL_TIME;
            int success = 0;

            // Only successes count: [0,0,120,150,300] gives 570 / 3 = 190, with integer division
            // dropping any remainder.
            for(int i = 0; i < TIMES_OF_PING; i++) {
                if(mPingTime.get(i) != ILLEGAL_TIME) {
                    sum += mPingTime.get(i);
                    success++;
                }
            }

            return success == ILLEGAL_TIME ? ILLEGAL_TIME :                 /* no response */
                    sum / success;                                          /* has response */
        }

        //方差扩大100倍后开方
        int getStdDEV(int avg) {

            if(avg == ILLEGAL_TIME) {
                return ILLEGAL_TIME;
            }

            double sum = 0;
            int success = 0;

            for(int i = 0; i < TIMES_OF_PING; i++) {
                if(mPingTime.get(i) != ILLEGAL_TIME) {
                    sum += Math.pow(mPingTime.get(i) - avg, 2);
                    success++;
                }
            }

            // Sample variance divides by successes minus one, so a single success returns 0
            // instead of dividing by zero. For samples 120, 150 and 300 around 190, the squares
            // sum to 18600, and 18600 / 2 * 100 = 930000, whose square root truncates to 964.
            return success == 1 ? ILLEGAL_TIME :                            /* only one response */
                    (int) Math.sqrt((sum / (success - 1)) * 100.0);         /* has response */
        }

        int getLoss() {
            int loss = 0;
            for(int i = 0; i < TIMES_OF_PING; i++) {
                loss = mPingTime.get(i) == ILLEGAL_TIME ? loss + 1 : loss ;
            }
            // Percentage of failed attempts: each failure counts 20, so two failures give 40.
            return loss * 100 / TIMES_OF_PING;
        }
    }
}
