/*
 * Wraps a response whose payload nests an info object holding a name. Callers reach the name
 * through getRst, then getKefu_info, then getName, and any step can return null because nothing
 * here assigns the fields.
 */
package com.belvitix.customer.api.resp;

import java.io.Serializable;

public class EasemobCSResp extends BaseResp{
    Rst rst;

    public Rst getRst() {
        return rst;
    }

    public class Rst implements Serializable {
        KefuInfo kefu_info;

        public KefuInfo getKefu_info() {
            return kefu_info;
        }
    }

    public class KefuInfo {
        String name;

        public String getName() {
            return name;
        }
    }
}
