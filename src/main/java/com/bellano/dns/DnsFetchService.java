/*
 * Resolves domain names on the single worker thread of an IntentService, using an HTTP IP service
 * and speed tests. A get-IP intent first checks the cached NetworkAuthorityIpData for the current
 * network type. A fresh cached address is passed straight to HttpDnsManager. Otherwise the service
 * queries the IP service with network, carrier, domain and device parameters, stores the returned
 * addresses in the cache, and speed-tests them in sorted order. A retry intent speed-tests the
 * cached lists of each comma-separated authority. Every speed-test result goes to
 * HttpDnsManager.updateDns together with that request's timeout.
 */
package com.bellano.dns;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixronex.net.AMExecutorVolley;
import com.ixronex.net.AMRequest;
import com.ixronex.utils.MGInfo;
import com.brivazo.hotpatch.BreakPreverified;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public class DnsFetchService extends IntentService {

    private static final String LOG_TAG = "DNS_DnsFetchService";

    /**
     * fetch ip RemoteIp intent action
     */
    public static final String ACTION_GET_IP = "DnsFetchService_action_get_ip";

    /**
     * retry fetch ip intent action
     */
    public static final String ACTION_RETRY = "DnsFetchService_action_retry";

    /**
     * default ip service authority
     */
    public static final String IP_SERVICE_AUTHORITY = "ipservice.app.example";
    /**
     * The service host is itself cached, installed in HttpDnsManager and speed-tested under
     * IP_SERVICE_AUTHORITY, like any other domain.
     */
    private static final String IP_SERVICE_URL = "http://" + IP_SERVICE_AUTHORITY + "/ipservice";

    /**
     * intent application name extra
     */
    public static final String EXTRA_APP_NAME = "DnsFetchService_extra_app_name";

    /**
     * intent authority extra
     */
    public static final String EXTRA_AUTHORITY = "DnsFetchService_extra_authority";

    /**
     * intent ip service authority extra
     */
    public static final String EXTRA_IP_SERVICE_AUTHORITY = "DnsFetchService_extra_ip_service_authority";

    /**
     * intent run env extra
     */
    public static final String EXTRA_RUN_ENV = "DnsFetchService_extra_run_env";


    /**
     * intent ip address extra
     */
    public static final String EXTRA_IP_ADDRESS = "DnsFetchService_extra_ip_address";

    public static final String THREAD_LOG_TAG = "DNS_THREAD";

    /**
     * Creates a new DnsFetchService with the name of the worker thread
     */
    public DnsFetchService() {
        // IntentService handles one intent at a time on this named thread, so the blocking network
        // calls and speed tests below never run concurrently with each other.
        super("DnsFetchService");
        try {
            // keeps a reference to the hotpatch marker class
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or an unrecognised action is ignored.
        if (intent == null) {
            return;
        }

        final String action = intent.getAction();
        if (ACTION_GET_IP.equals(action)) {
            handleGetIpAction(intent);
        } else if (ACTION_RETRY.equals(action)) {
            handleRetryAction(intent);
        }

    }

    /**
     * load local ip cache
     *
     * @return NetworkAuthorityIpData
     */
    private NetworkAuthorityIpData loadLocalCache() {
        // Falls back to an empty instance, so callers of loadLocalCache always get a non-null
        // object.
        NetworkAuthorityIpData ipData = LocalCacheUtils.readNetworkAuthorityIpData(this);
        if (ipData == null) {
            ipData = new NetworkAuthorityIpData();
        }

        return ipData;
    }

    /**
     * 是否ip数据,如果有就返回，没有返回null
     *
     * @param ipData    IpData,
     * @param authority authority to look up
     * @return available ip data, or null
     */
    private NetworkAuthorityIpData.TimeoutIpData getCachedAvailableIpAddress(NetworkAuthorityIpData ipData, String authority) {
        // An empty cache returns null without querying network state.
        if (ipData == null || ipData.isEmpty()) {
            return null;
        }

        // processNetwork refreshes the helper before isWifi is read; any state that is not Wi-Fi
        // is treated as "cellular".
        NetworkStateHelper helper = NetworkStateHelper.getInstance(this);
        helper.processNetwork();

        String networkType = helper.isWifi ? "wifi" : "cellular";

        // Cache entries are keyed by network type, so addresses cached on Wi-Fi are not returned
        // on cellular, and the reverse.
        return ipData.getAvailableIpAddress(networkType, authority);
    }

    private void handleGetIpAction(Intent intent) {

        final String authority = intent.getStringExtra(EXTRA_AUTHORITY);
        final String runEnv = intent.getStringExtra(EXTRA_RUN_ENV);
        if (TextUtils.isEmpty(authority)) {
            return;
        }

        // For "a.example,b.example", only "a.example" is looked up in the cache and installed,
        // while the full string is sent as the domains parameter.
        if (authority.contains(",")) {
            String[] authoritys = authority.split(",");
            performGetIpAction(authoritys[0], authority, runEnv);//测速当前authority
        } else {
            performGetIpAction(authority, authority, runEnv);
        }
    }

    private void performGetIpAction(String authority, String combinedAuthority, String runEnv) {
        NetworkAuthorityIpData ipData = loadLocalCache();

        NetworkAuthorityIpData.TimeoutIpData cachedIpData = getCachedAvailableIpAddress(ipData, authority);
        String cachedIp = null;
        int expiredTimeout = 0;
        if (cachedIpData != null) {
            cachedIp = cachedIpData.ipAddress;
            expiredTimeout = cachedIpData.timeout;
        }

        //if not expire
        if (expiredTimeout > 0 && !TextUtils.isEmpty(cachedIp)) {
            String finalAuthority = authority;
            String finalCachedIp = cachedIp;
            int finalExpiredTimeOut = expiredTimeout;

            HttpDnsManager.getInstance(this).updateDns(finalAuthority, finalCachedIp, finalExpiredTimeOut, false); // update cached ip
        }else{//expired
            if (!TextUtils.isEmpty(cachedIp)) {
                String finalAuthority = authority;
                String finalCachedIp = cachedIp;
                // A stale address is still installed with a fixed 3600 timeout, so the domain
                // keeps a mapping while the request and speed tests below run and later replace
                // it.
                HttpDnsManager.getInstance(this).updateDns(finalAuthority, finalCachedIp, 3600, false); // update cached ip
            }

            NetworkAuthorityIpData.TimeoutIpData ipServiceData = getCachedAvailableIpAddress(ipData, IP_SERVICE_AUTHORITY);
            String availableIpServiceAddress = null;
            if (ipServiceData != null) {
                availableIpServiceAddress = ipServiceData.ipAddress;
            }
            if (!TextUtils.isEmpty(availableIpServiceAddress)) {
                // Installs the service host's own cached address before fetchIpService sends its
                // request.
                HttpDnsManager.getInstance(this).updateDns(IP_SERVICE_AUTHORITY, availableIpServiceAddress, ipServiceData.timeout, false);
            }
            fetchIpService(ipData, IP_SERVICE_URL, authority, combinedAuthority, runEnv);

        }

    }


    private void handleRetryAction(Intent intent) {
        String authority = intent.getStringExtra(EXTRA_AUTHORITY);
        if (TextUtils.isEmpty(authority)) {
            return;
        }
        // Each comma-separated authority is retried in turn, and each call reloads the cache from
        // local storage.
        String[] authoritys = authority.split(",");
        for (String auth : authoritys) {
            performRetryAction(auth);
        }
    }

    private void performRetryAction(String authority) {
        NetworkAuthorityIpData ipData = loadLocalCache();
        if (ipData == null || TextUtils.isEmpty(authority)) {
            return;
        }

        NetworkStateHelper helper = NetworkStateHelper.getInstance(this);
        helper.processNetwork();

        String networkType = helper.isWifi ? "wifi" : "cellular";
        // carrierName is used only on cellular; on Wi-Fi the carrier is "".
        String carrier = helper.isCellular ? helper.carrierName : "";

        // The retry reuses the cached port, address list and timeout, and runs at NORMAL priority.
        NetworkAuthorityIpData.TimeoutIpListData ipListData = ipData.getIpList(networkType, authority);
        final int port = ipListData.port;
        final List<String> ipList = ipListData.ipAddressList;

        List<SpeedTestRequest> requests = new ArrayList<SpeedTestRequest>();
        requests.add(new SpeedTestRequest(SpeedTestRequest.SpeedTestPriority.NORMAL, ipData, networkType, carrier, authority, ipList, port, ipListData.timeout, "DnsFetchService_action_retry"));

        handleSpeedTestAction(requests);
    }

    private void fetchIpService(NetworkAuthorityIpData ipData, String baseUrl, String authority, String combinedAuthority, String runEnv) {
        if (TextUtils.isEmpty(authority) || TextUtils.isEmpty(combinedAuthority)) {
            return;
        }

        NetworkStateHelper helper = NetworkStateHelper.getInstance(this);
        helper.processNetwork();

        String networkType = helper.isWifi ? "wifi" : "cellular";
        String carrier = helper.isCellular ? helper.carrierName : "";
        String networkClass = helper.isCellular ? helper.networkClass : "";

        Map<String, String> params = new HashMap<String, String>();
        params.put("func", "dns_resolver");
        params.put("ua", "android");
        if (!TextUtils.isEmpty(networkType)) {
            params.put("network", networkType);
        }

        if (!TextUtils.isEmpty(carrier)) {
            // The raw carrier name is mapped through getCustomCarrierName together with the
            // network class before it is sent.
            carrier = NetworkStateHelper.getCustomCarrierName(carrier, networkClass);
            params.put("carrier", carrier);
        }

        if (!TextUtils.isEmpty(combinedAuthority)) {
            params.put("domains", combinedAuthority);
        }

        if (!TextUtils.isEmpty(runEnv)) {
            params.put("env", runEnv);
        }

        // did and version are optional: exceptions from MGInfo are swallowed, so the request still
        // goes out without them.
        try {
            String did = MGInfo.getOld611Did();
            if (!TextUtils.isEmpty(did)) {
                params.put("did", did);
            }

        } catch (Exception e) {

        }

        try {
            String versionName = MGInfo.getVersionName();
            if (!TextUtils.isEmpty(versionName)) {
                params.put("version", versionName);
            }

        } catch (Exception e) {

        }

        IpServiceData ipServiceData = null;
        try {
            // A synchronous call with a 30000 ms limit that blocks the worker thread; any failure
            // leaves ipServiceData null, and the method then returns without changing the cache.
            ipServiceData = requestIpServiceData(this, baseUrl, params, 30000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (ipServiceData == null) {
            return;
        }

        // Only status code 1001 is accepted; any other code, or a missing status, discards the
        // response.
        if (ipServiceData.status == null || ipServiceData.status.code != 1001) {
            return;
        }

        if (ipData == null) {
            ipData = new NetworkAuthorityIpData();
        }

        // A single timestamp is shared by every address inserted in this round.
        final long startTime = System.currentTimeMillis();

        IpServiceData.Result result = ipServiceData.getResult();

        // Domain requests and the service-host request go into one list, so a single sort orders
        // all of them.
        List<SpeedTestRequest> requests = insertDnsDomains(authority, ipData, result.getDns(), startTime, networkType, carrier);
        SpeedTestRequest ipServiceRequest = insertIpService(ipData, result.getIpService(), result.ipservice_port, startTime, networkType, carrier);
        requests.add(ipServiceRequest);

        handleSpeedTestAction(requests);
    }

    private List<SpeedTestRequest> insertDnsDomains(String authority, NetworkAuthorityIpData ipData, List<IpServiceData.DnsData> dnsDatas, long startTime, String networkType, String carrier) {
        List<SpeedTestRequest> testRequests = new ArrayList<SpeedTestRequest>();
        int dnsSize = dnsDatas == null ? 0 : dnsDatas.size();

        for (int i = 0; i < dnsSize; ++i) {
            IpServiceData.DnsData dnsData = dnsDatas.get(i);
            if (dnsData == null) {
                continue;
            }

            // A non-positive timeout becomes 3600: a timeout of 0 gives 3600, while 120 stays 120.
            int timeout = dnsData.timeout <= 0 ? 3600 : dnsData.timeout;
            int maxItems = dnsData.maxItems;
            String authorityDomain = dnsData.domain;

            // clear authority ip addresses from ip cache
            ipData.clearIpAddresses(networkType, authorityDomain);

            // authority ip address cannot be null, do not judge is null from here
            List<String> authorityIps = dnsData.getIps();
            // Every returned address is stored with port 80 and the domain's maxItems, after the
            // earlier clear removed that domain's old entries for this network type.
            for (String address : authorityIps) {
                int port = 80;
                ipData.insertIpAddress(networkType, authorityDomain, address, port, 0, timeout, startTime, maxItems);
            }

            SpeedTestRequest.SpeedTestPriority priority = SpeedTestRequest.SpeedTestPriority.HIGH;

            //the current authority,perform test first
            if (authority != null && authority.equalsIgnoreCase(authorityDomain)) {
                priority = SpeedTestRequest.SpeedTestPriority.IMMEDIATE;
            }

            SpeedTestRequest request = new SpeedTestRequest(priority, ipData, networkType, carrier, authorityDomain, authorityIps, 80, timeout, "DnsFetchService_action_get_ip");
            testRequests.add(request);

        }

        return testRequests;
    }

    private SpeedTestRequest insertIpService(NetworkAuthorityIpData ipData, List<String> addresses, int port, long startTime, String networkType, String carrier) {
        // Service-host addresses always get a 3600 timeout, maxItems 6 and the port from the
        // response.
        int timeout = 3600;
        ipData.clearIpAddresses(networkType, IP_SERVICE_AUTHORITY);

        int ipsize = addresses == null ? 0 : addresses.size();
        for (int i = 0; i < ipsize; ++i) {
            String address = addresses.get(i);
            // Empty addresses are left out of the cache, but the unfiltered list is still handed
            // to the speed test below.
            if (TextUtils.isEmpty(address)) {
                continue;
            }
            int maxItems = 6;
            ipData.insertIpAddress(networkType, IP_SERVICE_AUTHORITY, address, port, 0, timeout, startTime, maxItems);
        }

        return new SpeedTestRequest(SpeedTestRequest.SpeedTestPriority.LOW, ipData, networkType, carrier, IP_SERVICE_AUTHORITY, addresses, port, timeout, "DnsFetchService_action_get_ip");
    }

    private void handleSpeedTestAction(List<SpeedTestRequest> requests) {

        if (requests == null || requests.size() == 0) {
            return;
        }

        // The order the tests run in comes from SpeedTestRequest's own compareTo.
        Collections.sort(requests);

        int size = requests.size();
        for (int i = 0; i < size; ++i) {
            SpeedTestRequest speedTestRequest = requests.get(i);
            if (speedTestRequest == null) {
                continue;
            }

            // Blocks until the test finishes; a null result becomes "", which is still passed to
            // updateDns with the request's timeout.
            String fastest = speedTestRequest.performBlockSpeedTest(this);
            if (fastest == null) {
                fastest = "";
            }

            HttpDnsManager.getInstance(this).updateDns(speedTestRequest.getAuthority(), fastest, speedTestRequest.getTimeout(), false);
        }
    }

    private IpServiceData requestIpServiceData(Context context, String url, Map<String, String> params, long timeout) throws InterruptedException, ExecutionException, TimeoutException {
        String encodedParams = encodeParameters(params, "UTF-8");
        // The query order follows HashMap iteration, so the parameter order in the URL is not
        // fixed.
        url = url + "?" + encodedParams;
        boolean useCronet = HttpDnsManager.getInstance(context).useCronet();
        AMRequest request = new AMRequest.Builder()
                .get()
                .url(url)
                .shouldCache(false)
                .useCronet(useCronet)
                .build();

        // Blocks for up to timeout milliseconds and returns the response parsed into
        // IpServiceData.
        return AMExecutorVolley
                .getInstance(context, null)
                .performSyncRequest(request, IpServiceData.class, timeout);
    }


    /**
     * Encode parameters in a url.
     *
     * @param parameters parameters pairs
     * @param encoding   encoding
     * @return encoded url string
     */
    private static String encodeParameters(Map<String, String> parameters, String encoding) {
        StringBuilder encodedParams = new StringBuilder(128);
        String paramsEncoding = encoding;
        try {
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                // Entries with null keys are skipped; null values are replaced by "" through
                // setValue, which changes the caller's map.
                if (entry == null || entry.getKey() == null) {
                    continue;
                }
                if (entry.getValue() == null) {
                    entry.setValue("");
                }

                // URLEncoder uses form encoding: key "a b" with value "c&d" becomes "a+b=c%26d&".
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
                encodedParams.append('&');
            }

            if (encodedParams.length() > 0) {
                // Drops the trailing '&'; an empty map gives "", so the URL ends in "?".
                encodedParams.deleteCharAt(encodedParams.length() - 1);
            }

            return encodedParams.toString();
        } catch (UnsupportedEncodingException uee) {

        }
        return "";
    }
}
