/*
 * Assembles an AMRequest.Builder from a method, a URL and optional headers, query, form, form-data
 * and raw part parameters, a body and a RequestConfig. Setters only store references. build()
 * hands the URL and parameters to DefaultRequestParameterHandler, rebuilds the URL with a possibly
 * replaced authority, then feeds headers, parts and body to a RequestBuilder. While assembling the
 * URL it writes the authority, chosen IP and URL forms into the config's NetworkEvent and may add
 * HTTP DNS headers to the header map, so the URL must be built before the RequestBuilder takes the
 * headers.
 */
package com.bellano.api;

import android.text.TextUtils;

import com.ixronex.net.AMMediaType;
import com.ixronex.net.AMRequest;
import com.ixronex.net.AMRequestBody;
import com.ixronex.net.HttpMethod;
import com.bellano.dns.DomainData;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

final class DefaultRequestCreator {
    private final String method;
    private final String urlString;
    private Map<String, String> headers;
    private Map<String, String> queryParameters;
    private Map<String, String> formParameters;
    private Map<String, String> formDataPartParameters;
    private Map<Map<String, String>, AMRequestBody> partParameters;
    private AMMediaType contentType;
    private AMRequestBody body;
    /**
     * Set from Utils.hasHttpDns in the static block at the end of the class, which runs after this
     * initializer.
     */
    private static boolean supportHttpDns = false;
    private RequestConfig configuration;

    public DefaultRequestCreator(String method, String urlString) {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
        this.method = method;
        this.urlString = urlString;
    }

    public DefaultRequestCreator setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public DefaultRequestCreator setQueryParameters(Map<String, String> parameters) {
        this.queryParameters = parameters;
        return this;
    }

    public DefaultRequestCreator setFormParameters(Map<String, String> parameters) {
        this.formParameters = parameters;
        return this;
    }

    public DefaultRequestCreator setFormDataPartParameters(Map<String, String> parameters) {
        this.formDataPartParameters = parameters;
        return this;
    }

    public DefaultRequestCreator setPartParameters(Map<Map<String, String>, AMRequestBody> partParameters) {
        this.partParameters = partParameters;
        return this;
    }

    public DefaultRequestCreator setContentType(AMMediaType type) {
        this.contentType = type;
        return this;
    }

    public DefaultRequestCreator setBody(AMRequestBody body) {
        this.body = body;
        return this;
    }

    /**
     * A null configuration is replaced with a default one in build().
     */
    public DefaultRequestCreator setConfiguration(RequestConfig configuration) {
        this.configuration = configuration;
        return this;
    }

    public AMRequest.Builder build() {
        this.configuration = this.configuration == null ? new RequestConfig() : this.configuration;
        DefaultRequestParameterHandler handler = new DefaultRequestParameterHandler(this.urlString, this.queryParameters, this.formParameters, this.formDataPartParameters, this.configuration);
        // Runs before RequestBuilder is created because replaceAuthority may create this.headers
        // or add Host and Enable-HTTPDNS to it. Creating the builder afterwards carries those
        // headers, including into a map the caller passed to setHeaders.
        String url = this.assembleUrl(handler.process(), this.configuration);
        boolean requiresRequestBody = HttpMethod.requiresRequestBody(this.method);
        boolean hasFormParameters = this.formParameters != null && this.formParameters.size() > 0;
        // Part mode is on when either the string form-data parameters or the prebuilt parts are
        // non-empty.
        boolean hasPartParameters = this.formDataPartParameters != null && this.formDataPartParameters.size() > 0 || this.partParameters != null && this.partParameters.size() > 0;
        RequestBuilder builder = new RequestBuilder(this.method, url, this.headers, this.contentType, requiresRequestBody, hasFormParameters, hasPartParameters);
        this.addFormParameters(builder);
        this.addFormDataPartParameters(builder);
        this.addPartParameters(builder);
        this.setRequestBody(builder);
        return builder.build();
    }

    private void addFormParameters(RequestBuilder builder) {
        if (this.formParameters != null && this.formParameters.size() > 0) {
            Iterator<Entry<String, String>> iterator = this.formParameters.entrySet().iterator();

            while(iterator.hasNext()) {
                Entry<String, String> entry = iterator.next();
                if (entry != null) {
                    String key = entry.getKey();
                    // A null value is sent as an empty string, while an entry with a null or empty
                    // key is dropped; form-data parts below follow the same rules.
                    String value = entry.getValue() == null ? "" : entry.getValue();
                    if (!TextUtils.isEmpty(key)) {
                        builder.addFormField(key, value);
                    }
                }
            }
        }

    }

    private void addFormDataPartParameters(RequestBuilder builder) {
        if (this.formDataPartParameters != null && this.formDataPartParameters.size() > 0) {
            Iterator<Entry<String, String>> iterator = this.formDataPartParameters.entrySet().iterator();

            while(iterator.hasNext()) {
                Entry<String, String> entry = iterator.next();
                if (entry != null) {
                    String key = entry.getKey();
                    String value = entry.getValue() == null ? "" : entry.getValue();
                    if (!TextUtils.isEmpty(key)) {
                        builder.addFormDataPart(key, value);
                    }
                }
            }
        }

    }

    private void addPartParameters(RequestBuilder builder) {
        if (this.partParameters != null && this.partParameters.size() > 0) {
            Iterator<Entry<Map<String, String>, AMRequestBody>> iterator = this.partParameters.entrySet().iterator();

            while(iterator.hasNext()) {
                Entry<Map<String, String>, AMRequestBody> entry = iterator.next();
                if (entry != null) {
                    Map<String, String> partHeaders = entry.getKey();
                    AMRequestBody partBody = entry.getValue();
                    // Parts lacking headers or a body are skipped without notice.
                    if (partHeaders != null && partBody != null) {
                        builder.addPart(partHeaders, partBody);
                    }
                }
            }
        }

    }

    private void setRequestBody(RequestBuilder builder) {
        // A body is set only when one was given, after the form and part data have been added.
        if (this.body != null) {
            builder.setBody(this.body);
        }

    }

    /**
     * Returns the host to put in the URL and records it in the NetworkEvent. The IP fields are
     * reset first, so a reused event carries no earlier lookup.
     */
    private String replaceAuthority(String scheme, String authority, RequestConfig configuration) {
        NetworkEvent networkEvent = configuration.networkEvent();
        if (networkEvent != null) {
            networkEvent.mAuthority = authority;
            networkEvent.mIpAddress = "";
            networkEvent.mUseInternalIpAddress = false;
        }

        // HTTP DNS is tried only when the library exists, the config enables it and the scheme
        // isn't https (compared case-insensitively); an https URL always keeps its domain.
        if (supportHttpDns && configuration.enableHttpDns() && !"https".equalsIgnoreCase(scheme)) {
            DomainData dns = configuration.lookupDns(authority);
            String selectIp = dns == null ? "" : dns.selectIp;
            boolean isInternalIp = dns != null && dns.isInternalIp;
            if (networkEvent != null) {
                networkEvent.mIpAddress = selectIp;
                networkEvent.mUseInternalIpAddress = isInternalIp;
            }

            // An empty or missing IP leaves the domain and headers untouched, and the event then
            // shows an empty IP.
            if (!TextUtils.isEmpty(selectIp)) {
                if (this.headers == null) {
                    this.headers = new HashMap<>();
                }

                // The Host header always carries the original domain, even when the URL uses the resolved IP
                this.headers.put("Host", authority);
                this.headers.put("Enable-HTTPDNS", "1");

                // Only the legacy network stack puts the IP into the URL; otherwise only the
                // headers change. For example, scheme http, authority a.test and selected IP X in
                // legacy mode give URL host X with Host a.test.
                if (BaseApi.getInstance().useLegacyModeNetworkStack()) {
                    authority = selectIp;
                }
            }
        }

        return authority;
    }

    private String assembleUrl(DefaultRequestParameterHandler.UrlParts parts, RequestConfig requestConfig) {
        if (parts == null) {
            throw new IllegalArgumentException("null URL parts");
        } else {
            String url = parts.schemePart + "://";
            String schemePart = parts.schemePart;
            String authorityPart = parts.authorityPart;

            // A null config is replaced only for the authority step; the event fields below are
            // then not set.
            url = url + this.replaceAuthority(schemePart, authorityPart, requestConfig == null ? new RequestConfig() : requestConfig);
            if (!TextUtils.isEmpty(parts.pathPart)) {
                url = url + parts.pathPart;
            }

            String imageUrlWithParams = url;
            if (!TextUtils.isEmpty(parts.encodedQueryPart)) {
                imageUrlWithParams = url + "?" + parts.encodedQueryPart;
            }

            String urlWithParams = imageUrlWithParams;
            if (!TextUtils.isEmpty(parts.fragmentPart)) {
                urlWithParams = imageUrlWithParams + "#" + parts.fragmentPart;
            }

            if (requestConfig != null && requestConfig.networkEvent() != null) {
                NetworkEvent networkEvent = requestConfig.networkEvent();
                // mRequestPath stores the path even when it is empty or null.
                networkEvent.mRequestPath = parts.pathPart;
                networkEvent.mUrlWithoutQuery = url;
                networkEvent.mUrlWithQuery = urlWithParams;
            }

            return urlWithParams;
        }
    }

    static {
        supportHttpDns = Utils.hasHttpDns();
    }
}
