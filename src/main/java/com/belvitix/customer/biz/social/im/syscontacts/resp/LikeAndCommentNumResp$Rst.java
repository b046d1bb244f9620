/*
 * Holds a like count and a comment count, both starting at zero.
 */
package com.belvitix.customer.biz.social.im.syscontacts.resp;

import java.io.Serializable;

public class LikeAndCommentNumResp$Rst implements Serializable {
    public int likeNum;
    public int commentNum;
}
