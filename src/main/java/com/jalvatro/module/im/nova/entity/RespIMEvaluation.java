/*
 * Response entity extending BaseResp, with an rst payload that exposes one responseid string.
 * getRst returns null when no payload was set.
 */
package com.jalvatro.module.im.nova.entity;

import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

public class RespIMEvaluation extends BaseResp{
    Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst implements Serializable{
        String responseid;

        public String getResponseid() {
            return responseid;
        }
    }
}
