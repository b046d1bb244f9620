/*
 * Response entity extending BaseResp for an image upload. Its rst payload holds msg and pic, but
 * only pic has a getter.
 */
package com.jalvatro.module.im.nova.entity;

import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

public class RespIMUploadImg extends BaseResp{
    Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst implements Serializable{
        String msg;
        String pic;

        public String getPic() {
            return pic;
        }
    }
}
