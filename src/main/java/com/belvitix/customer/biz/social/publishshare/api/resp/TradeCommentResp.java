/*
 * Response model whose rst groups a tips text, comment details, a simple stock entry and its label
 * info. CommentInfo holds an id, three integer ratings and a creation time as a long, and every
 * nested class is only public fields.
 */
package com.belvitix.customer.biz.social.publishshare.api.resp;

import com.brivazo.transformersdk.label.model.LabelData;
import com.ixronex.net.volley.response.BaseResp;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;

import java.io.Serializable;

/**
 *待评价信息
 */

public class TradeCommentResp extends BaseResp
{

    public Rst rst;

    public Rst getRst(){
        return rst;
    }

    public void setRst(Rst rst){
        this.rst=rst;
    }

    public class CommentInfo implements Serializable
    {
        public int id;
        public int rating_shipped;//物流评分
        public int rating_desc;//描述评分
        public int rating_attitude;// 服务态度
        public long create_time;//评论时间
        /**
         * Starts at 1 whenever the object is built through its constructor.
         */
        public int stock_evaluate = 1;

    }

    public class Rst implements Serializable
    {
        public String tips;// 显示的文案

        public CommentInfo shareInfo;  //分享信息
        public StockModelSimple stockInfo ; //商品信息
        public LabelData.LabelInfo tagInfo; //标签信息
    }


}
