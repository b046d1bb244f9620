package com.jalvatro.bizcommon.bizhelper.LevelHelper.model;

import java.io.Serializable;

/**
 * Base of every result payload that may carry a community node.
 */
public class CommunityRst implements Serializable {

    private CommunityModel community;

    public CommunityModel getCommunity() {
        return community;
    }
}
