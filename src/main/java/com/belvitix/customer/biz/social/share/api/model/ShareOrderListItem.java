/*
 * One row of a share-order list. A single row class carries a comment, a recommended stock, two
 * share items and a hot-tag list, and the type field tells which kind of row it is.
 */
package com.belvitix.customer.biz.social.share.api.model;

import com.jalvatro.bizcommon.commonapi.modle.Comment;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareOrderListItem implements Serializable {
    //评论
    public Comment comment;
    //推荐的商品
    public StockModelSimple recommend;
    //晒货内容
    public ShareOrderItem left;
    /**
     * Holds a second share item next to left, so one row can carry two share items.
     */
    public ShareOrderItem right;
    //热门标签
    public ArrayList<HotTagModel> tagList;

    //体系结构type
    public int type;
    //列表体系ids
    public interface ItemType{
        /**
         * The five codes run from 0 to 4 and are all distinct, so each value of type maps to
         * exactly one row kind.
         */
        int COMMENT = 0;
        int LOADMORE = 1;
        int RECOMMEND = 2;
        int SHARE_TITLE = 3;
        int SHARE_LIST = 4;
    }
}
