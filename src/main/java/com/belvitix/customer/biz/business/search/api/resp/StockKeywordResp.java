/*
 * Paged response of stock search keywords. A loader can swap in newer page info with setPageInfo
 * and check isNoMoreLoad to stop paging.
 */
package com.belvitix.customer.biz.business.search.api.resp;

import com.belvitix.customer.biz.business.search.api.model.StockSearchKeywordModel;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class StockKeywordResp extends BaseResp{
    Rst rst;

    public class Rst implements Serializable{
        PageInfo pageInfo;
        ArrayList<StockSearchKeywordModel> list;

        public ArrayList<StockSearchKeywordModel> getList(){
            return list;
        }

        public PageInfo getPageInfo(){
            return pageInfo ;
        }

        public void setPageInfo(PageInfo pageInfo){
            this.pageInfo = pageInfo ;
        }

        /**
         * False when pageInfo is missing, so paging stops only once the server reports no next
         * page.
         */
        public boolean isNoMoreLoad(){
            return (pageInfo!= null)&&(!pageInfo.hasNext);
        }
    }

    public Rst getRst(){
        return rst ;
    }
}
