/*
 * Generic response body that Gson fills straight into the private fields, so each field name must
 * equal its JSON key (api, v, ret, msg, data); T is the type data is parsed into.
 */
package com.brivazo.mwpsdk.domain;

import com.brivazo.mwpsdk.api.IPayload;

/**
 * The JSON body of an MWP response (filled by Gson): api, v, ret, msg and data.
 */
public class Payload<T> implements IPayload<T> {

    private String api;
    private String v;
    private String ret;
    private String msg;
    /**
     * No setter exists for data; only deserialization fills it, and it stays null when the JSON
     * has no data key.
     */
    private T data;

    @Override
    public String getApi() {
        return api;
    }

    @Override
    public void setApi(String api) {
        this.api = api;
    }

    @Override
    public String getV() {
        return v;
    }

    @Override
    public void setV(String v) {
        this.v = v;
    }

    @Override
    public String getRet() {
        return ret;
    }

    @Override
    public void setRet(String ret) {
        this.ret = ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // data is printed through its own toString, so a large data object makes this text long.
        return "Payload{api='" + api + "', v='" + v + "', ret='" + ret + "', msg='" + msg + "', data=" + data + '}';
    }
}
