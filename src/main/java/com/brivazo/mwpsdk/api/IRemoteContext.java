package com.brivazo.mwpsdk.api;

import java.util.Map;

/**
 * Everything one request carries through the pipeline: request, callback, response and shared
 * attributes.
 */
public interface IRemoteContext<Q, R, C> {

    Q getRequest();

    void setRequest(Q request);

    C getCallback();

    void setCallback(C callback);

    R getResponse();

    void setResponse(R response);

    ICall asyncCall(C callback);

    R syncCall();

    Map<String, Object> getAttributes();
}
