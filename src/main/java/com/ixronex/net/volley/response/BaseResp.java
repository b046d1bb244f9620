/*
 * Base response carrying errno, err and a server timestamp; success means errno equals zero.
 */
package com.ixronex.net.volley.response;

import com.bellano.model.TSBaseData;

import java.io.Serializable;

public class BaseResp extends TSBaseData implements Serializable {
    public  long timestamp;

    public boolean isSuccess(){
        return this.errno==0;
    }
    /**
     * 错误码
     * @return 字符串类型
     */
    public String getErrno() {
        // Returns the numeric code as text, so callers compare strings; for example, 90001 becomes
        // "90001".
        return String.valueOf(errno);
    }

    /**
     * 错误信息
     * @return 字符串类型
     */
    public String getErr() {
        return err;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
