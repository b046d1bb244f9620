/*
 * Trade comment response: rst carries the stock, a CommentInfo with integer ratings for
 * description, attitude and shipping, and a tips string.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.StockModelSimple;

public class TradeCommentResp extends BaseResp {

    public Rst rst;
    
    public Rst getRst() {
        return rst;
    }
    
    public void setRst(Rst rst) {
        this.rst = rst;
    }

    
    public class Rst {
        public StockModelSimple stockInfo;
        
        public CommentInfo shareInfo;
        
        public String tips;
    }
    
    public class CommentInfo {

        public int id;

        public int rating_desc;

        public int rating_attitude;

        public int rating_shipped;
    }
    
}
