/*
 * Keeps HTTP-resolved domain-to-IP mappings for the app and answers lookups from them, as a
 * process-wide singleton. Fetches and retries are handed to DnsFetchService through intents, each
 * throttled to one per 15 seconds. updateDns stores results in a table guarded by mLock and, once
 * Cronet's external resolver class is loaded, pushes them there too. One main authority is tracked
 * with its own IP, TTL and update time, and looking it up past its TTL triggers a refetch, at most
 * three times per update. Repeated HTTP errors per domain are counted and can trigger a retry
 * request.
 */
package com.bellano.dns;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.brivazo.xteam.runtimelibmanager.RuntimeLibStatusNotify;
import com.brivazo.xteam.runtimelibmanager.RuntimeLibStatusObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.chromium.net.ExternalResolverWrapper;

public class HttpDnsManager {
    public static final String KEY_ENABLE_HTTP_DNS = "_key_enable_http_dns_";
    public static final String KEY_DEBUG_ENABLE_HTTP_DNS = "_key_debug_enable_http_dns_";

    private static final String LOG_TAG = "DNS_HttpDnsManager";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile HttpDnsManager sInstance = null;

    private final Context mContext;
    /**
     * Domain to IP, keyed by the exact string given to updateDns; read and written under mLock,
     * and the only source for lookups of domains other than the main authority.
     */
    final Map<String, String> mAuthorityIpTable;
    private String mCachedAuthority = null;
    private String mCachedIpAddress = null;
    /**
     * Milliseconds of the last update for the main authority; 0 means none yet.
     */
    private long mLastCachedHttpDnsUpdated = 0;
    /**
     * TTL in seconds for the main authority; stays 3600 unless updateDns gives a positive value.
     */
    private int mCachedHttpDnsTimeout = 3600;
    /**
     * Expiry-triggered refetches since the last main-authority update, capped at 3 in
     * checkDnsExpireAndRetry.
     */
    private int mCachedTimeoutRetryCount = 0;
    @SuppressWarnings("FieldCanBeLocal")
    boolean mCachedUseInternalIpAddress = false;
    private String mEnv = null;
    private boolean mEnableHttpDns = false;//该标识用于保存用户设置

    private final Map<String, DnsErrorRecord> mDnsErrorRecords; //记录HTTP解析错误的相关信息
    /**
     * Window of 300,000 ms in which three failures of one domain are enough to request a retry.
     */
    private static final long HTTP_DNS_FAILURE_GAP = 300 * 1000;//http解析失败就切换，在一段时间内，超过一定的次数再触发http重新请求
    private final Object mErrorRecordLock = new Object();

    private long mLastFetchIpServiceTime = 0; //上次刷新ipservice时间
    private long mLastRetryIpServiceTime = 0; //上次重新刷新当前异常域名时间
    private static final Object sLock = new Object();//lock for single instance
    final Object mLock = new Object();//for internal data sequence access
    /**
     * Set by the runtime-library observer once the resolver class loads; until then nothing is
     * pushed to ExternalResolverWrapper.
     */
    static boolean hasCronet = false;// cronet runtime libs is ready or not

    private HttpDnsManager(Context context) {
        // The application context is kept so the singleton does not hold the caller's activity or
        // service.
        mContext = context.getApplicationContext();
        mAuthorityIpTable = new HashMap<String, String>();
        mDnsErrorRecords = new HashMap<String, DnsErrorRecord>();

        hasCronet = false;
        // When the runtime library becomes ready, the class probe reruns and every non-empty entry
        // already in the table is pushed to the external resolver, covering entries stored before
        // Cronet was present.
        RuntimeLibStatusNotify.registerObserver(new RuntimeLibStatusObserver() {

            @Override
            public void onRuntimeLibReady() {
                hasCronet = hasCronet();
                if (hasCronet && null != mAuthorityIpTable
                        && mAuthorityIpTable.size() > 0) {
                    synchronized (mLock) {
                        for (String domain : mAuthorityIpTable.keySet()) {
                            if (!TextUtils.isEmpty(domain)) {
                                String ip = mAuthorityIpTable.get(domain);
                                if (!TextUtils.isEmpty(ip)) {
                                    ExternalResolverWrapper.updateDns(domain,
                                            ip);
                                    Log.d(LOG_TAG,
                                            "onRuntimeLibReady-ExternalResolver update DNS for "
                                                    + domain + " = " + ip);
                                }
                            }
                        }
                    }
                }
            }
        });

    }

    public static HttpDnsManager getInstance(Context context) {
        // The unlocked read skips the lock once built; the locked re-check stops two threads from
        // building two instances. Only the first caller's context is used.
        if (null == sInstance) {
            synchronized (sLock) {
                if (null == sInstance) {
                    sInstance = new HttpDnsManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * whether use cronet lib or not
     *
     * @return can use cronet or not
     */
    boolean useCronet() {
        return false;
    }

    public boolean isHttpDnsEnabled() {
        return mEnableHttpDns;
    }

    public String getEnv() {
        return mEnv;
    }

    public void setEnv(String env) {
        mEnv = env;
    }

    public void clearLocalCacheForEnvTest() {
        // Stores a newly constructed NetworkAuthorityIpData in place of the cached one.
        NetworkAuthorityIpData ipData = new NetworkAuthorityIpData();
        LocalCacheUtils.writeNetworkAuthorityIpData(mContext, ipData);
        return;
    }

    /**
     * 切换HTTP DNS
     *
     * @param enable true表示启用, false表示不启用
     */
    public void switchHttpDns(boolean enable) {
        synchronized (mLock) {
            mEnableHttpDns = enable;

            /*
             * if false,clear cache Ip while http dns is disabled.
             */
            if (!mEnableHttpDns) {
                mCachedAuthority = null;
                mCachedIpAddress = null;
                mAuthorityIpTable.clear();
                if (hasCronet) {
                    ExternalResolverWrapper.clearDns();
                    Log.d(LOG_TAG, "ExternalResolver clean DNS");
                }
            }
        }
    }

    /**
     * 根据域名查询IP
     *
     * @param domain 域名
     * @return DomainData, 未查询到时返回null
     */
    public DomainData lookupDns(String domain) {
        // A null or empty IP means nothing is known, so no expiry check runs.
        String ip = queryIpAddress(domain);
        if (TextUtils.isEmpty(ip)) {
            return null;
        }

        // May send a refetch in the background; the stored IP is still returned now.
        checkDnsExpireAndRetry(domain);

        DomainData da = new DomainData();
        da.domain = domain;
        da.selectIp = ip;
        // TTL, time and internal flag are the values kept for the main authority, whatever domain
        // was asked.
        da.ttl = mCachedHttpDnsTimeout;
        da.isInternalIp = mCachedUseInternalIpAddress;
        da.time = mLastCachedHttpDnsUpdated;

        return da;
    }

    private String queryIpAddress(String domain) {
        String ip = null;

        synchronized (mLock) {
            if (TextUtils.isEmpty(domain)) {
                ip = null;
            } else if (domain.equalsIgnoreCase(mCachedAuthority)
                    && !TextUtils.isEmpty(mCachedIpAddress)) {
                ip = mCachedIpAddress;
            } else {
                ip = mAuthorityIpTable.get(domain);
            }
        }

        return ip;
    }

    private boolean isCachedDnsExpire() {
        boolean expire = false;
        long now = System.currentTimeMillis();

        // An unset update time is started now, so the first check before any update never reports
        // expiry.
        if (mLastCachedHttpDnsUpdated == 0) {
            mLastCachedHttpDnsUpdated = now;
        }

        // Example: with a 3600 s TTL updated at T, expiry starts once now passes T + 3,600,000 ms.
        if (mLastCachedHttpDnsUpdated + mCachedHttpDnsTimeout * 1000 < now) {
            expire = true;
        }

        return expire;
    }

    private boolean checkDnsExpireAndRetry(String domain) {
        boolean retried = false;
        if (!TextUtils.isEmpty(domain)) {
            // Only lookups of the main authority trigger this, and the refetch asks for it plus
            // every other ordinary domain in the table.
            if (isCachedDnsExpire() && mCachedTimeoutRetryCount < 3
                    && domain.equalsIgnoreCase(mCachedAuthority)) {
                HttpDnsConfig hdc = new HttpDnsConfig();
                hdc.setMainAuthority(mCachedAuthority);
                hdc.setSubAuthorities(getSubAuthorities());
                long lastFetch = mLastFetchIpServiceTime;
                fetchIpService(hdc);
                // fetchIpService moves mLastFetchIpServiceTime only when it sends a request, so an
                // unchanged time means HTTP DNS was off or the 15 s throttle blocked it, and no
                // retry is counted.
                if (mLastFetchIpServiceTime != lastFetch) {
                    mCachedTimeoutRetryCount++;
                    retried = true;
                }
            }
        }
        return retried;
    }

    /**
     * retry to update dns.
     *
     * @param domain main domain
     * @param api    value passed to DnsFetchService as the ip address extra
     */
    public void retryIpService(String domain, String api) {
        if (!mEnableHttpDns) {
            return;
        }

        long now = System.currentTimeMillis();
        // The first retry always goes out; later ones within 15 s of the last one sent are
        // dropped.
        if (0 == mLastRetryIpServiceTime) {
            mLastRetryIpServiceTime = now;
        } else {
            if (now - mLastRetryIpServiceTime < 15 * 1000) {
                return;
            }

            mLastRetryIpServiceTime = now;
        }

        Intent i = new Intent(mContext, DnsFetchService.class);
        i.setAction("DnsFetchService_action_retry");
        i.putExtra("DnsFetchService_extra_authority", domain);
        i.putExtra("DnsFetchService_extra_ip_address", api);
        ApplicationInfo info = mContext.getApplicationInfo();
        // Targets this app's own package, or a fixed package name if the info is null.
        i.setPackage(info != null ? info.packageName : "com.brivazo");
        try {
            mContext.startService(i);
        } catch (Exception e) {
            // If the service cannot start, HTTP DNS stays off until switchHttpDns(true).
            mEnableHttpDns = false;
            e.printStackTrace();
        }
    }

    /**
     * asks DnsFetchService to fetch the ips of the configured authorities.
     *
     * @param hdc http dns config
     */
    public void fetchIpService(HttpDnsConfig hdc) {
        if (!mEnableHttpDns) {
            return;
        }

        if (null == hdc) {
            return;
        }

        long now = System.currentTimeMillis();
        if (0 == mLastFetchIpServiceTime) {
            mLastFetchIpServiceTime = now;
        } else {
            if (now - mLastFetchIpServiceTime < 15 * 1000) {
                return;
            }

            mLastFetchIpServiceTime = now;
        }

        // The first config with a main authority fixes the tracked main authority; later configs
        // do not replace it.
        if (!TextUtils.isEmpty(hdc.getMainAuthority()) && mCachedAuthority == null) {
            mCachedAuthority = hdc.getMainAuthority();
        }

        Intent i = new Intent(mContext, DnsFetchService.class);
        i.setAction("DnsFetchService_action_get_ip");
        i.putExtra("DnsFetchService_extra_authority", hdc.getAllAuthorities());
        i.putExtra("DnsFetchService_extra_ip_service_authority", hdc.getIpServiceAuthority());
        i.putExtra("DnsFetchService_extra_run_env", hdc.getEnv());

        ApplicationInfo info = mContext.getApplicationInfo();
        i.setPackage(info != null ? info.packageName : "com.brivazo");
        try {
            mContext.startService(i);
        } catch (Exception e) {
            mEnableHttpDns = false;
            e.printStackTrace();
        }
    }

    void updateDns(String domain, String ip,
            int timeout, boolean useInternalIpAddress) {
        // Nulls become "" so the case-insensitive compare and the map key work; an empty domain is
        // stored but never pushed to the resolver.
        if (null == domain) {
            domain = "";
        }
        if (null == ip) {
            ip = "";
        }
        synchronized (mLock) {
            if (domain.equalsIgnoreCase(mCachedAuthority)) {
                mCachedIpAddress = ip;
                mLastCachedHttpDnsUpdated = System.currentTimeMillis();
                // Non-positive timeouts fall back to 3600 s, and the retry count resets so expiry
                // can trigger three more refetches.
                mCachedHttpDnsTimeout = timeout > 0 ? timeout : 3600;
                mCachedTimeoutRetryCount = 0;
                mCachedUseInternalIpAddress = useInternalIpAddress;
            }
            mAuthorityIpTable.put(domain, ip);
        }

        // entries stored before cronet is ready are pushed in onRuntimeLibReady()
        if (hasCronet && !TextUtils.isEmpty(domain)) {
            ExternalResolverWrapper.updateDns(domain, ip);
            Log.d(LOG_TAG, "ExternalResolver update DNS for " + domain + " = " + ip);
        }
    }

    /**
     * Same joining rule as HttpDnsConfig.getAllAuthorities, but over the tracked main authority
     * and the table keys, also skipping empty keys; the rest follow HashMap iteration order.
     */
    public String getCurrentAuthorities() {
        synchronized (mLock) {
            StringBuilder sb = new StringBuilder(16);
            if (!TextUtils.isEmpty(mCachedAuthority)) {
                sb.append(mCachedAuthority);
            }
            int i = 0;
            for (String authority : mAuthorityIpTable.keySet()) {
                if (TextUtils.isEmpty(authority)
                        || "ipservice.example".equalsIgnoreCase(authority)
                        || (mCachedAuthority != null && mCachedAuthority
                        .equalsIgnoreCase(authority))) {
                    continue;
                }
                if (i == 0) {
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                } else {
                    sb.append(',');
                }

                sb.append(authority);
                i++;
            }

            return sb.toString();
        }
    }

    /**
     * Lists the table's domains other than the main authority, empty keys and "ipservice.example",
     * for the refetch config.
     */
    private List<String> getSubAuthorities() {
        synchronized (mLock) {
            List<String> list = new ArrayList<String>();

            for (String authority : mAuthorityIpTable.keySet()) {
                if (TextUtils.isEmpty(authority)
                        || "ipservice.example".equalsIgnoreCase(authority)
                        || (mCachedAuthority != null && mCachedAuthority
                        .equalsIgnoreCase(authority))) {
                    continue;
                }

                list.add(authority);
            }
            return list;
        }
    }

    /**
     * Failure count for one domain and the time of the first failure in the current window;
     * firstFailTime 0 means the window was reset.
     */
    static class DnsErrorRecord {
        String authority;   //失败域名
        long firstFailTime; //首次失败时间
        int failCount;      //失败计数
    }

    public void handleHttpDnsError(int errorcode, String msg, String authority,
            String api) {
        boolean isConnected = NetworkStateHelper.getInstance(mContext).isConnected();
        Log.d(LOG_TAG, "isConnected = " + isConnected);
        // Failures are counted only while HTTP DNS is on and the network is connected, so offline
        // errors do not trigger retries.
        boolean shouldErrorCountRecord = mEnableHttpDns && isConnected
                && !TextUtils.isEmpty(authority) && null != mDnsErrorRecords;
        if (!shouldErrorCountRecord)
            return;

        long now = System.currentTimeMillis();
        synchronized (mErrorRecordLock) {
            DnsErrorRecord errorRecord = mDnsErrorRecords.get(authority);
            if (null == errorRecord) {
                errorRecord = new DnsErrorRecord();
                errorRecord.authority = authority;
                errorRecord.firstFailTime = now;
                mDnsErrorRecords.put(authority, errorRecord);
            } else if (errorRecord.firstFailTime == 0) {
                errorRecord.firstFailTime = now;
            }

            errorRecord.failCount++;

            Log.d(LOG_TAG,
                    "handleHttpDnsError failCount = " + errorRecord.failCount + " --- domain = "
                            + (TextUtils.isEmpty(errorRecord.authority) ? "empty"
                            : errorRecord.authority));
            long tempDiff = now - errorRecord.firstFailTime;
            // Example: failures at 0, 100 s and 200 s reach three inside 300 s and send a retry;
            // failures at 0, 200 s and 400 s only reset the count.
            boolean limit = (errorRecord.failCount >= 3 && tempDiff <= HTTP_DNS_FAILURE_GAP);
            if (limit) {
                errorRecord.failCount = 0;
                errorRecord.firstFailTime = 0;
                // Called while holding mErrorRecordLock; retryIpService applies its own 15 s
                // throttle on top.
                retryIpService(authority, api);
            } else if (errorRecord.failCount >= 3) {
                errorRecord.failCount = 0;
                errorRecord.firstFailTime = 0;
            }
        }
    }

    /**
     * Probes for the resolver class by name; its absence means the Cronet runtime is not loaded.
     */
    static boolean hasCronet() {
        boolean hasCernet = false;
        try {
            Class.forName("org.chromium.net.ExternalResolver");
            hasCernet = true;
        } catch (ClassNotFoundException e) {
        }
        return hasCernet;
    }
}
