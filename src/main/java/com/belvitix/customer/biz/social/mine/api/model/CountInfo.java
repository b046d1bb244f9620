/*
 * Serializable holder of three counts, each kept as a string, not a number.
 */
package com.belvitix.customer.biz.social.mine.api.model;

import java.io.Serializable;

/**
 * 我的数量计数
 */
public class CountInfo implements Serializable {
    public String likeCount;     //点赞数
    public String topicCount;    //话题数
    public String orderShareCount;  //买手秀数
}
