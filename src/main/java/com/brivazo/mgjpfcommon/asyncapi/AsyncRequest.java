/*
 * Carries one asynchronous request through all its polls, holding the URL, the callback, a private
 * params map, the first start time and a retry counter, and maps each AsyncInfo reply to one of
 * the five status codes.
 */
package com.brivazo.mgjpfcommon.asyncapi;

import com.bellano.api.UnpackUICallback;

import java.util.HashMap;
import java.util.Map;

public class AsyncRequest {
    // 请求成功
    public static final int STATUS_SUCCEED = 0;
    // 请求异常
    public static final int STATUS_FAILED = 1;
    // 请求异常, 超出最大请求次数
    public static final int STATUS_EXCEED_MAX_RETRY_COUNT = 2;
    // 请求超时
    public static final int STATUS_TIMEOUT = 3;
    // 需要重试
    public static final int STATUS_RETRY = 4;

    private long startTime = 0;
    private int currentRetryTime = 0;
    public final String url;
    public final UnpackUICallback callback;
    private final Map<String, String> params = new HashMap<String,String>();

    public AsyncRequest(String url, UnpackUICallback callback) {
        this(url, null, callback);
    }
    public AsyncRequest(String url, Map<String, String> params, UnpackUICallback callback) {
        this.url = url;
        this.callback = callback;
        // The caller's map is copied, so addParam never changes it.
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public Map<String, String> getParams() {
        return new HashMap<String, String>(params);
    }
    public void addParam(String key, String value) {
        params.put(key, value);
    }
    /**
     * Time 0 marks unset, so only the first call records the start, and the duration limit spans
     * every poll.
     */
    public void timestampStart(long time) {
        if (startTime == 0) {
            startTime = time;
        }
    }

    public synchronized int getCurrentRetryTime() {
        return currentRetryTime;
    }

    public synchronized void increaseTryTime() {
        currentRetryTime++;
    }

    public int getAsyncStatus(AsyncInfo asyncInfo) {
        // 没有异步信息时按普通请求成功处理
        if (asyncInfo == null) {
            return STATUS_SUCCEED;
        }

        // asyncInfo.status: 1 成功, 0 失败, 其它值需要继续轮询
        if (asyncInfo.status == 1) {
            return STATUS_SUCCEED;
        } else if (asyncInfo.status == 0) {
            return STATUS_FAILED;
        } else {
            // With both limits at zero polling has no bound, so the reply is rewritten as a
            // failure whose errorMsg the caller reports.
            if (asyncInfo.maxQueryCount == 0 && asyncInfo.maxQueryDuration == 0) {
                asyncInfo.status = 0;
                asyncInfo.errorMsg = "服务器返回数据从出错: maxQueryCount和maxQueryDuration不能同时为0";
                return STATUS_FAILED;
            }

            // Example: with maxQueryCount 3, replies at counts 0 and 1 give a retry and the reply
            // at count 2 gives EXCEED, three requests in all; this check runs before the duration
            // check.
            if (asyncInfo.maxQueryCount > 0 && currentRetryTime >= asyncInfo.maxQueryCount - 1) {
                return STATUS_EXCEED_MAX_RETRY_COUNT;
            }

            long pastTime = System.currentTimeMillis() - startTime;
            // Example: with maxQueryDuration 5000, a reply 5200 ms after the first get gives
            // TIMEOUT; a zero limit skips this check.
            if (asyncInfo.maxQueryDuration > 0 && pastTime >= asyncInfo.maxQueryDuration) {
                return STATUS_TIMEOUT;
            } else {
                return STATUS_RETRY;
            }
        }
    }
}
