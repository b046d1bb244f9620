package com.brivazo.mwpsdk.api;

import java.util.Map;

/**
 * Extra headers and URL query values sent with the requests of one business domain (chosen with
 * IRemoteBuild.bizDomainKey).
 */
public class RemoteBizDomain {

    private Map<String, String> headers;
    private Map<String, String> query;

    public RemoteBizDomain(Map<String, String> headers, Map<String, String> query) {
        this.headers = headers;
        this.query = query;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getQuery() {
        return query;
    }

    @Override
    public String toString() {
        return "RemoteBizDomain{headers=" + headers + ", query=" + query + '}';
    }
}
