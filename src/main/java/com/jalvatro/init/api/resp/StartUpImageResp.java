/*
 * Response type for InitAPI.index_startUpImage. Its body field is public, so it can be read
 * directly or through getRst; both give the same reference.
 */
package com.jalvatro.init.api.resp;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.response.BaseResp;

public class StartUpImageResp extends BaseResp{
	 public StartUpImageResp$Rst rst;

	    public StartUpImageResp() {
	        // keeps the class from being pre-verified (hot patch)
	        try {
	            Class<BreakPreverified> c = BreakPreverified.class;
	        } catch (Throwable e) {
	        }
	    }

	    public StartUpImageResp$Rst getRst() {
	        return rst;
	    }
}
