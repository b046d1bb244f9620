/*
 * Response to the save, addEvaluate and create posts. The new record's id is exposed through
 * getShareOrderId.
 */
package com.brivazo.transformer.publishshare.api.resp;

import com.jalvatro.bizcommon.bizhelper.LevelHelper.model.CommunityRst;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

public class ShareOrderSaveNewResp extends BaseResp {
    public Rst rst;


    public Rst getRst() {
        return rst;
    }

    /**
     * Rst is an inner, non-static class, so each instance belongs to an outer response.
     */
    public class Rst extends CommunityRst implements Serializable {
        int id;

        public int getShareOrderId() {
            return id;
        }
    }

}
