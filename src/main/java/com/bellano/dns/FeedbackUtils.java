/*
 * Records speed-test outcomes into NetworkAuthorityIpData and reports them to the IP service.
 * updateIpSpeedFeedback handles one address: it either evicts the address or stores its speed, and
 * it notes the cost in a FeedbackData. postIpSpeedFeedback then converts that FeedbackData to JSON
 * with Gson, posts it asynchronously and writes the cache to local storage.
 */
package com.bellano.dns;

import android.content.Context;
import android.text.TextUtils;

import com.ixronex.net.AMExecutorVolley;
import com.ixronex.net.AMMediaType;
import com.ixronex.net.AMRequest;
import com.ixronex.net.AMRequestBody;
import com.ixronex.utils.MGInfo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brivazo.hotpatch.BreakPreverified;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

final class FeedbackUtils {

    private static final String LOG_TAG = "DNS_" + FeedbackUtils.class.getSimpleName();

    /**
     * 反馈IP数据
     */
    private static final String FEEDBACK_URL_STRING = "http://ipservice.app.example/ipservice?func=feedback&type=serverdelay&ua=android";

    FeedbackUtils() {
        try {
            // keeps a reference to the hotpatch marker class
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public static void updateIpSpeedFeedback(NetworkAuthorityIpData ipData, FeedbackData data, String networkType, String authority, String address, int speed) {
        //set timeout ip speed
        if (speed >= 3000) {
            // A speed of 3000 or more removes the address from the cache; 3200 evicts it, while
            // 2999 is kept and stored through updateIpSpeed.
            ipData.evictIp(networkType, authority, address);
        } else {
            ipData.updateIpSpeed(networkType, authority, address, speed);
        }

        //timeout ip list
        if (!TextUtils.isEmpty(address)) {
            // Every non-empty address is recorded with its speed as a decimal string, evicted ones
            // included; for example, 3200 is stored as "3200".
            data.ipsTimeout.put(address, String.valueOf(speed));
        }
    }


    public static void postIpSpeedFeedback(Context context, NetworkAuthorityIpData ipData, FeedbackData data) {
        JSONObject jsonObject = null;
        try {
            Gson gson = new Gson();
            String jsonData = gson.toJson(data);
            // The Gson output is re-parsed into a JSONObject; any failure leaves jsonObject null,
            // which skips the post but still writes the cache.
            jsonObject = new JSONObject(jsonData);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Feedback about the service host itself is never posted, matched case-insensitively.
        if (jsonObject != null && data != null && !DnsFetchService.IP_SERVICE_AUTHORITY.equalsIgnoreCase(data.domain)) {
            String params = "";
            try {
                String did = MGInfo.getOld611Did();
                if (!TextUtils.isEmpty(did)) {
                    params = "&did=" + did;
                }
            } catch (Exception e) {
            }

            try {
                String versionCode = MGInfo.getVersionName();
                if (!TextUtils.isEmpty(versionCode)) {
                    params += "&version=" + versionCode;
                }
            } catch (Exception e) {

            }
            // The did and version suffixes are appended only when they are non-empty, after the
            // fixed query of the feedback URL.
            String url = TextUtils.isEmpty(params) ? FEEDBACK_URL_STRING : FEEDBACK_URL_STRING + params;
            String json = jsonObject.toString();
            boolean useCronet = HttpDnsManager.getInstance(context).useCronet();
            AMRequestBody requestBody = AMRequestBody.create(AMMediaType.parse("application/json"), json);
            AMRequest request = new AMRequest.Builder()
                    .post(requestBody)
                    .url(url)
                    .shouldCache(false)
                    .useCronet(useCronet)
                    .build();

            // Sent asynchronously with a null callback, so the outcome of the post is never
            // observed here.
            AMExecutorVolley.getInstance(context, null).enqueueJsonRequest(request, null);
        }

        // The cache is written whether or not the feedback was posted.
        LocalCacheUtils.writeNetworkAuthorityIpData(context, ipData);
    }

    static class FeedbackData {

        /**
         * sort of timeout ip address,ratingFailure
         */
        public final Map<String, String> ipsTimeout; //<ip address, cost time>

        public String domain;
        public String network;
        public String carrier;
        public String selectIP;
        public String action;

        FeedbackData() {
            try {
                // keeps a reference to the hotpatch marker class
                Class<BreakPreverified> marker = BreakPreverified.class;
            } catch (Throwable e) {
            }
            ipsTimeout = new HashMap<String, String>();
            domain = "";
            network = "";
            carrier = "";
            selectIP = "";
            action = "";
        }

    }
}
