/*
 * Polls the cashier resultQuery endpoint after a shortcut payment until the endpoint reports
 * success, a request fails, or a deadline passes. The constructor fixes the deadline. Each
 * startQurey call checks the deadline and then posts one query on the main thread after mDelay; an
 * answer that is not yet a success calls startQurey again. Each chain ends with one listener call:
 * RESULT_CODE_SUCCESS, the failure code, or RESULT_CODE_UNKNOWN on timeout.
 */
package com.brivazo.mgjpfbasesdk.cashierdesk;

import android.os.Handler;
import android.os.Looper;

import com.bellano.api.BaseApi;
import com.bellano.api.UnpackUICallback;

import proguard.annotation.KeepClassMembers;

import java.util.HashMap;

public class PFShortcutPayAsyncQuerier {

    public static final int RESULT_CODE_UNKNOWN = 0;
    public static final int RESULT_CODE_SUCCESS = 1001;

    static final String QUERY_URL = PFPayBaseApi.genCashierReqApi("resultQuery");

    public interface IQueryDoneListener {
        void onQueryDone(int code, String msg);
    }

    private Handler mHandler;
    private long mDelay;
    private long mStopTime;
    HashMap<String, String> mParams;
    IQueryDoneListener mQueryDoneListener;

    @KeepClassMembers
    static class QueryResult {
        int status;
        String amount;
        String jumpUrl;

        private QueryResult() {
        }
    }

    /**
     *
     * @param delay 每次发起查询前的延时
     * @param maxQueryDelay 最大查询时长
     */
    public PFShortcutPayAsyncQuerier(long delay, long maxQueryDelay,
                                     HashMap<String, String> params, IQueryDoneListener listener) {
        mDelay = delay;
        // The deadline is absolute: a maxQueryDelay of 10000 ends polling 10 s after construction,
        // no matter when startQurey is first called.
        mStopTime = System.currentTimeMillis() + maxQueryDelay;
        mParams = params;
        mQueryDoneListener = listener;
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void startQurey() {
        // The deadline is checked only when a query is about to be scheduled, so a query posted
        // just before it still runs and its answer can arrive later.
        if (System.currentTimeMillis() >= mStopTime) {
            mQueryDoneListener.onQueryDone(RESULT_CODE_UNKNOWN, "unknown");
        } else {
            mHandler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            BaseApi.getInstance().get(QUERY_URL, mParams, true, new UnpackUICallback() {
                                @Override
                                public void onSuccess(String response) {
                                    QueryResult result = BaseApi.getInstance().decodeSafely(response, QueryResult.class);
                                    // status 1 表示支付成功，否则继续轮询
                                    if (result.status == 1) {
                                        mQueryDoneListener.onQueryDone(RESULT_CODE_SUCCESS, "");
                                    } else {
                                        // Any status other than 1 schedules the next query, which
                                        // rechecks the deadline, and every query sends the same
                                        // mParams map.
                                        startQurey();
                                    }
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    mQueryDoneListener.onQueryDone(code, msg);
                                }
                            });
                        }
                    }, mDelay);
        }
    }
}
