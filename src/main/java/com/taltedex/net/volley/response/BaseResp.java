/*
 * Common response wrapper adding a timestamp to the inherited errno and err fields; a response
 * counts as successful only when errno is zero.
 */
package com.taltedex.net.volley.response;

import com.bellano.model.TSBaseData;

import java.io.Serializable;

public class BaseResp extends TSBaseData implements Serializable{

    public long getTimestamp() {
        return timestamp;
    }

    public long timestamp;

    public boolean isSuccess() {
        return errno == 0;
    }

    public String getErrno() {
        return String.valueOf(errno);
    }

    public String getErr() {
        return err;
    }
}
