/*
 * Holds the full detail of one shared order post: poster, display and original images, review,
 * tags, likes, follow state, comments, position, tips, the stock items used and like info. Unlike
 * ShareOrderItem, it has no helpers that build full image URLs. Equality and hashing use id alone.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import com.google.gson.annotations.SerializedName;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformersdk.label.model.LabelData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShareOrderWholeItem implements Serializable {

    public String id;
    public String user_id;//用户Id
    public String user_name;//用户名
    public String user_head;//用户头像
    public ArrayList<String> imgs;//图片列表
    public ArrayList<String> original_imgs;//原始图片
    public long create_time;//发表的时间
    public String redact_comment;//编辑评论
    public ArrayList<ShareLabel> tagList; //标签列表
    public String review_detail; //评价详情
    public int like_count;//点赞的数量
    public int has_liked;//是否已经点赞
    public int follow;//是否已经关注了该用户
    public ArrayList<Comment> comment; //评论
    public int commentCount; //评论的数量
    public String position; //位置
    public String tips; //使用说明
    public List<ShareItemStock> shareStockList;//使用的商品
    public LikeItem likeItem;//点赞的信息
    @SerializedName("is_office")
    public int isOffice; //是否官方
    /**
     * Gson maps the JSON key tag_info here. The field is private and is read only through
     * getTagInfos.
     */
    @SerializedName("tag_info")
    private Map<String, List<LabelData>> tagInfos;

    public ShareOrderWholeItem() {
        // References BreakPreverified for the hot-patch support
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public Map<String, List<LabelData>> getTagInfos() {
        return tagInfos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShareOrderWholeItem that = (ShareOrderWholeItem) o;
        // A null id equals only another null id, which matches hashCode returning 0 for null.
        return !(id != null ? !id.equals(that.id) : that.id != null);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
