package com.ixronex.manager.patch.tsj.api.response;

import com.ixronex.manager.patch.tsj.api.model.PatchInfo;
import com.ixronex.net.volley.response.BaseResp;

/**
 * Answer of /patch/version/update: the patch info in rst.
 */
public class RespPatchInfo extends BaseResp {
    private PatchInfo rst;

    public PatchInfo getRst() {
        return rst;
    }
}
