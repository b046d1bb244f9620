package com.brivazo.base.utils.social;

/**
 * Holds a note's share text, its creation time as a long, and two image URLs.
 */
public class ShareNoteData extends ComponentShareData {
    public String noteShareContent; //衣记分享标题
    public long   noteTime;         //衣记创建时间
    public String backUrl;          //分享显示图片
    public String emotionUrl;       //分享显示图片
}
