/*
 * Holds one relative request path under the /v5/Im segment.
 */
package com.belvitix.customer;

public interface Protocol$UserProof {
    public static final String imTokenUrl = "/v5/Im/imToken";
}
