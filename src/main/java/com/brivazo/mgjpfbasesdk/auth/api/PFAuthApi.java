/*
 * Checks over the network whether the user has passed real-name verification, and can poll that
 * check until it passes. checkRealNameInfo makes one GET through BaseApi, decodes the reply into
 * PFRealNameInfo and passes it, or the error, to the caller's callback. queryRealNameInfo runs
 * that check one second later on a Handler and calls itself again while the answer is not
 * verified, so attempts run one after another. The single shared instance holds the attempt count
 * that caps this polling.
 */
package com.brivazo.mgjpfbasesdk.auth.api;

import android.os.Handler;

import com.bellano.api.BaseApi;
import com.bellano.api.UnpackUICallback;
import com.brivazo.mgjpfbasesdk.data.PFRealNameInfo;
import com.brivazo.mgjpfbasesdk.data.PFUICallback;

public class PFAuthApi {

    private static PFAuthApi mInstance;
    private Handler mHandler;

    /**
     * Counts checks that got a reply, verified or not. It is only ever increased, so it adds up
     * across every queryRealNameInfo call on the singleton.
     */
    int authDelaySum;
    private int authMaxDelay;

    private PFAuthApi() {
        // new Handler() binds to the Looper of the calling thread, so the first ins() call must
        // come from a thread that has one. Every delayed check then runs on that thread.
        mHandler = new Handler();
        authDelaySum = 0;
        authMaxDelay = 10;
    }

    public static PFAuthApi ins() {
        if (mInstance == null) {
            synchronized (PFAuthApi.class) {
                if (mInstance == null) {
                    mInstance = new PFAuthApi();
                }
            }
        }
        return mInstance;
    }

    public int checkRealNameInfo(final PFUICallback<PFRealNameInfo> callback) {
        return BaseApi.getInstance().get(
                "https://f.wallet.example/wallet/pwd/checkRealNameIndex/v1",
                null,
                true,
                new UnpackUICallback() {

                    @Override
                    public void onSuccess(String data) {
                        if (callback != null) {
                            PFRealNameInfo info = BaseApi.getInstance().decodeSafely(
                                    data,
                                    PFRealNameInfo.class
                            );
                            callback.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String msg) {
                        if (callback != null) {
                            callback.onFailure(statusCode, msg);
                        }
                    }
                }
        );
    }

    public void queryRealNameInfo(final PFUICallback<PFRealNameInfo> callback) {

        // With a cap of 10, at most ten checks run, about ten seconds in all. After that the call
        // fails at once with code 0.
        if (authDelaySum >= authMaxDelay) {
            callback.onFailure(0, "unknow");
        }
        else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkRealNameInfo(new PFUICallback<PFRealNameInfo>() {

                        @Override
                        public void onSuccess(PFRealNameInfo info) {
                            authDelaySum += 1;
                            if (info.isRealName) {
                                callback.onSuccess(info);
                            }
                            else {
                                queryRealNameInfo(callback);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, String msg) {
                            // A request failure is passed straight on, with no retry.
                            callback.onFailure(statusCode, msg);
                        }
                    });
                }
            }, 1000);
        }

    }
}
