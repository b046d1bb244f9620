/*
 * Stores the server's sensitive-word rules in preferences as a JSON object mapping each word's
 * text to its rule. The finished task is reported to InitService before the response is parsed, on
 * success and failure alike.
 */
package com.jalvatro.init;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalvatro.init.api.resp.SensitiveWordResp;
import com.jalvatro.init.api.resp.SensitiveWordResp$Keyword;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class InitService$4 extends HttpCallBackBiz {
    final InitService service;

    InitService$4(InitService service) {
        this.service = service;
    }

    public void onSuccess(BaseResp baseResp) {
        SensitiveWordResp resp = (SensitiveWordResp) baseResp;
        handleSensitiveWordResp(resp);
    }

    public void onFail(Exception e) {
        this.service.onTaskFinished();
    }

    public void handleSensitiveWordResp(SensitiveWordResp resp) {
        // Reporting first means an exception while parsing cannot keep the service from counting
        // this task.
        this.service.onTaskFinished();
        if (resp != null && resp.getRst() != null) {
            List<SensitiveWordResp$Keyword> keywords = resp.getRst().getKeyList();
            int size = keywords == null ? 0 : keywords.size();
            if (keywords != null && size > 0) {
                // Old rules are removed only when a non-empty list arrived; a null or empty list
                // leaves them in place.
                TSPreferenceManager.getInstance().remove2("preference_sensitive_word");
                Map<String, String> keyRuleMaps = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    SensitiveWordResp$Keyword keyword = keywords.get(i);
                    // Keywords with no text or no rule are dropped, and a repeated text keeps its
                    // last rule: [a:r1, b:"", a:r2] stores {"a":"r2"}.
                    if (!(keyword == null || TextUtils.isEmpty(keyword.getText()))) {
                        if (!TextUtils.isEmpty(keyword.getKeyRule())) {
                            keyRuleMaps.put(keyword.getText(), keyword.getKeyRule());
                        }
                    }
                }
                TSPreferenceManager.getInstance().putString2("preference_sensitive_word", new Gson().toJson(keyRuleMaps));
            }
        }
    }
}
