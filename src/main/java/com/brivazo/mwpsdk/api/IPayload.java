package com.brivazo.mwpsdk.api;

/**
 * The body of an MWP response: api, version, return code, message and data.
 */
public interface IPayload<T> {

    String getApi();

    void setApi(String api);

    String getV();

    void setV(String v);

    String getRet();

    void setRet(String ret);

    String getMsg();

    void setMsg(String msg);

    T getData();
}
