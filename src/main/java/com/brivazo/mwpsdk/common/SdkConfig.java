/*
 * Process-wide holder of SDK settings, created lazily as a double-checked singleton and filled by
 * init from a RemoteConfiguration. init also seeds MState with the non-null ttid, user agent, app
 * key and secret, plus fixed mw-lang, mw-pv and t_offset values. getCorrectionTime reads the
 * offset back from MState as text and adds it to the local clock. Custom headers and business
 * domains are added later through synchronized methods into concurrent maps created on first use.
 */
package com.brivazo.mwpsdk.common;

import com.brivazo.mwpsdk.api.RemoteBizDomain;
import com.brivazo.mwpsdk.api.RemoteConfiguration;
import com.brivazo.mwpsdk.api.RemoteEnv;
import com.brivazo.mwpsdk.api.RemoteException;
import com.brivazo.mwpsdk.mstate.MState;
import com.brivazo.mwpsdk.util.StringUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SdkConfig {
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully constructed object.
     */
    private static volatile SdkConfig instance;

    private RemoteEnv env;

    private boolean remoteTrace;

    private String appName;

    /**
     * Starts as true; init leaves it alone, so only setDispatchMainQueue changes it.
     */
    private boolean dispatchMainQueue = true;

    private boolean legacyMode;

    private Object context;

    private String customUrl;
    private String customHost;

    /**
     * Stays null until the first addBizDomain, so getBizDomains can return null.
     */
    private Map<String, RemoteBizDomain> bizDomains;

    private Map<String, String> customHeader;

    public static SdkConfig instance() {
        if (instance == null) {
            synchronized (SdkConfig.class) {
                if (instance == null) {
                    instance = new SdkConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Overwrites the copied fields on every call but keeps bizDomains, customHeader and
     * dispatchMainQueue. A null ttid, user agent, app key or secret leaves any earlier MState
     * entry in place.
     */
    public void init(RemoteConfiguration configuration) {
        this.env = configuration.env;
        this.legacyMode = configuration.legacyMode;
        this.context = configuration.context;
        this.appName = configuration.appName;
        this.remoteTrace = configuration.remoteTrace;
        this.customHost = configuration.customHost;
        this.customUrl = configuration.customUrl;

        // init m state
        if (configuration.ttid != null) {
            MState.getMStateDefault().putString("mw-ttid", configuration.ttid);
        }

        if (configuration.userAgent != null) {
            MState.getMStateDefault().putString("User-Agent", configuration.userAgent);
        }

        if (configuration.appKey != null) {
            MState.getMStateDefault().putString("mw-appkey", configuration.appKey);
        }

        if (configuration.appSecret != null) {
            MState.getMStateDefault().putString("mw-secret", configuration.appSecret);
        }

        MState.getMStateDefault().putString("mw-lang", "zh_CN");
        MState.getMStateDefault().putString("mw-pv", "1.0");

        // Resets the offset to "0" on every init, discarding any earlier correction.
        MState.getMStateDefault().putString("t_offset", "0");
    }

    public boolean isAppContext() {
        return context != null;
    }

    /**
     * Example: a stored offset of "-1500" with a clock of 1000000 gives 998500.
     */
    public long getCorrectionTime() {
        long correctTime = getTimeOffset() + System.currentTimeMillis();
        return correctTime;
    }

    /**
     * A blank stored value is rewritten as "0" and yields 0. An unparseable one such as "abc"
     * prints a stack trace, yields 0 and stays stored.
     */
    public long getTimeOffset() {
        long offset = 0;
        String tOfffset = MState.getMStateDefault().getTimeOffset();
        if (StringUtils.isNotBlank(tOfffset)) {
            try {
                offset = Long.parseLong(tOfffset);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            MState.getMStateDefault().putString("t_offset", "0");
        }
        return offset;
    }

    public Object getContext() {
        return context;
    }

    public void setContext(Object context) {
        this.context = context;
    }

    public RemoteEnv getEnv() {
        return env;
    }

    public void setEnv(RemoteEnv env) {
        this.env = env;
    }

    public boolean isLegacyMode() {
        return legacyMode;
    }

    public void setLegacyMode(boolean legacyMode) {
        this.legacyMode = legacyMode;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isRemoteTrace() {
        return remoteTrace;
    }

    public String getCustomHost() {
        return customHost;
    }

    public String getCustomUrl() {
        return customUrl;
    }

    public void setCustomHost(String customHost) {
        this.customHost = customHost;
    }

    public void setCustomUrl(String customUrl) {
        this.customUrl = customUrl;
    }

    public Map<String, RemoteBizDomain> getBizDomains() {
        return bizDomains;
    }

    /**
     * Returns null for a blank key or when no domain has been added yet.
     */
    public RemoteBizDomain getBizDomain(String key) {
        Map<String, RemoteBizDomain> domains = instance().getBizDomains();
        return StringUtils.isNotBlank(key) && domains != null ? domains.get(key) : null;
    }

    public boolean isDispatchMainQueue() {
        return dispatchMainQueue;
    }

    public void setDispatchMainQueue(boolean dispatchMainQueue) {
        this.dispatchMainQueue = dispatchMainQueue;
    }

    public Map<String, String> getCustomHeader() {
        return customHeader;
    }

    /**
     * A null or empty key is ignored without error. Other keys must start with "mw-" and contain
     * no underscore, so "mw-foo_bar" is rejected. A repeated key replaces its value, and a null
     * value makes ConcurrentHashMap.put throw NullPointerException.
     */
    public synchronized void addCustomHeader(String key, String value) throws RemoteException {
        if (!StringUtils.isEmpty(key)) {
            if (!key.startsWith("mw-")) {
                throw new RemoteException("the key must be start with" + "mw-");
            }

            if (key.contains("_")) {
                throw new RemoteException("the key must be not contains '_' ");
            }

            if (customHeader == null) {
                customHeader = new ConcurrentHashMap<String, String>();
            }

            customHeader.put(key, value);
        }
    }

    /**
     * A null key or domain raises the unchecked IllegalArgumentException, while a duplicate key
     * raises RemoteException and keeps the first domain.
     */
    public synchronized void addBizDomain(String key, RemoteBizDomain domain) throws RemoteException {

        if (key == null || domain == null) {
            throw new IllegalArgumentException("Add BizDomain error. The key is " + key
                    + ", the domain is" + domain);
        }
        if (bizDomains == null) {
            bizDomains = new ConcurrentHashMap<String, RemoteBizDomain>();
        }

        if (bizDomains.containsKey(key)) {
            throw new RemoteException("Add BizDomain error. The  key 【" + key
                    + "】of RemoteBizDomain is duplicate ");
        }

        bizDomains.put(key, domain);

    }

}
