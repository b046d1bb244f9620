/*
 * Holds the receipt image paths for an order and turns them into full URLs on request.
 * getWholeImgs prefixes each path with the image host from PreferenceUtils.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.ixronex.utils.PreferenceUtils;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ShowOrderReceiptResp$Rst implements Serializable {

    final ShowOrderReceiptResp parent;

    ArrayList<String> orderPiao;

    public ShowOrderReceiptResp$Rst(ShowOrderReceiptResp parent) {
        this.parent = parent;
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * 在每个图片路径前加上图片域名，得到完整的url
     */
    public ArrayList<String> getWholeImgs() {
        // When ArrayUtils.isListEmpty reports orderPiao as empty, the field itself is returned.
        // Otherwise a new list is built and orderPiao is left unchanged.
        if (!ArrayUtils.isListEmpty(orderPiao)) {
            ArrayList<String> imgs = new ArrayList<>();
            for (String s : orderPiao) {
                // The host is joined directly with no separator added. For example, host "h/" and
                // path "a.jpg" give "h/a.jpg".
                imgs.add(PreferenceUtils.getImageHost() + s);
            }
            return imgs;
        }
        return orderPiao;
    }
}
