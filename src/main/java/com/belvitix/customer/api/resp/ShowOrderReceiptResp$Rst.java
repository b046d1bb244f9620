/*
 * Serializable receipt payload holding image paths in orderPiao. getWholeImgs turns those paths
 * into full addresses by prefixing the image host taken from TSPreferenceManager.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.util.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ShowOrderReceiptResp$Rst implements Serializable {
    final ShowOrderReceiptResp resp;

    ArrayList<String> orderPiao;

    public ShowOrderReceiptResp$Rst(ShowOrderReceiptResp resp) {
        this.resp = resp;
    }

    /**
     * When ArrayUtils.isNullOrEmpty returns false, this builds and returns a new list and leaves
     * orderPiao unchanged; for example, a host of "h/" and a path of "a.jpg" give "h/a.jpg".
     * Otherwise orderPiao itself is returned, so callers may receive null.
     */
    public ArrayList<String> getWholeImgs() {
        if (!ArrayUtils.isNullOrEmpty(orderPiao)) {
            ArrayList<String> urls = new ArrayList<>();
            for (String url : orderPiao) {
                url = TSPreferenceManager.getInstance().getImageHost() + url;
                urls.add(url);
            }
            return urls;
        } else {
            return orderPiao;
        }
    }
}
