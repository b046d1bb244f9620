/*
 * Turns API responses into toasts, callback calls and network statistics. handleUnpackResponse
 * parses a JSON body into a status code, message and result and passes it to handleResponse, or to
 * handleErrorResponse when the body is not JSON. handleResponse sends the code through
 * handleResponseStatus, which picks a toast, a sign refresh or a request block and then calls the
 * callback. handleErrorResponse covers transport and parse failures. Apart from code 4021 and
 * responses with neither data nor callback, both paths end in stats, which fills the NetworkEvent
 * and emits analytics events. The instance keeps one blocked request path, set by code 4023 and
 * read through getBlockRequestPath.
 */
package com.bellano.api;

import com.belvitix.customer.R;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.ixronex.utils.MGInfo;
import com.bellano.dns.HttpDnsManager;
import com.bellano.view.PinkToast;
import com.brivazo.utils.MGVegetaGlass;
import com.brivazo.vegetaglass.Event;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TSResponseHandler implements ResponseHandler {

    /**
     * Field initializers run before this body, so the messages given here replace the empty
     * defaults below; an empty message later falls back to a string resource.
     */
    public TSResponseHandler(Context context, String netErrMsg, String serverErrMsg) {
        mContext = context;
        mNetErrorMsg = netErrMsg;
        mServerErrorMsg = serverErrMsg;
    }

    private String mNetErrorMsg = "";
    private String mServerErrorMsg = "";
    private Context mContext;

    /**
     * Holds at most one path: each 4023 response overwrites it, and every pending five-second
     * reset clears whatever value is set when it runs.
     */
    String mBlockRequestPath = null;

    /**
     * @return true if the response is dropped without callback and stats, otherwise false
     */
    private <T> boolean handleResponseStatus(int code, String msg, T response, boolean showToast
            , Callback<T> callback, NetworkEvent event, boolean handleTokenExpire
            , String serverErrorMsg) {
        // Set only for 4021; it makes the method return before the callback and stats.
        boolean responseErr = false;
        boolean success = false;

        // Only success codes (isSuccessCode) reach onSuccess. Every other code reaches onFailure,
        // except 4021.
        if (isSuccessCode(code)) {
            success = true;
        } else if (code == 44444 || Utils.isServerFailure(code)) {
            // Reached for 44444 or any status from 400 to 599; the caller's server message is
            // preferred over the resource string.
            if (showToast) {
                if (!TextUtils.isEmpty(serverErrorMsg)) {
                    PinkToast.makeText(mContext, serverErrorMsg, Toast.LENGTH_LONG).show();
                } else {
                    PinkToast.makeText(mContext, R.string.server_err, Toast.LENGTH_LONG).show();
                }
            }
        } else if (code == 1022 && BaseApi.getInstance().isLogin() && handleTokenExpire) {
            // just receive the token expire response first, then request refresh sign
            BaseApi.getInstance().refreshSign();
        } else if (code == 4021) {
            responseErr = true;
        } else if (code == 4023 && event != null && !TextUtils.isEmpty(event.mRequestPath)) {
            // used for request blocking: the path stays blocked for 5 seconds
            mBlockRequestPath = event.mRequestPath;
            if (!TextUtils.isEmpty(msg)) {
                PinkToast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

            Log.d("BaseApi", "add blocking request path, mBlockRequestPath = " + (mBlockRequestPath == null ? "null" : mBlockRequestPath));

            // The handler is bound to the main looper, so the reset runs on the main thread
            // whichever thread delivered the response; each 4023 schedules its own reset.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBlockRequestPath = null;
                    Log.d("BaseApi", "cancel blocking request path, mBlockRequestPath = " + (mBlockRequestPath == null ? "null" : mBlockRequestPath));
                }
            }, 5000);
        } else if (showToast) {
            // Also taken by 1022 when not logged in or when handleTokenExpire is false, and by
            // 4023 without an event path: the response message wins, then the server message, then
            // the resource string.
            if (!TextUtils.isEmpty(msg)) {
                PinkToast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
            } else if (!TextUtils.isEmpty(serverErrorMsg)) {
                PinkToast.makeText(mContext, serverErrorMsg, Toast.LENGTH_LONG).show();
            } else {
                PinkToast.makeText(mContext, R.string.server_err, Toast.LENGTH_LONG).show();
            }
        }
        // 4021 skips both callback and stats; a null callback still gets stats.
        if (responseErr) {
            return true;
        } else if (null != callback) {
            if (success) {
                // Only these three exception types thrown by onSuccess are reported as a crash
                // event and swallowed; onFailure is called without such a guard.
                try {
                    callback.onSuccess(response);
                } catch (NullPointerException | IndexOutOfBoundsException
                        | WindowManager.BadTokenException e) {
                    Event buildEvent = Event.buildCatchCrash(e);
                    MGVegetaGlass.instance().onEvent(buildEvent);
                    e.printStackTrace();
                }
            } else {
                callback.onFailure(code, msg);
            }
        }
        // An empty message is logged as the literal text null.
        String bizMsg = TextUtils.isEmpty(msg) ? "null" : msg;
        stats(event, code, bizMsg);
        return false;
    }

    /**
     * The TS apis answer errno 0, 10005 or 90001 on success.
     */
    protected boolean isSuccessCode(int code) {
        return code == 0 || code == 10005 || code == 90001;
    }

    @Deprecated
    @Override
    public boolean handleUnpackResponse(String response, boolean showToast,
            UnpackUICallback callback, NetworkEvent event, boolean handleTokenExpire) {
        // A null body becomes empty text, which JSONObject rejects, so it takes the invalid-JSON
        // branch below.
        if(response == null)
            response = "";
        JSONObject json = null;
        try {
            json = new JSONObject(response);
        } catch (JSONException e) {
            Log.d("BaseApi", "Unpack response exception: ", e);
        }

        // Both fallback messages are resolved here and carried by the ApiResponse, where
        // handleResponse and handleErrorResponse prefer them over the instance fields.
        String serverErrMsg;
        if (!TextUtils.isEmpty(mServerErrorMsg)) {
            serverErrMsg = mServerErrorMsg;
        } else {
            serverErrMsg = mContext.getResources().getString(R.string.server_err);
        }

        String netErrMsg;
        if (!TextUtils.isEmpty(mNetErrorMsg)) {
            netErrMsg = mNetErrorMsg;
        } else {
            netErrMsg = mContext.getResources().getString(R.string.net_err);
        }

        if (null != json) {
            JSONObject status = json.optJSONObject("status");

            // A body without a status object yields code 0, which isSuccessCode accepts; for
            // example {"result":"x"} is treated as success with result x.
            int code = null == status ? 0 : status.optInt("code", 0);
            String msg = null == status ? "" : status.optString("msg", "");
            // The result is kept as raw text, empty when absent, so handleResponse always gets
            // non-null data on this path.
            String result = json.optString("result", "");

            return handleResponse(new ApiResponse.Builder<>()
                    .setStatusCode(code)
                    .setMessage(msg)
                    .setResult(result)
                    .setShowToast(showToast)
                    .setHandleTokenExpire(handleTokenExpire)
                    .setNetEvent(event)
                    .setNetErrorMsg(netErrMsg)
                    .setServerErrorMsg(serverErrMsg)
                    .setCallback(callback).build());
        } else {
            // response data is invalid json, treat as 200 but with exception
            handleErrorResponse(new ApiResponse.Builder<>()
                    .setStatusCode(200)
                    .setMessage(response)
                    .setShowToast(showToast)
                    .setCallback(callback)
                    .setNetEvent(event)
                    .setNetErrorMsg(netErrMsg)
                    .setServerErrorMsg(serverErrMsg)
                    .build());
        }
        // Only the JSON branch can report a dropped response; the invalid-JSON branch returns
        // false.
        return false;
    }

    /**
     * Evaluated once when the class loads: true when the HttpDnsManager class can be loaded, which
     * gates handleHttpDnsError in handleErrorResponse.
     */
    private static boolean sSupportHttpDns = false;
    static {
        sSupportHttpDns = Utils.hasHttpDns();
    }

    /**
     * Writes the business code and message into the event and emits one analytics event for it; a
     * null event means no statistics at all.
     */
    private void stats(NetworkEvent event, int bizCode, String msg) {
        if (null == event) {
            return;
        }

        event.mBizCode = bizCode;
        event.mErrorMsg = msg;
        Map<String, Object> params = new HashMap<>();
        if (!BaseApi.getInstance().useLegacyModeNetworkStack()) {
            params.put("feature", "chromium");
        }
        // Client-error system codes (400 to 499) add the host, IP address and whether an internal
        // address was used.
        if (event.mSysCode >= 400 && event.mSysCode < 500) {
            params.put("host", event.mAuthority == null ? "" : event.mAuthority);
            params.put("ip", event.mIpAddress == null ? "" : event.mIpAddress);
            params.put("internal", event.mUseInternalIpAddress);
        }
        // handleErrorResponse rewrites a 200 status to the message ParseError, so parse failures,
        // system code 0 and 400 to 599 also record the request Host header and four response
        // headers, each empty when missing.
        if (event.mSysCode == 0 || Utils.isServerFailure(event.mSysCode)
                || (event.mSysCode == 200 && "ParseError".equals(msg))) {
            Map<String, String> mRequestHeaders = event.mRequestHeaders;
            if (mRequestHeaders != null && mRequestHeaders.size() > 0) {
                String host = mRequestHeaders.get("Host");
                params.put("reqHost", host == null ? "" : host);
            }

            Map<String, String> responseHeaders = event.mResponseHeaders;
            if (responseHeaders != null && responseHeaders.size() > 0) {
                String server = responseHeaders.get("Server");
                String zServer = responseHeaders.get("Z-Server");
                String zProxy = responseHeaders.get("Z-Proxy");
                String backend = responseHeaders.get("Backend");
                params.put("server", server == null ? "" : server);
                params.put("zServer", zServer == null ? "" : zServer);
                params.put("zProxy", zProxy == null ? "" : zProxy);
                params.put("backend", backend == null ? "" : backend);
            }
        }

        // Successful or codeless requests log the URL without query; others keep the query, so a
        // system code of 404 logs the full URL.
        if (event.mSysCode == 200 || event.mSysCode == 0) {
            event.mLogRequestPath = event.mUrlWithoutQuery;
        } else {
            event.mLogRequestPath = event.mUrlWithQuery;
        }

        if (bizCode == 4019) {
            MGVegetaGlass.instance().event("91120");
        }
        // Timeout messages emit a separate event with mRequestStop minus mRequestStart and the
        // connectivity type.
        if (msg != null && (msg.contains("net::ERR_CONNECTION_TIMED_OUT")
                || msg.contains("net::ERR_TIMED_OUT") || msg.equals("TimeoutError"))) {
            Map<String, Object> params2 = new HashMap<>();
            params2.put("time", String.valueOf(event.mRequestStop - event.mRequestStart));
            params2.put("type", String.valueOf(BaseApi.getInstance().getConnectivityType()));
            MGVegetaGlass.instance().event("22100", params2);
        }
        // A keyword set by handleErrorResponse for code 0 replaces the numeric code in the log,
        // e.g. net::ERR_TIMED_OUT instead of 0.
        event.mBizCodeStr = TextUtils.isEmpty(event.netExceptionMsg) ? "" + event.mBizCode : event.netExceptionMsg;
        event.mConnectivityType = BaseApi.getInstance().getConnectivityType();

        // when bizCode == 0 && networkConnected, do connect test
        if (bizCode == 0 && MGInfo.isNetworkConnected()) {
            // Code 0 covers both a success answer and a failure without HTTP status; the params
            // collected above then go to the connect test instead of the direct network event
            // below.
            ConnectTest.getInstance().performConnectTestAndLog(event, params);
        } else {
            Event buildEvent = Event.buildNetWork(event.mLogRequestPath, event.mSysCode, event.mRequestStart,
                    event.mRequestStop,
                    event.mRequestSize, event.mResponseSize, event.mBizCodeStr, event.mErrorMsg,
                    event.mConnectivityType, params);
            MGVegetaGlass.instance().onEvent(buildEvent);
        }
    }

    @Override
    public String getBlockRequestPath() {
        return mBlockRequestPath;
    }

    @Override
    public <T> boolean handleResponse(ApiResponse<T> response) {
        boolean responseErr = false;
        // A null response returns false without stats.
        if (response != null) {
            T apidata = response.getResult();

            int code = response.getStatusCode();
            String msg = response.getMessage();
            boolean showToast = response.isShowToast();
            Callback<T> callback = response.getCallback();
            NetworkEvent event = response.getNetEvent();
            boolean handleTokenExpire = response.isHandleTokenExpire();

            String serverErrorMsg;
            // The message carried by the response comes first, then the constructor message, which
            // may be empty so handleResponseStatus falls back to its resource string.
            if (TextUtils.isEmpty(response.getServerErrorMsg())) {
                serverErrorMsg = mServerErrorMsg;
            } else {
                serverErrorMsg = response.getServerErrorMsg();
            }

            // With a result the real code is checked; with no result but a callback the response
            // is treated as code 0, so onSuccess gets null; with neither, nothing is shown, called
            // or logged.
            if (null != apidata) {
                responseErr = handleResponseStatus(code, msg, apidata, showToast, callback, event,
                        handleTokenExpire, serverErrorMsg);
            } else if (null != callback) {
                responseErr = handleResponseStatus(0, "", null, showToast, callback, event,
                        handleTokenExpire, serverErrorMsg);
            }
        }
        return responseErr;
    }

    @Override
    public <T> void handleErrorResponse(ApiResponse<T> error) {
        if (error != null) {
            NetworkEvent event = error.getNetEvent();
            int responseCode = error.getStatusCode();
            String bizMsg = TextUtils.isEmpty(error.getMessage()) ? "null" : error.getMessage();

            Log.d("BaseApi", "VolleyError: " + bizMsg);

            String netErrMsg;
            if (TextUtils.isEmpty(error.getNetErrorMsg())) {
                netErrMsg = mNetErrorMsg;
            } else {
                netErrMsg = error.getNetErrorMsg();
            }

            String serverErrMsg;
            if (TextUtils.isEmpty(error.getServerErrorMsg())) {
                serverErrMsg = mServerErrorMsg;
            } else {
                serverErrMsg = error.getServerErrorMsg();
            }

            String host = "";
            String ip = "";
            if (event != null) {
                host = event.mAuthority;
                ip = event.mIpAddress;
                // Code 0 means no HTTP status was received; the exception text is reduced to a
                // keyword for stats, and any failure while doing so is ignored.
                if (responseCode == 0) {
                    try {
                        // 统计业务异常的关键字
                        event.netExceptionMsg = Utils.getNetworkExceptionKeyword(bizMsg);
                    } catch (Throwable e) {
                    }
                }
            }

            // bizMsg is never empty here because empty messages became the text null, so every 200
            // counts as a parse error.
            boolean isParseErr = responseCode == 200 && !TextUtils.isEmpty(bizMsg);
            // MWP adapter responses skip the parse-error event.
            if (!error.isMWPAdapter()) {
                if (isParseErr) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("host", host);
                    MGVegetaGlass.instance().event("30001", params);
                }
            }

            if (sSupportHttpDns) {
                HttpDnsManager.getInstance(mContext).handleHttpDnsError(error.getStatusCode(), bizMsg, host, ip);
            }

            if (error.isShowToast()) {
                // Server message for 400 to 599 and for parse errors (200); network message
                // otherwise, e.g. code 0 after a timeout.
                if (Utils.isServerFailure(error.getStatusCode()) || error.getStatusCode() == 200) {
                    if (!TextUtils.isEmpty(serverErrMsg)) {
                        PinkToast.makeText(mContext, serverErrMsg,
                                Toast.LENGTH_LONG).show();
                    } else {
                        PinkToast.makeText(mContext, R.string.server_err,
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (TextUtils.isEmpty(netErrMsg)) {
                        PinkToast.makeText(mContext, R.string.net_err,
                                Toast.LENGTH_LONG).show();
                    } else {
                        PinkToast.makeText(mContext, netErrMsg, Toast.LENGTH_LONG).show();
                    }
                }
            }
            if (null != error.getCallback()) {
                // The callback gets the original message; only stats gets the rewritten one.
                error.getCallback().onFailure(error.getStatusCode(), bizMsg);
            }

            int code = responseCode;
            String msg = bizMsg;
            // 200 reaches here only as a parse failure and is logged as ParseError, which makes
            // stats add header details for it.
            if (responseCode == 200) {
                msg = "ParseError";
            }
            msg = msg == null ? "null" : msg;
            stats(event, code, msg);
        }
    }
}
