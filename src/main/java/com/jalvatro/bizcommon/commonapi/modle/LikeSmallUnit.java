/*
 * One liker with a numeric id, a relative avatar path and a name; getWholeHead prefixes
 * TSConst.IMG_HOST without a null check.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import com.ixronex.config.TSConst;

import java.io.Serializable;

public class LikeSmallUnit implements Serializable {

    /** 数据格式 "user_id":4, "user_head":"/public_upload/4/c/2/4c2i7g44h2f8j3eg9j4.png", "user_name" **/
    public int user_id;
    public String user_head;
    public String user_name;

    public String getWholeHead() {
        return TSConst.IMG_HOST + user_head;
    }
}
