/*
 * Carries the outcome of loading checkout-desk data: either a CheckoutDataV4 or an error message
 * with a code.
 */
package com.brivazo.mgjpaysdk.otto;

import com.brivazo.mgjpaysdk.data.CheckoutDataV4;

public class CheckoutDeskDataLoadedEvent extends NetworkResponseEvent<CheckoutDataV4> {

    public CheckoutDeskDataLoadedEvent(CheckoutDataV4 data) {
        super(data);
    }

    public CheckoutDeskDataLoadedEvent(String msg, int code) {
        super(msg, code);
    }

}
