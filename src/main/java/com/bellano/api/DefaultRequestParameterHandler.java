package com.bellano.api;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;

/**
 * Splits a request URL into its parts and puts the request's parameters into the query: the
 * URL's own, the system and auth parameters of the config and the query parameters. With a salt,
 * "_sign" signs them together with the form (body) parameters.
 */
final class DefaultRequestParameterHandler {
    private final String urlString;
    private final Map<String, String> queryParameters;
    private final Map<String, String> formParameters;
    private final Map<String, String> formDataPartParameters;
    private final RequestConfig configuration;

    DefaultRequestParameterHandler(String urlString, Map<String, String> queryParameters,
            Map<String, String> formParameters, Map<String, String> formDataPartParameters,
            RequestConfig configuration) {
        this.urlString = urlString;
        this.queryParameters = queryParameters;
        this.formParameters = formParameters;
        this.formDataPartParameters = formDataPartParameters;
        this.configuration = configuration == null ? new RequestConfig() : configuration;
    }

    /** Throws IllegalArgumentException for a URL that cannot be parsed. */
    UrlParts process() {
        URL url;
        try {
            url = new URL(urlString == null ? "" : urlString.trim());
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("bad URL: " + urlString, e);
        }
        UrlParts parts = new UrlParts();
        parts.schemePart = url.getProtocol();
        parts.authorityPart = url.getAuthority();
        parts.pathPart = url.getPath();
        parts.fragmentPart = url.getRef();

        Map<String, String> query = LegacyParamsUtil.generateRequestParams(false,
                configuration.builtInParameters(), configuration.authParameters(),
                LegacyParamsUtil.parseQuery(url.getQuery()), queryParameters, "");
        String salt = configuration.salt();
        if (!TextUtils.isEmpty(salt)) {
            Map<String, String> signed = new TreeMap<String, String>(query);
            putAll(signed, formParameters);
            putAll(signed, formDataPartParameters);
            query.put(LegacyParamsUtil.SIGN_KEY, LegacyParamsUtil.sign(signed, salt));
        }
        parts.encodedQueryPart = Utils.encodeParameters(query, "UTF-8");
        return parts;
    }

    private static void putAll(Map<String, String> to, Map<String, String> from) {
        if (from == null) {
            return;
        }
        for (Map.Entry<String, String> entry : from.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey())) {
                to.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
    }

    /** A URL's parts; the query is already encoded. Empty parts are "" or null. */
    static final class UrlParts {
        String schemePart;
        String authorityPart;
        String pathPart;
        String encodedQueryPart;
        String fragmentPart;
    }
}
