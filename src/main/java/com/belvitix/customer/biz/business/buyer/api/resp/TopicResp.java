/*
 * Response model for one topic's page: rst carries the topic's details in topicInfo plus a page of
 * dynamics that reuses BuyerDynamicResp's model.
 */
package com.belvitix.customer.biz.business.buyer.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicResp extends BaseResp {
    public Rst rst;

    public static class BuyerDynamicTopic
    {
        public int id;
        public String name;
        /**
         * A String, unlike the int id.
         */
        public String count;
        public String describe;
        public String image;
    }

    public class Rst implements Serializable{
        public ArrayList<BuyerDynamicResp.BuyerDynamicModel> list;
        public PageInfo pageInfo;
        public BuyerDynamicTopic topicInfo;
    }
}
