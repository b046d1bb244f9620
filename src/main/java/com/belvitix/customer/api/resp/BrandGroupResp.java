package com.belvitix.customer.api.resp;

/** Answer of the brand list: errno/err only, nothing the app reads beyond success. */
public class BrandGroupResp extends BaseResp {
}
