/*
 * Serializable holder for one listed user: user_id, user_name and user_head strings plus an
 * is_follow int.
 */
package com.belvitix.customer.biz.social.mine.api.resp;

import java.io.Serializable;

public class FansListResp$CustomerUser implements Serializable {

    public String user_id;
    public String user_name;
    public String user_head;
    public int is_follow;
}
