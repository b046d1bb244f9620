package com.belvitix.customer.biz.sdk.snsplatform.activityimpl.resp;

import com.jalvatro.bizcommon.bizhelper.LevelHelper.model.CommunityRst;

/**
 * The reward of one share: dialog title and message, and the page its button opens.
 */
public class RespShareResult$ShareResult extends CommunityRst {
    private String title;
    private String message;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
