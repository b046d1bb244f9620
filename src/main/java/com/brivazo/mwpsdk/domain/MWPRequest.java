package com.brivazo.mwpsdk.domain;

import com.brivazo.mwpsdk.util.StringUtils;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * One MWP request: api name and version, the JSON data, the protocol headers the pipeline builds,
 * and optionally the type the response data is parsed into.
 */
public class MWPRequest {

    private String apiName;
    private String version;
    private String data;
    private boolean needSession;
    private Type returnClass;
    private Map<String, String> headers;

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isNeedSession() {
        return needSession;
    }

    public void setNeedSession(boolean needSession) {
        this.needSession = needSession;
    }

    public Type getReturnClass() {
        return returnClass;
    }

    public void setReturnClass(Type returnClass) {
        this.returnClass = returnClass;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * A request needs both an api name and a version.
     */
    public boolean isLegalRequest() {
        return StringUtils.isNotBlank(apiName) && StringUtils.isNotBlank(version);
    }

    @Override
    public String toString() {
        return "MWPRequest{apiName='" + apiName + "', version='" + version + "', data='" + data
                + "', needSession=" + needSession + '}';
    }
}
