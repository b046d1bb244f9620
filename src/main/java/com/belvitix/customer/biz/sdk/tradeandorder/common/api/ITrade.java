/*
 * Declares the address calls that the order flow uses. Each call takes a Class as its first
 * argument and reports asynchronously through an HttpCallBackBiz typed to its answer. Since every
 * field is a plain String, callers must keep the parameter order exactly.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.AddrAddResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.UserAddrListResp;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

/**
 * The user's delivery addresses, which orders are sent to: list, add, change and delete.
 */
public interface ITrade {

    public void user_addr_list(Class context, HttpCallBackBiz<UserAddrListResp> cb);

    /**
     * Adding takes no id and no first-choice flag; the answer type is AddrAddResp.
     */
    public void user_addr_add(Class context, String country, String province, String city,
                              String addr, String postcode, String name, String phone,
                              String cellcode, String email, String district,
                              HttpCallBackBiz<AddrAddResp> cb);

    /**
     * Every field is sent again on an update, so a caller that changes one field must still pass
     * all the others.
     */
    public void user_addr_update(Class context, String id, String country, String province,
                                 String city, String addr, String postcode, String name,
                                 String phone, String cellcode, String email, String firstchoice,
                                 String district, HttpCallBackBiz<BaseResp> cb);

    /**
     * Deleting needs only the address id.
     */
    public void user_addr_del(Class context, String id, HttpCallBackBiz<BaseResp> cb);
}
