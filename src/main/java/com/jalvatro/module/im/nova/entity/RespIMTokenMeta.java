/*
 * Response entity extending BaseResp, with an rst payload that holds a server ip and port.
 */
package com.jalvatro.module.im.nova.entity;

import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

/**
 * supply ddBase+服务的ip和port的api返回数据实体
 */
public class RespIMTokenMeta extends BaseResp {
    Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst implements Serializable{
        String ip;
        /**
         * Port is kept as a String, so callers must parse it before using it as a number.
         */
        String port;

        public String getIp() {
            return ip;
        }

        public String getPort() {
            return port;
        }
    }
}
