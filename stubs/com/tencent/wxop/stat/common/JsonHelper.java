// Stand-in for the Tencent MTA statistics SDK (com.tencent.wxop.stat.common.JsonHelper): puts a
// string into an event's JSON only when there is one.
package com.tencent.wxop.stat.common;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {

    /** A null or blank value leaves the key out. */
    public static void putString(JSONObject json, String key, String value) throws JSONException {
        if (CommonUtils.isValidString(value)) {
            json.put(key, value);
        }
    }
}
