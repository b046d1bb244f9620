/*
 * Holds a full share with its images, tags, like data, comment count, follow flag and comment
 * list, plus the ShareOrderItem it was built from.
 */
package com.belvitix.customer.api.model;

import com.jalvatro.bizcommon.commonapi.modle.LikeItem;
import java.io.Serializable;
import java.util.ArrayList;

public class ShareOrderWholeItem implements Serializable{

    public String id;
    public ArrayList<String> imgs;
    public String review_detail;
    public long create_time;
    public ArrayList<ShareLable> tagList;
    public String user_name;
    public String user_id;
    public String user_head;
    public LikeItem likeItem;
    /** The share order a loader built this item from (ShareOrderDL). */
    public ShareOrderItem shareOrderItem;
    public int commentCount;
    public int follow;//是否关注 0是未关注，1是t关注
    public ArrayList<Comment> comment;

    /**
     * Static nested, so a Comment can be created without an enclosing ShareOrderWholeItem;
     * ShareOrderListItem also reuses this type for its comment field.
     */
    public static class Comment {
        public String user_id; //post中只要传过来userid就可以了

        public int type;// 0是graphic_review, 例如对分享的评论(即review , 一级评论, 2是对review的回复 (即replu, 二级评论, 3是表情)
        public String id;
        public String userName;
        public String userHead;
        public String authorName;
        public String authorHead;
        public String authorid;
        public String cid;//0是一级评论2是二级评论即分享reply
        public long   time;//评论时间
        public String message;
        public String support;//支持表情为0不支持为1
        public int like;
    }
}
