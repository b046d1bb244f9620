/*
 * Serializable payload that keeps the share tag list in a public field and is tied by a final
 * reference to its ShareTagsResp.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.ShareLable;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareTagsResp$Rst implements Serializable {
    final ShareTagsResp resp;

    public ArrayList<ShareLable> tagsList;

    public ShareTagsResp$Rst(ShareTagsResp resp) {
        this.resp = resp;
    }
}
