/*
 * Serializable holder for a list of share labels, kept in its single public tags field.
 */
package com.belvitix.customer.biz.social.publishshare.api.model;

import com.jalvatro.bizcommon.commonapi.modle.ShareLabel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Desc: 晒单标签
 */
public class ShareLableListItem implements Serializable {
    public ArrayList<ShareLabel> tags;
}
