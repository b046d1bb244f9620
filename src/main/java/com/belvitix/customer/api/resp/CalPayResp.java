package com.belvitix.customer.api.resp;

/** Answer of the pay calculation: errno/err only, nothing the app reads beyond success. */
public class CalPayResp extends BaseResp {
}
