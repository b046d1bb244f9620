/*
 * Response for one page of fans: rst holds the users and the PageInfo.
 */
package com.jalvatro.bizcommon.social.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class FansListResp extends BaseResp {

    public Rst rst;

    public static class CustomerUser implements Serializable {
        public long timeStamp;
        public String user_head;
        public String user_name;
        public String user_id;
        /**
         * Int flag per user, kept exactly as it arrives in the response.
         */
        public int is_follow;
    }


    public static class Rst {

        public ArrayList<CustomerUser> list;
        public PageInfo pageInfo;
    }
}
