/*
 * Serializable holder for a list of share labels in a public field.
 */
package com.brivazo.transformer.publishshare.api.model;

import com.jalvatro.bizcommon.commonapi.modle.ShareLabel;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareLabelListItem implements Serializable {
    public ArrayList<ShareLabel> tags;
}
