// Stand-in for the Weibo SDK (com.sina.weibo.sdk.net.WeiboParameters): the fields of a Weibo API
// request, in the order put.
package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;
import java.util.Map;

public class WeiboParameters {

    final String appKey;
    final Map<String, String> values = new LinkedHashMap<String, String>();

    public WeiboParameters(String appKey) {
        this.appKey = appKey;
    }

    public void put(String key, String value) {
        values.put(key, value);
    }
}
