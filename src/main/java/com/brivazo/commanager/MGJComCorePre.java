/*
 * Persists component configs in a private SharedPreferences file, storing one JSON string under
 * each category key and using the shared Gson from MGSingleInstance. Every method is synchronized
 * on the instance and writes with commit, so each write finishes before the call returns.
 */
package com.brivazo.commanager;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixronex.utils.MGSingleInstance;
import com.google.gson.Gson;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class MGJComCorePre {

    static final String tag = "MGJComCorePre";
    static final String AllConfigPreference = "AllConfigPreference";

    private SharedPreferences mConfigPreference;
    private Gson mGson;

    MGJComCorePre(Context context) {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        mGson = MGSingleInstance.ofGson();
        mConfigPreference = context.getSharedPreferences(AllConfigPreference, Context.MODE_PRIVATE);
    }

    public synchronized void removeConfig(String key) {
        mConfigPreference.edit().remove(key).commit();
    }

    /**
     * A null config is ignored. Because the category is the preference key, saving a second config
     * with the same category overwrites the first.
     */
    public synchronized void saveConfig(MGJComConfig config) {
        if (config != null) {
            String json = mGson.toJson(config);
            MGJComLog.d(tag, "save config: " + config.getCatagory() + ":"  + json);
            mConfigPreference.edit().putString(config.getCatagory(), json).commit();
        }
    }

    public synchronized void saveAllConfig(Map<String, MGJComConfig> configs) {
        if (configs == null || configs.size() == 0) return;
        // The map's own keys are not used; each config is stored under its own category.
        for (Map.Entry<String, MGJComConfig> entry : configs.entrySet()) {
            saveConfig(entry.getValue());
        }
    }

    public synchronized ConcurrentHashMap<String, MGJComConfig> getAllConfig() {
        Map<String, ?> map = mConfigPreference.getAll();
        ConcurrentHashMap<String, MGJComConfig> result = new ConcurrentHashMap<String, MGJComConfig>();
        if (map != null && map.size() != 0) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                // Each value is expected to be a string. Any other stored type throws here, and
                // malformed JSON makes Gson throw; initForNormal turns either failure into a full
                // rebuild.
                String value = (String) entry.getValue();
                MGJComLog.d(tag, value);
                MGJComConfig config = mGson.fromJson(value, MGJComConfig.class);

                // A value that Gson maps to null is skipped rather than stored.
                if (config != null) {
                    result.put(entry.getKey(), config);
                }
            }
        } else {
            MGJComLog.d(tag, "map is null: or map size is 0:");
        }

        // Always a new map, empty when storage has no entries.
        return result;
    }

    public synchronized void clearAllConfig() {
        MGJComLog.d(tag, "call all the config in perference");
        mConfigPreference.edit().clear().commit();
    }

}
