/*
 * An immutable description of one API call, apart from its params map. A caller sets options on
 * the nested Builder, which starts with defaults, and then calls build(), which copies every
 * builder field into a new ApiRequest. The request code then reads those fields through the
 * getters. Maps and callbacks are passed by reference, so the built request and the caller share
 * the same params and headers objects. Only params can change after build, through addParams.
 */
package com.bellano.api;

import com.brivazo.fulltank.CacheCallback;
import com.ixronex.net.ResponseConverter;

import java.util.Map;

/**
 * One API call as BaseApi and TSBaseApi take it. The data type says how the response is delivered:
 * 0 decoded into the class to the UI callback, 1 as raw text to the string callback, 2 unpacked
 * ("result" part as text) to the unpack callback. Method 0 is GET, 1 is POST.
 */
public class ApiRequest {
    private final int dataType;
    private final int method;
    private final String url;
    /**
     * This field is not final because addParams may replace a null map with a new one.
     */
    private Map<String, String> params;
    private final Map<String, String> headers;
    private final Class<?> clazz;
    private final boolean showToast;
    /**
     * This field holds either a UICallback or a TSUICallback, because both builder setters write
     * to it.
     */
    private final Callback<?> uiCallback;
    private final RawCallback strCallback;
    private final UnpackUICallback unpackUICallback;
    private final CacheCallback<?> cacheCallback;
    private final boolean handleTokenExpire;
    private final boolean isLongSave;
    private final String apiName;
    private final String apiVersion;
    private final boolean useHttps;
    private final boolean useMwpOnly;
    private final boolean useHttpDns;
    private final boolean needSysParams;
    private final int priority;
    private final Object tag;
    private final ResponseConverter<String, ?> converter;
    private final String netErrorMsg;
    private final String serverErrorMsg;

    /**
     * Each field is assigned, not duplicated, so a map handed to the builder is the same map this
     * request later reads or, in the case of params, changes.
     */
    private ApiRequest(Builder builder) {
        this.dataType = builder.dataType;
        this.method = builder.method;
        this.url = builder.url;
        this.params = builder.params;
        this.headers = builder.headers;
        this.clazz = builder.clazz;
        this.showToast = builder.showToast;
        this.uiCallback = builder.uiCallback;
        this.strCallback = builder.strCallback;
        this.unpackUICallback = builder.unpackUICallback;
        this.cacheCallback = builder.cacheCallback;
        this.handleTokenExpire = builder.handleTokenExpire;
        this.isLongSave = builder.isLongSave;
        this.apiName = builder.apiName;
        this.apiVersion = builder.apiVersion;
        this.useHttps = builder.useHttps;
        this.useMwpOnly = builder.useMwpOnly;
        this.useHttpDns = builder.useHttpDns;
        this.needSysParams = builder.needSysParams;
        this.priority = builder.priority;
        this.tag = builder.tag;
        this.converter = builder.converter;
        this.netErrorMsg = builder.netErrorMsg;
        this.serverErrorMsg = builder.serverErrorMsg;
    }

    public int getDataType() {
        return dataType;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    /** The caller's map itself (it may be changed when the request is sent), or null. */
    public Map<String, String> getParams() {
        return params;
    }

    /** Adds the given params to the request's own (a map is made when it has none). */
    public void addParams(Map<String, String> extra) {
        // A null extra changes nothing and leaves params null if it was null.
        if (extra == null) {
            return;
        }
        // When params is null, a new HashMap is made here, so getParams is non-null after any call
        // with a non-null extra.
        if (params == null) {
            params = new java.util.HashMap<String, String>();
        }
        // Keys already present are overwritten by extra. For example, params {a=1} plus extra
        // {a=2, b=3} gives {a=2, b=3}. When params came from the caller, the caller's own map is
        // changed, and an unmodifiable map throws UnsupportedOperationException.
        params.putAll(extra);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    /**
     * This defaults to true unless the builder turned it off.
     */
    public boolean showToast() {
        return showToast;
    }

    /** The callback of a decoded (data type 0) request: a UICallback or a TSUICallback. */
    @SuppressWarnings("rawtypes")
    public Callback getUiCallback() {
        return uiCallback;
    }

    public RawCallback getStrCallback() {
        return strCallback;
    }

    public UnpackUICallback getUnpackUICallback() {
        return unpackUICallback;
    }

    public CacheCallback<?> getCacheCallback() {
        return cacheCallback;
    }

    /**
     * This defaults to true.
     */
    public boolean shouldHandleTokenExpire() {
        return handleTokenExpire;
    }

    public boolean isLongSave() {
        return isLongSave;
    }

    public String getApiName() {
        return apiName;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public boolean useHttps() {
        return useHttps;
    }

    public boolean useMwpOnly() {
        return useMwpOnly;
    }

    public boolean useHttpDns() {
        return useHttpDns;
    }

    public boolean needSysParams() {
        return needSysParams;
    }

    public int getPriority() {
        return priority;
    }

    public Object getTag() {
        return tag;
    }

    public ResponseConverter<String, ?> getConverter() {
        return converter;
    }

    /** "" unless set: then the api's own message is used. */
    public String netErrorMsg() {
        return netErrorMsg;
    }

    public String serverErrorMsg() {
        return serverErrorMsg;
    }

    public static class Builder {
        /**
         * The data type is final and has no setter, so it can only be chosen through the
         * constructor.
         */
        private final int dataType;
        /**
         * The defaults are GET (0), toast on, token-expiry handling on, HTTPS off, MWP-only off,
         * HTTP DNS on, system params on and priority 1. Every other option starts as null.
         */
        private int method = 0;
        private String url;
        private Map<String, String> params;
        private Map<String, String> headers;
        private Class<?> clazz;
        private boolean showToast = true;
        private Callback<?> uiCallback;
        private RawCallback strCallback;
        private UnpackUICallback unpackUICallback;
        private CacheCallback<?> cacheCallback;
        private boolean handleTokenExpire = true;
        private boolean isLongSave = false;
        private String apiName;
        private String apiVersion;
        private boolean useHttps = false;
        private boolean useMwpOnly = false;
        private boolean useHttpDns = true;
        private boolean needSysParams = true;
        private int priority = 1;
        private Object tag;
        private ResponseConverter<String, ?> converter;
        /**
         * These start as "" and their setters turn null into "", so the built request's error
         * messages are never null.
         */
        private String netErrorMsg = "";
        private String serverErrorMsg = "";

        /** A decoded (data type 0) request. */
        public Builder() {
            // This delegates with data type 0.
            this(0);
        }

        public Builder(int dataType) {
            this.dataType = dataType;
        }

        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder clazz(Class<?> clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder showToast(boolean showToast) {
            this.showToast = showToast;
            return this;
        }

        public Builder uiCallback(UICallback<?> callback) {
            // This shares the field with uiTSCallback, so whichever of the two is called last is
            // the one kept.
            this.uiCallback = callback;
            return this;
        }

        public Builder uiTSCallback(TSUICallback<?> callback) {
            // Calling this after uiCallback replaces the callback set there, and the reverse also
            // holds.
            this.uiCallback = callback;
            return this;
        }

        public Builder strCallback(RawCallback callback) {
            this.strCallback = callback;
            return this;
        }

        public Builder unpackUICallback(UnpackUICallback callback) {
            this.unpackUICallback = callback;
            return this;
        }

        public Builder cacheCallback(CacheCallback<?> callback) {
            this.cacheCallback = callback;
            return this;
        }

        public Builder handleTokenExpire(boolean handle) {
            this.handleTokenExpire = handle;
            return this;
        }

        public Builder isLongSave(boolean longSave) {
            this.isLongSave = longSave;
            return this;
        }

        /** The MWP api and version this call maps to; null when it has none. */
        public Builder apiNameAndVersion(String apiName, String apiVersion) {
            // Both values are set together, and either one may be null.
            this.apiName = apiName;
            this.apiVersion = apiVersion;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public Builder useMwpOnly(boolean mwpOnly) {
            this.useMwpOnly = mwpOnly;
            return this;
        }

        public Builder useHttpDns(boolean useHttpDns) {
            this.useHttpDns = useHttpDns;
            return this;
        }

        public Builder needSysParams(boolean need) {
            this.needSysParams = need;
            return this;
        }

        /** 0 low, 1 normal (default), 2 high, 3 immediate. */
        public Builder priority(int priority) {
            // The value is stored without a range check, so numbers outside 0 to 3 pass through
            // unchanged.
            this.priority = priority;
            return this;
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder converter(ResponseConverter<String, ?> converter) {
            this.converter = converter;
            return this;
        }

        public Builder netErrorMsg(String msg) {
            // A null message is stored as "", which keeps the default rather than clearing it to
            // null.
            this.netErrorMsg = msg == null ? "" : msg;
            return this;
        }

        public Builder serverErrorMsg(String msg) {
            this.serverErrorMsg = msg == null ? "" : msg;
            return this;
        }

        public ApiRequest build() {
            // Each call builds a new request from the builder's current state. Two builds from one
            // builder give separate requests that share the same maps and callbacks.
            return new ApiRequest(this);
        }
    }
}
