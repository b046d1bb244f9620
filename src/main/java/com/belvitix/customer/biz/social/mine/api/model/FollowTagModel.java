/*
 * Serializable tag record: an id, a name and an int follow flag.
 */
package com.belvitix.customer.biz.social.mine.api.model;

import java.io.Serializable;

public class FollowTagModel implements Serializable {
    public String id;
    public String name;
    public int follow; // 0 没有关注 1 关注
}
