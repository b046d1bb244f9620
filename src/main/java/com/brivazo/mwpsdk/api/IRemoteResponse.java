/*
 * Read and write view of one MWP response: transport data (state code, headers, raw text) plus a
 * payload whose api, v, ret, msg and data are also offered directly; the is* methods classify the
 * outcome.
 */
package com.brivazo.mwpsdk.api;

import java.util.List;
import java.util.Map;

/**
 * The outcome of an MWP request as the callback gets it.
 */
public interface IRemoteResponse<T> {

    IPayload getPayload();

    void setPayload(IPayload payload);

    int getStateCode();

    void setStateCode(int stateCode);

    Map<String, String> getHeaders();

    void setHeaders(Map headers);

    String getRawData();

    void setRawData(String rawData);

    String getFullKey();

    String getApi();

    String getV();

    String getRet();

    String getMsg();

    T getData();

    /**
     * MWPRequestManager treats only this as success; anything else goes to onFailure with
     * getStateCode and getMsg.
     */
    boolean isApiSuccess();

    boolean isSystemError();

    boolean isNetworkError();

    boolean isNoNetwork();

    boolean isIllegalSign();

    boolean isSdkError();

    boolean isBusinessError();

    List<Map> getRemoteTrace();

    boolean isExpiredRequest();

    boolean isSessionInvalid();
}
