/*
 * Result of adding an address: rst carries the new address's id, read through getAddrId.
 */
package com.belvitix.customer.api.resp;

public class AddrAddResp extends BaseResp {
    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst {
        public String addr_id;

        public String getAddrId() {
            return addr_id;
        }

    }
}
