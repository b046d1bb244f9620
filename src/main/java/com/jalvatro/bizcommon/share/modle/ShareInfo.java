package com.jalvatro.bizcommon.share.modle;

import com.ixronex.utils.TypeEnum.ShareType;

import java.io.Serializable;

/**
 * 分享时要传递的信息
 */
public class ShareInfo implements Serializable {

    /**
     * uid : string
     * title : string
     * 新浪微博单独添加
     */
    public String uid;
    public String title;
    public String titleSina;

    /**
     * img : string
     * desc : string
     * url : string
     * [price] : string
     */
    public String img;
    public String desc;
    public String url;
    public String price;

    /**
     * ShareType must be serializable too, or serializing any ShareInfo fails.
     */
    public ShareType shareType;
}
