/*
 * Declares four void calls, each taking a handler Class and handing a typed response object to an
 * HttpCallBackBiz callback; pop also sends a platform string.
 */
package com.belvitix.customer.api;

import com.belvitix.customer.api.resp.ConfigResp;
import com.belvitix.customer.api.resp.IndexNewResp;
import com.belvitix.customer.api.resp.PopResp;
import com.belvitix.customer.api.resp.StartUpImageResp;

public interface IIndex {

    void system_config(Class handler, final HttpCallBackBiz<ConfigResp> callback);

    void index_news(Class handler, final HttpCallBackBiz<IndexNewResp> callback);

    void index_startUpImage(Class handler, final HttpCallBackBiz<StartUpImageResp> callback);

    void pop(Class handler, String platform, final HttpCallBackBiz<PopResp> callback);
}
