/*
 * Wraps Volley behind the AMExecutor interface as a process-wide singleton. Each enqueue method
 * turns an AMRequest into a Volley request of some kind and copies onto it the user agent, body,
 * caching, tag, priority and a retry policy. It then adds the request to one of the two queues
 * that VolleyNetwork hands out: a Cronet-backed one sized in seconds, or the default one. Volley
 * failures go through handleError, which reports them to the caller's AMCallback. Requests
 * enqueued with shouldSave are also kept in requestQueue by id, so resendRequest can re-add the
 * same Volley request later and finishRequest can drop it; cancelRequest matches requests in both
 * Volley queues by tag.
 */
package com.ixronex.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class AMExecutorVolley implements AMExecutor {

    private static final String TAG = "AMExecutorVolley";
    /**
     * Ordered so that an index equals Volley's Request.Method constant (GET is 0, POST is 1, up to
     * PATCH at 7), which is how getMethod turns a name into a Volley method.
     */
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};
    private static final Object sLock = new Object();
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * half-built instance.
     */
    private static volatile AMExecutorVolley sExecutor = null;
    /**
     * Holds the application context rather than whatever the caller passed, so the singleton does
     * not keep an Activity alive; every VolleyNetwork lookup uses it.
     */
    private static Context sContext = null;
    /**
     * Saved requests keyed by requestId; holds at most one wrapper per id, and every access goes
     * through a block synchronized on this list.
     */
    private final LinkedList<RequestWrapper> requestQueue = new LinkedList<>();
    /**
     * Starts at 0, so the first id from generateRequestId is 1.
     */
    private final AtomicInteger requestIdGenerator = new AtomicInteger();
    /**
     * timeout is in milliseconds and drives retry policies; timeoutS is the same value in whole
     * seconds, used only when sizing the Cronet queue, and is set only here in the constructor, so
     * setTimeout never changes it.
     */
    private int timeout = 0;
    private int timeoutS = 0;
    private String userAgent = null;

    /**
     * Runs once, from getInstance; a null config leaves timeout at 0 and userAgent null, which
     * later falls back to 15 seconds.
     */
    private AMExecutorVolley(Context context, AMExecutorConfig config) {
        try {
            Class<?> breakpre = BreakPreverified.class;
        } catch (Throwable t) {

        }
        // A null context fails here, before the singleton is published, so a later getInstance
        // call can try again.
        if (context == null) {
            throw new RuntimeException("context must NOT be null");
        }
        sContext = context.getApplicationContext();
        // An empty user agent in the config is ignored, keeping the null default.
        if (config != null && !TextUtils.isEmpty(config.userAgent)) {
            userAgent = config.userAgent;
        }
        if (config != null) {
            timeout = config.timeout;
            // Integer division: 20000 ms becomes 20, while 1500 ms becomes 1 and so falls back to
            // 15 s wherever timeoutS is checked.
            timeoutS = config.timeout / 1000;
        }
    }

    /**
     * Only the first successful call builds the instance; context and config passed on any later
     * call are ignored and the existing instance is returned.
     */
    public static AMExecutorVolley getInstance(Context context, AMExecutorConfig config) {
        if (sExecutor == null) {
            synchronized (sLock) {
                if (sExecutor == null) {
                    sExecutor = new AMExecutorVolley(context, config);
                }
            }
        }
        return sExecutor;
    }

    /**
     * Matches the name case-insensitively, so "post" maps to 1; null or an unlisted name such as
     * "CONNECT" gives 0.
     */
    private static int getMethod(String method) {
        for (int i = 0, len = METHODS.length; i < len; i++) {
            if (METHODS[i].equalsIgnoreCase(method)) {
                return i;
            }
        }
        // unknown methods fall back to GET
        return 0;
    }


    /**
     * Maps a VolleyError to a numeric category: 1 auth, 2 network, 3 no connection, 4 parse, 5
     * server, 6 timeout, 0 anything else. NoConnectionError is tested before NetworkError because
     * Volley's NoConnectionError is a subclass of NetworkError and would otherwise land in 2.
     */
    private static int getErrorType(VolleyError error) {
        int type = 0;
        if (error instanceof AuthFailureError) {
            type = 1;
        } else if (error instanceof NoConnectionError) {
            // a connection that timed out is reported as a timeout
            if (error.getMessage() != null &&
                    (error.getMessage().contains("net::ERR_CONNECTION_TIMED_OUT") ||
                            error.getMessage().contains("net::ERR_TIMED_OUT"))) {
                type = 6;
            } else {
                type = 3;
            }
        } else if (error instanceof NetworkError) {
            type = 2;
        } else if (error instanceof VolleyParseError || error instanceof ParseError) {
            // Both this package's VolleyParseError and Volley's own ParseError count as category
            // 4.
            type = 4;
        } else if (error instanceof ServerError) {
            type = 5;
        } else if (error instanceof TimeoutError) {
            type = 6;
        }
        return type;

    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public int getTimeout() {
        return timeout;
    }

    /**
     * Zero or negative values store 0, which makes configRetryPolicy use its 15 s default;
     * timeoutS keeps the value set by the constructor.
     */
    @Override
    public void setTimeout(int timeout) {
        if (timeout > 0) {
            this.timeout = timeout;
        } else {
            this.timeout = 0;
        }
    }

    /**
     * True only when Cronet's classes are present. None is bundled, so requests stay on the
     * legacy stack.
     */
    @Override
    public boolean isCronetReady() {
        try {
            Class.forName("org.chromium.net.UrlRequestContext");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public void setUserAgent(String ua) {
        userAgent = ua;
    }

    /**
     * Enqueues a request whose response is parsed into clazz and delivered to callback.onResponse;
     * failures reach callback through handleError. With shouldSave, the Volley request is kept
     * under requestId so resendRequest can send it again until finishRequest removes it.
     */
    @Override
    public <T> void enqueueTyped(final int requestId,
                                 final AMRequest amRequest,
                                 final Class<T> clazz,
                                 final AMCallback<T> callback,
                                 final AMRequestListener requestListener,
                                 final boolean shouldSave) {

        GsonRequest<T> request = new GsonRequest<T>(getMethod(amRequest.method()),
                amRequest.urlString(),
                clazz,
                amRequest.headers(),
                new com.android.volley.Response.Listener<T>() {
                    @Override
                    public void onResponse(T object) {
                        if (callback != null) {
                            callback.onResponse(object);
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handleError(error, callback);
                    }
                });
        // The same setup sequence appears in each enqueue method; the tag set here is what both
        // cancelRequest overloads match against.
        request.setUserAgent(userAgent);
        request.setRequestBody(amRequest.body());
        request.setShouldCache(amRequest.shouldCache());
        request.setTag(amRequest.tag());
        request.setPriority(amRequest.priority());
        configRetryPolicy(request);
        request.setOnRequestListener(requestListener);
        // A custom converter replaces GsonRequest's default parsing only when the AMRequest
        // supplies one.
        if (amRequest.converter() != null) {
            request.setResponseConverter(amRequest.converter());
        }
        // The wrapper is stored before the request is queued, so a response or failure can never
        // arrive before resendRequest or finishRequest can find the id. A duplicate id keeps the
        // earlier wrapper.
        if (shouldSave) {
            RequestWrapper requestWrapper = new RequestWrapper();
            requestWrapper.volleyRequest = request;
            requestWrapper.requestId = requestId;
            requestWrapper.cronet = amRequest.useCronet();
            addRequestToQueue(requestWrapper);
        }
        // The Cronet queue is sized in seconds: timeoutS when above 1, otherwise 15, so a 20000 ms
        // config gives 20 and a 0 or 1000 ms config gives 15.
        if (amRequest.useCronet()) {
            int timeoutSeconds = 15;
            if (timeoutS > 1) {
                timeoutSeconds = timeoutS;
            }
            VolleyNetwork.getInstance(sContext)
                    .getCronetRequestQueue(userAgent, timeoutSeconds)
                    .add(request);
        } else {
            VolleyNetwork.getInstance(sContext)
                    .getRequestQueue().add(request);
        }
    }

    /**
     * Same flow as enqueueTyped but returns raw bytes; it takes no request id and never saves the
     * request, so it cannot be resent or finished by id.
     */
    @Override
    public void enqueueByte(final AMRequest amRequest,
                            final AMCallback<byte[]> callback,
                            final AMRequestListener requestListener) {
        ByteRequest request = new ByteRequest(getMethod(amRequest.method()),
                amRequest.urlString(),
                amRequest.headers(),
                new Response.Listener<byte[]>() {
                    @Override
                    public void onResponse(byte[] bytes) {
                        if (callback != null) {
                            callback.onResponse(bytes);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handleError(error, callback);
                    }
                });
        request.setUserAgent(userAgent);
        request.setRequestBody(amRequest.body());
        request.setShouldCache(amRequest.shouldCache());
        request.setTag(amRequest.tag());
        request.setPriority(amRequest.priority());
        configRetryPolicy(request);
        request.setOnRequestListener(requestListener);
        if (amRequest.useCronet()) {
            int timeoutSeconds = 15;
            if (timeoutS > 1) {
                timeoutSeconds = timeoutS;
            }
            VolleyNetwork.getInstance(sContext)
                    .getCronetRequestQueue(userAgent, timeoutSeconds)
                    .add(request);
        } else {
            VolleyNetwork.getInstance(sContext)
                    .getRequestQueue().add(request);
        }
    }

    /**
     * String variant of enqueueTyped, with the same saving and queue choice but no response
     * converter.
     */
    @Override
    public void enqueueString(int requestId,
                              AMRequest amRequest,
                              final AMCallback<String> callback,
                              AMRequestListener requestListener,
                              boolean shouldSave) {

        StrRequest request = new StrRequest(getMethod(amRequest.method()),
                amRequest.urlString(),
                amRequest.headers(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (callback != null) {
                            callback.onResponse(s);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handleError(error, callback);
                    }
                });
        request.setUserAgent(userAgent);
        request.setRequestBody(amRequest.body());
        request.setShouldCache(amRequest.shouldCache());
        request.setTag(amRequest.tag());
        request.setPriority(amRequest.priority());
        configRetryPolicy(request);
        request.setOnRequestListener(requestListener);
        if (shouldSave) {
            RequestWrapper requestWrapper = new RequestWrapper();
            requestWrapper.volleyRequest = request;
            requestWrapper.requestId = requestId;
            requestWrapper.cronet = amRequest.useCronet();
            addRequestToQueue(requestWrapper);
        }
        if (amRequest.useCronet()) {
            int timeoutSeconds = 15;
            if (timeoutS > 1) {
                timeoutSeconds = timeoutS;
            }
            VolleyNetwork.getInstance(sContext)
                    .getCronetRequestQueue(userAgent, timeoutSeconds)
                    .add(request);
        } else {
            VolleyNetwork.getInstance(sContext)
                    .getRequestQueue().add(request);
        }
    }

    /**
     * Posts the body to the default queue every time, ignoring useCronet, and passes null headers.
     * It also sets no user agent, always uses LOW priority and never caches.
     */
    @Override
    public void enqueueSimplePost(AMRequest amRequest, final AMCallback<JSONObject> callback) {
        SimplePostRequest postRequest = new SimplePostRequest(amRequest.urlString(),
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        if (callback != null) {
                            callback.onResponse(jsonObject);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handleError(error, callback);
                    }
                });
        // Only this path reads gzipRequestBody from the AMRequest.
        postRequest.setGzipRequestBody(amRequest.gzipRequestBody());
        postRequest.setRequestBody(amRequest.body());
        postRequest.setPriority(Request.Priority.LOW);
        postRequest.setShouldCache(false);
        postRequest.setTag(amRequest.tag());
        configRetryPolicy(postRequest);
        VolleyNetwork.getInstance(sContext).
                getRequestQueue().add(postRequest);
    }

    /**
     * Unlike enqueueSimplePost, this takes headers from the AMRequest, follows useCronet and keeps
     * the AMRequest's caching choice.
     */
    @Override
    public void enqueueJsonRequest(AMRequest amRequest,
                                   final AMCallback<JSONObject> callback) {
        Map<String, String> headers = amRequest.headers();
        if (headers == null) {
            headers = new HashMap<String, String>();
        }
        // The user agent travels as a header here instead of through setUserAgent. It is written
        // into the map returned by amRequest.headers(), or into a fresh map when that returned
        // null.
        headers.put("User-Agent", userAgent);
        SimplePostRequest postRequest = new SimplePostRequest(amRequest.urlString(),
                headers,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        if (callback != null) {
                            callback.onResponse(jsonObject);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handleError(error, callback);
                    }
                });
        postRequest.setRequestBody(amRequest.body());
        postRequest.setShouldCache(amRequest.shouldCache());
        postRequest.setTag(amRequest.tag());
        configRetryPolicy(postRequest);
        if (amRequest.useCronet()) {
            int timeoutSeconds = 15;
            if (timeoutS > 1) {
                timeoutSeconds = timeoutS;
            }
            VolleyNetwork.getInstance(sContext)
                    .getCronetRequestQueue(userAgent, timeoutSeconds)
                    .add(postRequest);
        } else {
            VolleyNetwork.getInstance(sContext)
                    .getRequestQueue().add(postRequest);
        }
    }

    /**
     * Blocks the calling thread until the response arrives, the request fails, or timeoutSeconds
     * passes. RequestFuture acts as both response and error listener. Failures come out as
     * ExecutionException and an expired wait as TimeoutException, not through handleError.
     */
    @Override
    public <T> T performSyncRequest(final AMRequest amRequest,
                                    final Class<T> clazz,
                                    long timeoutSeconds) throws InterruptedException, ExecutionException, TimeoutException {
        RequestFuture<T> future = RequestFuture.newFuture();
        GsonRequest<T> request = new GsonRequest<T>(getMethod(amRequest.method()),
                amRequest.urlString(),
                clazz,
                amRequest.headers(),
                future,
                future);

        request.setUserAgent(userAgent);
        request.setRequestBody(amRequest.body());
        request.setShouldCache(amRequest.shouldCache());
        request.setTag(amRequest.tag());
        request.setPriority(amRequest.priority());
        configRetryPolicy(request);
        com.android.volley.Request<T> ret;
        if (amRequest.useCronet()) {
            // This local timeoutS shadows the field; the field is read through this.timeoutS.
            int timeoutS = 15;
            if (this.timeoutS > 1) {
                timeoutS = this.timeoutS;
            }
            ret = VolleyNetwork.getInstance(sContext)
                    .getCronetRequestQueue(userAgent, timeoutS)
                    .add(request);
        } else {
            ret = VolleyNetwork.getInstance(sContext)
                    .getRequestQueue().add(request);
        }
        // Tying the future to the queued request lets cancelling the future cancel the Volley
        // request.
        future.setRequest(ret);
        return future.get(timeoutSeconds, TimeUnit.SECONDS);
    }

    /**
     * One retry with backoff 1.0: under Volley's DefaultRetryPolicy the retry's timeout grows by
     * timeout × 1.0, so a 15000 ms first attempt is followed by a 30000 ms retry.
     */
    private void configRetryPolicy(Request request) {
        if (timeout > 0) {
            request.setRetryPolicy(new DefaultRetryPolicy(timeout, 1, 1.0f));
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 1, 1.0f));
        }
    }

    /**
     * Same timeout and retry count as the single-argument overload; a non-null listener only swaps
     * in RetryPolicyWithListener so it can be told about timeout retries.
     */
    private void configRetryPolicy(Request request, ITimeoutRetryListener listener) {
        if (listener == null) {
            configRetryPolicy(request);
        } else {
            int currentTimeoutMs;
            if (timeout > 0) {
                currentTimeoutMs = timeout;
            } else {
                currentTimeoutMs = 15 * 1000;
            }
            request.setRetryPolicy(new RetryPolicyWithListener(
                    currentTimeoutMs, 1, 1.0f, listener));
        }
    }

    /**
     * Every failed request in this class ends here. It calls onFailure with a status code and
     * message, and for an AMResponseCallback also calls onErrorResponse with the full error.
     * Nothing is reported when callback is null.
     */
    final <T> void handleError(VolleyError error, AMCallback<T> callback) {
        Log.d(TAG, "VolleyError: ", error);
        if (callback != null) {
            // With no HTTP response the status stays 0, except for a VolleyParseError.
            int statusCode = 0;
            String response = "";
            if (error.networkResponse != null) {
                statusCode = error.networkResponse.statusCode;
                response = error.getMessage();
            } else {
                // A parse error without a network response is reported as 200 with the raw content
                // that could not be parsed, because the server did answer.
                if (error instanceof VolleyParseError) {
                    statusCode = 200;
                    response = ((VolleyParseError) error).getOriginContent();
                } else {
                    if (error instanceof TimeoutError) {
                        response = "TimeoutError";
                    } else {
                        response = error.getMessage();
                    }
                }
            }
            // onFailure always comes first; an AMResponseCallback then receives onErrorResponse
            // too, so it gets two calls for one failure.
            callback.onFailure(statusCode, response);
            if (callback instanceof AMResponseCallback) {
                NetworkResponse networkResponse = error.networkResponse;
                AMResponse amResponse = null;
                // amResponse stays null when the failure had no HTTP response, e.g. a timeout or
                // no connection.
                if (networkResponse != null) {
                    AMResponse.Builder builder = new AMResponse.Builder();
                    builder.code(networkResponse.statusCode)
                            .message("")
                            .headers(networkResponse.headers)
                            .body(networkResponse.data)
                            .notModified(networkResponse.notModified)
                            .networkTimeMs(networkResponse.networkTimeMs);
                    amResponse = builder.build();
                }
                AMResponseError amError = new AMResponseError(
                        error.getMessage(),
                        error.getCause(),
                        getErrorType(error),
                        amResponse
                );
                ((AMResponseCallback<T>) callback).onErrorResponse(amError);
            }
        }
    }

    /**
     * Atomic, so concurrent callers each get a distinct id.
     */
    @Override
    public int generateRequestId() {
        return requestIdGenerator.incrementAndGet();
    }

    /**
     * Linear scan for the first wrapper with this id. It does no locking itself; both callers hold
     * the requestQueue lock.
     */
    private RequestWrapper getRequestFromQueue(int requestId) {
        Iterator<RequestWrapper> iter = requestQueue.iterator();
        while (iter.hasNext()) {
            RequestWrapper wrapper = iter.next();
            if (wrapper != null && wrapper.requestId == requestId) {
                return wrapper;
            }
        }
        return null;
    }

    /**
     * Ignores null and ignores a wrapper whose id is already stored, so the first request saved
     * under an id is the one that is kept.
     */
    private void addRequestToQueue(RequestWrapper wrapper) {
        synchronized (requestQueue) {
            if (wrapper != null && getRequestFromQueue(wrapper.requestId) == null) {
                requestQueue.add(wrapper);
            }
        }
    }

    /**
     * Unknown ids are a no-op. The removed wrapper's fields are cleared so it no longer holds the
     * Volley request.
     */
    @Override
    public void finishRequest(int requestId) {
        synchronized (requestQueue) {
            final RequestWrapper wrapper = getRequestFromQueue(requestId);
            if (wrapper != null) {
                requestQueue.remove(wrapper);
                wrapper.request = null;
                wrapper.listener = null;
                wrapper.volleyRequest = null;
                wrapper.cronet = false;
            }
        }
    }

    /**
     * Re-adds a saved request with a fixed 15 s timeout and no retries. The first call with loop
     * true sets a budget of 10 resends; every resend uses one. When the budget reaches 0 the entry
     * is finished at once, so with loop the 10th resend is the last. A call that finds the budget
     * already at 0 only finishes the id and returns false, as does an unknown id.
     */
    @Override
    public boolean resendRequest(int requestId, boolean loop) {
        boolean retFlag = false;
        RequestWrapper wrapper = null;
        // Only the lookup holds the lock; the budget update and re-add that follow run outside it.
        synchronized (requestQueue) {
            wrapper = getRequestFromQueue(requestId);
        }
        if (wrapper != null) {
            // setLoop stops later looping calls from topping the budget back up to 10.
            if (loop && !wrapper.setLoop) {
                wrapper.setLoop = true;
                wrapper.resendCount = 10;
            }
            if (wrapper.resendCount > 0) {
                wrapper.volleyRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1.0f));
                if (wrapper.cronet) {
                    int timeoutSeconds = 15;
                    if (timeoutS > 1) {
                        timeoutSeconds = timeoutS;
                    }
                    VolleyNetwork.getInstance(sContext)
                            .getCronetRequestQueue(userAgent, timeoutSeconds)
                            .add(wrapper.volleyRequest);
                } else {
                    VolleyNetwork.getInstance(sContext)
                            .getRequestQueue().add(wrapper.volleyRequest);
                }
                // Example: after the 10th looping resend the count falls from 1 to 0, the id is
                // removed here, and a further resendRequest for it returns false.
                --wrapper.resendCount;
                if (wrapper.resendCount == 0) {
                    finishRequest(requestId);
                }
                retFlag = true;
            } else {
                finishRequest(requestId);
            }
        }
        return retFlag;
    }

    /**
     * Returns true for any non-negative id, whether or not a request matched, and cancels in both
     * the default and the Cronet queue.
     */
    @Override
    public boolean cancelRequest(final int requestId) {
        boolean ret = false;
        if (requestId >= 0) {
            ret = true;
            VolleyNetwork
                    .getInstance(sContext)
                    .getRequestQueue()
                    .cancelAll(new RequestQueue.RequestFilter() {
                        @Override
                        public boolean apply(Request<?> request) {
                            final Object tag = request.getTag();
                            // Tags that are not Integer compare as -1, which can never equal the
                            // non-negative requestId checked above.
                            return requestId == (tag instanceof Integer ? (int) tag : -1);
                        }
                    });
            int timeoutSeconds = 15;
            if (timeoutS > 1) {
                timeoutSeconds = timeoutS;
            }
            // The Cronet queue is fetched with the same user agent and seconds as when enqueuing.
            VolleyNetwork
                    .getInstance(sContext)
                    .getCronetRequestQueue(userAgent, timeoutSeconds)
                    .cancelAll(new RequestQueue.RequestFilter() {
                        @Override
                        public boolean apply(Request<?> request) {
                            final Object tag = request.getTag();
                            return requestId == (tag instanceof Integer ? (int) tag : -1);
                        }
                    });
        }
        return ret;
    }

    /**
     * Returns true whenever filter is non-null. The caller's filter sees only each request's tag,
     * in both queues.
     */
    @Override
    public boolean cancelRequest(final AMRequestFilter filter) {
        boolean ret = false;
        if (null != filter) {
            ret = true;
            VolleyNetwork
                    .getInstance(sContext)
                    .getRequestQueue()
                    .cancelAll(new RequestQueue.RequestFilter() {
                        @Override
                        public boolean apply(Request<?> request) {
                            final Object tag = request.getTag();
                            return filter.apply(tag);
                        }
                    });
            int timeoutSeconds = 15;
            if (timeoutS > 1) {
                timeoutSeconds = timeoutS;
            }
            VolleyNetwork
                    .getInstance(sContext)
                    .getCronetRequestQueue(userAgent, timeoutSeconds)
                    .cancelAll(new RequestQueue.RequestFilter() {
                        @Override
                        public boolean apply(Request<?> request) {
                            final Object tag = request.getTag();
                            return filter.apply(tag);
                        }
                    });
        }
        return ret;
    }

    /**
     * Same as the six-argument enqueueTyped except for the retry policy: a non-null
     * timeoutRetryListener gets RetryPolicyWithListener in place of DefaultRetryPolicy.
     */
    @Override
    public <T> void enqueueTyped(final int requestId,
                                 final AMRequest amRequest,
                                 final Class<T> clazz,
                                 final AMCallback<T> callback,
                                 final AMRequestListener requestListener,
                                 final boolean shouldSave,
                                 final ITimeoutRetryListener timeoutRetryListener) {

        GsonRequest<T> request = new GsonRequest<T>(getMethod(amRequest.method()),
                amRequest.urlString(),
                clazz,
                amRequest.headers(),
                new com.android.volley.Response.Listener<T>() {
                    @Override
                    public void onResponse(T object) {
                        if (callback != null) {
                            callback.onResponse(object);
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handleError(error, callback);
                    }
                });
        request.setUserAgent(userAgent);
        request.setRequestBody(amRequest.body());
        request.setShouldCache(amRequest.shouldCache());
        request.setTag(amRequest.tag());
        request.setPriority(amRequest.priority());
        // With a null listener this is the same policy the other enqueue methods set.
        configRetryPolicy(request, timeoutRetryListener);
        request.setOnRequestListener(requestListener);
        if (amRequest.converter() != null) {
            request.setResponseConverter(amRequest.converter());
        }
        if (shouldSave) {
            RequestWrapper requestWrapper = new RequestWrapper();
            requestWrapper.volleyRequest = request;
            requestWrapper.requestId = requestId;
            requestWrapper.cronet = amRequest.useCronet();
            addRequestToQueue(requestWrapper);
        }
        if (amRequest.useCronet()) {
            int timeoutSeconds = 15;
            if (timeoutS > 1) {
                timeoutSeconds = timeoutS;
            }
            VolleyNetwork.getInstance(sContext)
                    .getCronetRequestQueue(userAgent, timeoutSeconds)
                    .add(request);
        } else {
            VolleyNetwork.getInstance(sContext)
                    .getRequestQueue().add(request);
        }
    }

}
