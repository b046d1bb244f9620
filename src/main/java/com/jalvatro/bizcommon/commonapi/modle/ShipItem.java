/*
 * Describes one shipping option: its type, receive time, weight, description, price, tax note, and
 * a picture with its size, plus whether it is selected.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import com.ixronex.utils.PreferenceUtils;
import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;

public class ShipItem implements Serializable {
    public int shipType;
    public String shipReceiveTime;
    public String weight;
    public String shipDesc;
    public String shipPrice;
    public String showTax;//关税的描述信息
    private String picUrl;
    public int picWidth;
    public int picHeight;
    int check; //就是否被选中 1 表示被选中 0 表示未被选中

    public ShipItem() {
        // References BreakPreverified for the hot-patch support
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * True only when check is exactly 1.
     */
    public boolean getChecked() {
        return 1 == check;
    }

    public String getDescUrl() {
        // Puts the PreferenceUtils image host in front of picUrl; a null picUrl gives the host
        // followed by the text null.
        return PreferenceUtils.getImageHost() + picUrl;
    }
}
