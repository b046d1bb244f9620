/*
 * Response model for a paged list of simple stock entries, where rst pairs the page info with the
 * entries in stockList. The getter and setter on rst only read and write the field.
 */
package com.belvitix.customer.biz.social.publishshare.api.resp;

import com.ixronex.net.volley.response.BaseResp;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;

import java.io.Serializable;
import java.util.ArrayList;

/****************************************************************
 * <b>类描述</b>     分享好物商品列表简单信息
 *
 *
 *****************************************************************/
public class StockListSimpleResp extends BaseResp
{
   public   Rst   rst;

   public  Rst getRst(){
       return rst;
   }

    public void setRst(Rst rst){
        this.rst=rst;
    }

    public  class Rst  implements Serializable {
        /**
         * Paging details sent alongside the stockList in the same payload.
         */
        public PageInfo pageInfo;
        public ArrayList<StockModelSimple> stockList;
    }
}
