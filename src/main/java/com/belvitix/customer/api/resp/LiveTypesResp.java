/*
 * Wraps a response holding a list of LiveTypeItem entries in the field list, read through
 * getRst().getLiveTypes().
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.LiveTypeItem;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveTypesResp extends BaseResp{
    Rst rst;

    public class Rst implements Serializable {
        ArrayList<LiveTypeItem> list;

        public ArrayList<LiveTypeItem> getLiveTypes() {
            return list;
        }
    }

    public Rst getRst() {
        return rst;
    }
}
