package com.brivazo.base.comservice.callback;

import java.util.Map;

/**
 * Answer of a component service call: onSuccess with the result values by name, onFailed with an
 * error code and message.
 */
public interface ComServiceCallback {
    void onSuccess(Map<String, Object> result);

    void onFailed(int code, String msg);
}
