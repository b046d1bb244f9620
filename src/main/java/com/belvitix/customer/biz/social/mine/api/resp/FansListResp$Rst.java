/*
 * Pairs a list of FansListResp$CustomerUser entries with a PageInfo, though this holder itself is
 * not Serializable.
 */
package com.belvitix.customer.biz.social.mine.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.PageInfo;

import java.util.ArrayList;

public class FansListResp$Rst {
    public ArrayList<FansListResp$CustomerUser> list;
    public PageInfo pageInfo;
}
