/*
 * One page of home topics: the topic list plus the PageInfo for that page.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.PageInfo;

import java.util.ArrayList;

public class RespHomeTopiclist$Rst {
    public ArrayList<RespHomeTopiclist$TopicModel> topicList;
    public PageInfo pageInfo;
}
