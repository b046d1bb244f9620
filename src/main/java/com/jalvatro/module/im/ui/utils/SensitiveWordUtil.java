package com.jalvatro.module.im.ui.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;

import java.util.Collections;
import java.util.Map;

/**
 * Checks chat text against the sensitive words InitService stored (preference
 * "preference_sensitive_word": a JSON object from word to the rule text shown under a message
 * that contains it).
 */
public class SensitiveWordUtil {

    private static final String PREFERENCE_SENSITIVE_WORD = "preference_sensitive_word";

    private static SensitiveWordUtil instance;

    private String loadedJson = null;
    private Map<String, String> keyRuleMap = Collections.emptyMap();

    private SensitiveWordUtil() {
    }

    public static synchronized SensitiveWordUtil getInstance() {
        if (instance == null) {
            instance = new SensitiveWordUtil();
        }
        return instance;
    }

    /**
     * The rule text of the first stored word that content contains, or "" when it contains none.
     */
    public synchronized String isContainSensitive(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        Map<String, String> rules = getKeyRuleMap();
        for (Map.Entry<String, String> entry : rules.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey()) && content.contains(entry.getKey())) {
                return entry.getValue();
            }
        }
        return "";
    }

    /** The stored map, parsed again only when InitService stored a new one. */
    private Map<String, String> getKeyRuleMap() {
        String json = TSPreferenceManager.getInstance().getString(PREFERENCE_SENSITIVE_WORD);
        if (!TextUtils.equals(json, loadedJson)) {
            loadedJson = json;
            Map<String, String> parsed = null;
            if (!TextUtils.isEmpty(json)) {
                try {
                    parsed = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            keyRuleMap = parsed == null ? Collections.<String, String>emptyMap() : parsed;
        }
        return keyRuleMap;
    }
}
