/*
 * Response for the home topic list, with the page held in the public rst field.
 */
package com.belvitix.customer.api.resp;

public class RespHomeTopiclist extends BaseResp {
    public RespHomeTopiclist$Rst rst;
}
