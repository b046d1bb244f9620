/*
 * Handles the reply to one second-level config request that compareMap sends. A non-empty reply is
 * parsed with jsonToMap. When no new version was given, the previous version is written into the
 * reply and into the key's second_req entry, and the top-level map is saved again. Every usable
 * reply is then stored as that key's child config, and listeners whose path contains the key are
 * notified.
 */
package com.brivazo.configcenter;

import com.bellano.api.RawCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 这里分两种情况需要处理：
 * 1.升版，相当于数据变化，重新save，触发回调，子功能和主功能都需要重新保存
 * 2.非升版：这里非升版的条件是newver为null，此时需要保存初始版本。
 *      不管哪种情况，都要保存Preference中的子功能map
 * */
class ConfigCenterHelper$1 implements RawCallback {

         /**
          * The fields are the values compareMap had when it sent the request; newMap is the
          * second_req map inside map, so the edits below change map as well.
          */
         final ConfigCenterHelper configCenterHelper;
         final Object newVer;
         final Object oldVer;
         final Map newMap;
         final String key;
         final Map map;

        ConfigCenterHelper$1( ConfigCenterHelper configCenterHelper,  Object newVer,  Object oldVer,  Map newMap, String key,Map map) {
            this.configCenterHelper = configCenterHelper;
            this.newVer = newVer;
            this.oldVer = oldVer;
            this.newMap = newMap;
            this.key = key;
            this.map = map;

        }

        public void onSuccess(String rawMessage)
        {
            if(rawMessage != null && rawMessage.length() != 0)
            {
                Map result = configCenterHelper.jsonToMap(rawMessage);
                if(result.isEmpty())
                {
                    return; // malformed or without "result": the stored child data stays
                }
                // This branch runs only when compareMap fetched because the new version was
                // missing or empty. oldVer becomes the recorded version; it is "1" when the stored
                // config had no entry for this key.
                if(newVer == null || newVer.toString().length() == 0)
                {
                    result.put("ver", oldVer);
                    Map subMap = (Map)newMap.get(key);
                    subMap.put("ver", oldVer);
                    newMap.put(key, subMap);
                    map.put("second_req", newMap);
                    configCenterHelper. saveConfigMapToPreference(map);
                }
                // The reply is wrapped as {key: result}, the shape getChildMap reads. Versions are
                // not checked here, so each reply replaces the stored child config.
                Map subMap = new HashMap();
                subMap.put(key, result);
                configCenterHelper.saveChildConfigTopreference(subMap, key);
                configCenterHelper.updateChildDataChange(key,  map);
            }
        }

        /**
         * On failure the stored child config and the top-level map are left as they were.
         */
        public void onFailure(int statusCode, String error)
        {
        }
    }
