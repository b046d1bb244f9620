package com.belvitix.customer.biz.social.im.syscontacts.resp;

import com.ixronex.net.volley.response.BaseResp;

/**
 * A simple {@link BaseResp} subclass.
 */
public class LikeAndCommentNumResp extends BaseResp {
    /**
     * Stays null until assigned, so callers must check it before reading the counts.
     */
    public LikeAndCommentNumResp$Rst rst;
}
