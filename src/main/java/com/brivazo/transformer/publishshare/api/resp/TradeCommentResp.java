/*
 * Response when reading an order review. rst bundles the stored review, its tags, the stock and a
 * tips string.
 */
package com.brivazo.transformer.publishshare.api.resp;

import com.brivazo.transformersdk.label.model.LabelData;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

public class TradeCommentResp extends BaseResp {

    public Rst getRst() {
        return rst;
    }

    public void setRst(Rst rst) {
        this.rst = rst;
    }

    public Rst rst;

    public class Rst implements Serializable {
        public CommentInfo shareInfo;
        public LabelData.LabelInfo tagInfo;
        public StockModelSimple stockInfo;

        public String tips;
    }

    /**
     * The ratings are stored separately from the tags and stock data.
     */
    public class CommentInfo implements Serializable {
        public int id;
        public long create_time;
        public int rating_desc;
        public int rating_shipped;
        public int rating_attitude;
        /**
         * stock_evaluate starts at 1 when an instance is built through its constructor.
         */
        public int stock_evaluate = 1;
    }

}
