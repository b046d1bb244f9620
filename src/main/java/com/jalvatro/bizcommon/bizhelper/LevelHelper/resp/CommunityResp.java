package com.jalvatro.bizcommon.bizhelper.LevelHelper.resp;

import com.jalvatro.bizcommon.bizhelper.LevelHelper.model.CommunityRst;
import com.taltedex.net.volley.response.BaseResp;

/**
 * Response whose payload carries only the community node (follow, like).
 */
public class CommunityResp extends BaseResp {

    private CommunityRst rst;

    public CommunityRst getRst() {
        return rst;
    }
}
