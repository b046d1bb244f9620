package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.model.SubjectModel;

import java.util.ArrayList;

/**
 * One page of the topics so far (biz.live.SubjectHistoryAct through SubjectHistoryDL). A new
 * instance starts with an empty page, so later pages can be appended to it.
 */
public class SubjectHistoryResp extends BaseResp {
    private Rst rst = new Rst();

    public Rst getRst() {
        return rst;
    }

    public static class Rst {
        private ArrayList<SubjectModel> topicList = new ArrayList<SubjectModel>();
        private PageInfo pageInfo;

        public ArrayList<SubjectModel> getTopicList() {
            return topicList;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }
    }
}
