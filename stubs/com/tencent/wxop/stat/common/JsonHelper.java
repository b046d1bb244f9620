// Stand-in for the Tencent MTA statistics SDK (com.tencent.wxop.stat.common.JsonHelper): puts a
// string into an event's JSON only when there is one.
package com.tencent.wxop.stat.common;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {

    /** A null or blank value leaves the key out; so does a key the JSON refuses. */
    public static void putString(JSONObject json, String key, String value) {
        if (CommonUtils.isValidString(value)) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                // a null key: nothing is put
            }
        }
    }
}
