package com.jalvatro.bizcommon.bizhelper.LevelHelper.resp;

import com.jalvatro.bizcommon.bizhelper.LevelHelper.model.CommunityRst;
import com.taltedex.net.volley.response.BaseResp;

/**
 * Response of adding or replying to a share-order comment.
 */
public class AddCommentNewResp extends BaseResp {

    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst extends CommunityRst {
    }
}
