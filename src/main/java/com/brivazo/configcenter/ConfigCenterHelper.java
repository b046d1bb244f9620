/*
 * Keeps app configuration, parsed from server JSON into nested maps of strings, saved in
 * preferences and read by dotted paths such as "a.b.c". The top-level map is held in mConfigMap.
 * Its second_req entries describe second-level configs, whose data is stored per key in separate
 * preference files and cached in mChildSet. initMap and compareMap take in new JSON, and
 * compareMap sends a request for each second-level version that changed. Each save compares old
 * and new values at the paths listeners registered, and readers load the stored map when the
 * in-memory map is empty.
 */
package com.brivazo.configcenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixronex.utils.ApplicationContextGetter;
import com.ixronex.utils.MGPreferenceManager;
import com.bellano.api.BaseApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * mConfigMap中存放顶级的Map，second_req中存放有二级请求的配置，
 * 二级请求的数据单独存入各自的preference。
 */
public class ConfigCenterHelper {

    private ConfigCenterHelper() {

    }

    private static ConfigCenterHelper sConfigCenterHelper;

    /**
     * Creates the single instance on first use; all config state is held in static fields anyway.
     */
    public static ConfigCenterHelper instance() {
        if (sConfigCenterHelper == null) {
            sConfigCenterHelper = new ConfigCenterHelper();
        }

        return sConfigCenterHelper;
    }

    private static final String CHILD_REQEST_PREFIX = "http://www.shop.example/";
    private static final String INIT_CONFIG_MAP = "init_config_map";

    /**
     * Replaced as a whole on every save. Readers reload it from the preference when it is null or
     * empty.
     */
    private static Map<String, Object> mConfigMap = new HashMap<>(); // 存放顶级配置map
    /**
     * Each element has the shape {key: {..., "data": {...}}}, as saved by
     * saveChildConfigTopreference, and is found by its key.
     */
    private static CopyOnWriteArrayList<Map<String, Object>> mChildSet = new CopyOnWriteArrayList<>();
    /**
     * Keyed by the dotted path being listened on; a set per path means a listener registered twice
     * is called once.
     */
    private static Map<String, CopyOnWriteArraySet<OnDataChangeListener>> mOnDataChangeListenerMap = new HashMap<>();


    /**
     * Expects JSON shaped {"result": {...}}.
     */
    public void initMap(String result) { // 如果有二级请求，存入sharepreference
        Map<String, Object> map = jsonToMap(result);
        if (map.isEmpty()) { // malformed or without "result": the stored config stays
            return;
        }
        if (map.get(SECOND_REQ) != null) {
            Map<String, Object> secondReq = (Map<String, Object>) map.get(SECOND_REQ);
            for (String key : secondReq.keySet()) {
                if (secondReq.get(key) != null && ((Map) secondReq.get(key)).get("data") != null) {
                    Map<String, Object> subMap = new HashMap<>();
                    // The saved copy keeps "data" for the child store, while the removal below
                    // trims only the entry that stays in the top-level map.
                    subMap.put(key, new HashMap<String, Object>((Map) secondReq.get(key)));
                    saveChildConfigTopreference(subMap, key);
                    ((Map) secondReq.get(key)).remove("data");  // 目的是此map存入preference的时候，不重复存储
                }
            }
            map.put(SECOND_REQ, secondReq);
        }
        // Saving also notifies listeners and makes this map the current mConfigMap.
        saveConfigMapToPreference(map);
    }

    /**
     * Lines are joined with no separators, so line breaks are lost. On a read error, whatever text
     * was read so far is returned, possibly "".
     */
    public String readLocalJson(Context context, String filename) {
        String result = "";
        BufferedReader br = null;
        try {
            InputStreamReader isr = new InputStreamReader(context.getResources().getAssets().open(filename));
            br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                result += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Only the object under "result" is converted. A missing "result", text that is not an object,
     * or null gives an empty map, which callers take as "keep what is stored". Each leaf becomes a
     * String through deal, so 3 comes back as "3".
     */
    public Map<String, Object> jsonToMap(String str) {
        Map<String, Object> map = new HashMap<>();
        if (str != null) {
            try {
                JSONObject jsonObject = new JSONObject(str).getJSONObject("result");
                Iterator it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    Object value = jsonObject.get(key);
                    deal(value, map, key);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }


    private static final String SECOND_REQ = "second_req";
    /**
     * When true, compareMap fetches every second-level config again whatever the versions.
     */
    private boolean mIsUpversion = false; // 是否主动从网络上拉版本
    private String mSuffix = "nmapi/config/v1/route/get";

    public void setIsUpversion(boolean isUpversion) {
        mIsUpversion = isUpversion;
    }

    /**
     * 与本地保存的二级请求版本比较，版本变化或无版本时重新拉取二级配置，最后保存新的map
     */
    public void compareMap(final Map map) {
        if (map == null || map.isEmpty()) { // malformed or without "result": the stored config stays
            return;
        }
        Map<String, Object> origMap = null;
        // Stored versions are read from the current map, loaded from the preference if memory
        // holds nothing.
        if (mConfigMap == null || mConfigMap.isEmpty()) {
            mConfigMap = getConfigMapFromPreference();
        }
        if (mConfigMap.get(SECOND_REQ) != null) {
            origMap = (Map<String, Object>) mConfigMap.get(SECOND_REQ);
        }
        Map<String, Object> newMap = null;
        if (map != null) {
            newMap = (Map<String, Object>) map.get(SECOND_REQ);
        }
        // With no stored second_req, nothing is fetched; only the save at the end happens.
        if (origMap != null && newMap != null) {
            for (final String key : newMap.keySet()) {
                // oldVer is "1" when the stored config has no entry for this key, but null when
                // the entry exists without a "ver".
                Object oldVer = "1";
                if (origMap.get(key) != null) {
                    oldVer = ((Map) origMap.get(key)).get("ver");
                }
                final Object newVer = ((Map) newMap.get(key)).get("ver");
                // Fetches when forced, when the new version is missing or empty, or when both
                // versions exist and differ, ignoring case. Stored "3" and new "4" fetch; "3" and
                // "3" do not; a stored entry without ver and a new "4" does not fetch unless
                // forced.
                if (mIsUpversion || newVer == null || newVer.toString().length() == 0 || oldVer != null && newVer != null && !oldVer.toString().equalsIgnoreCase(newVer.toString())) {
                    Map<String, String> urlMap = new HashMap<>();
                    urlMap.put("key", key);
                    // A non-empty second_req_url overwrites the suffix field, so it also applies
                    // to later calls that do not send one.
                    if (map.get("second_req_url") != null && map.get("second_req_url").toString().length() != 0) {
                     mSuffix = map.get("second_req_url").toString();
                    }
                    // The config key goes as parameter "key". The callback stores the reply and
                    // may save map again.
                    BaseApi.getInstance().get(CHILD_REQEST_PREFIX + mSuffix, urlMap, false,
                            new ConfigCenterHelper$1(this, newVer, oldVer, newMap, key, map));
                }
            }
        }

        // Runs at once, before any reply arrives, so the new top-level map with its new versions
        // is stored even if a request fails.
        saveConfigMapToPreference(map);
    }

    /**
     * 比较新旧map中被监听的值，有变化时通知监听者
     */
    private void updateDataChange(Map oldMap, Map newMap) {
        // Each listened path is resolved in both maps. Listeners are notified when the new value
        // is non-null and the old one is missing or has a different hashCode. With no old map,
        // every non-null new value is reported.
        if (newMap != null) {
            Iterator<String> it = mOnDataChangeListenerMap.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                Object newObj = getValueFromMap(newMap, key);
                if (newObj != null) {
                    if (oldMap != null) {
                        Object oldObj = getValueFromMap(oldMap, key);
                        // TODO 暂时用hash判断equal
                        if (oldObj == null || oldObj.hashCode() != newObj.hashCode()) {
                            for (OnDataChangeListener listener : ConfigCenterHelper.mOnDataChangeListenerMap.get(key)) {
                                listener.onDataChange(key, newObj);
                            }
                        }
                    } else { // 没有旧map可比较，直接通知
                        for (OnDataChangeListener listener : ConfigCenterHelper.mOnDataChangeListenerMap.get(key)) {
                            listener.onDataChange(key, newObj);
                        }
                    }
                }
            }
        }
    }

    /**
     * Notifies every listener whose path contains key as a substring and resolves to a non-null
     * value in map, without comparing old values. Key "shop" matches "shop.banner" and also
     * "myshop.x".
     */
    final void updateChildDataChange(String key, Map map) {
        if (map != null) {
            Iterator<String> it = mOnDataChangeListenerMap.keySet().iterator();
            while (it.hasNext()) {
                String mKey = it.next();
                Object newObj = getValueFromMap(map, mKey);
                if (newObj != null) {
                    if (mKey.contains(key)){
                        for (OnDataChangeListener listener : ConfigCenterHelper.mOnDataChangeListenerMap.get(mKey)) {
                            listener.onDataChange(mKey, newObj);
                        }
                    }
                }
            }
        }
    }


    public void setOnDataChangeListener(String key, OnDataChangeListener listener) {
        // A null or empty key registers nothing.
        if (key != null && key.length() != 0)
            if (!mOnDataChangeListenerMap.containsKey(key)) { // 代表是新key
                CopyOnWriteArraySet<OnDataChangeListener> set = new CopyOnWriteArraySet<>();
                set.add(listener);
                mOnDataChangeListenerMap.put(key, set);
            } else {
                CopyOnWriteArraySet<OnDataChangeListener> oldSet = mOnDataChangeListenerMap.get(key);
                oldSet.add(listener);
                mOnDataChangeListenerMap.put(key, oldSet);
            }

    }

    /**
     * Resolves a dotted path such as "a.b" in the current config.
     */
    public Object getValueFromMap(String str) {
        if (mConfigMap == null || mConfigMap.isEmpty()) {
            mConfigMap = getConfigMapFromPreference();
        }

        return getValueFromMap(mConfigMap, str);
    }


    private Object getValueFromMap(Map map, String str) {
        if (str == null || str.length() == 0 || map == null) {
            return null;
        }
        // For example, "shop.banner.title" splits into three segments.
        String[] strs = str.split("\\.");
        return assembleedReturnType(getValueFromMapByArray(map, strs));
    }

    /**
     * 如果get到的结果是一个object，返回装配好的类型，目前暂定list或者map。 一个Object里面name类型不同，要不全为0,1,2...,要不非0,1,2...
     */
    public Object getValueFromMap(String[] strs) {
        if (mConfigMap == null || mConfigMap.isEmpty()) {
            mConfigMap = getConfigMapFromPreference();
        }

        return assembleedReturnType(getValueFromMapByArray(mConfigMap, strs));
    }

    /**
     * 从Map中的值，顶级map中可能包含二级map,如果包含二级map，去preference中取。
     */
    private Object getValueFromMapByArray(Map map, String[] strs) {
        Object result = null;
        if (strs == null || strs.length == 0) {
            return null;
        }
        // A single segment is read from the top map. If the top map lacks it and second_req
        // exists, it is read from the child config's data.
        if (strs.length == 1) {   // 此时有可能是直接在顶级Map里面
            if (map.get(strs[0]) != null) {
                result = map.get(strs[0]);
            } else if (map.get(SECOND_REQ) != null) { // 如果存在二级请求的话，就取二级请求的值。跟顶级map中是互斥
                result = getChildMap(strs[0]);
            }
            return result;
        }
        Map nextMap = (Map) map.get(strs[0]);
        // For "shop.ver" with no top-level "shop", the version comes from second_req.shop; for
        // "shop.banner", the child data of "shop" is used.
        if (nextMap == null && strs.length > 1 && map.get(SECOND_REQ) != null) { // 有二级request的时候，取ver和url要从上级取，其余的从二级取
            if (strs[1].equalsIgnoreCase("ver") || strs[1].equalsIgnoreCase("url")) {
                nextMap = (Map) ((Map) map.get(SECOND_REQ)).get(strs[0]);
            } else {
                nextMap = getChildMap(strs[0]);
            }
        }
        int i = 1;
        // Each segment goes one level down. A String reached before the last segment yields null:
        // "a.b.c" gives null when a.b is "x".
        while (nextMap != null && i < strs.length) { // 当下一层的map为null的时候停止遍历
            result = nextMap.get(strs[i]);

            if (result == null) { // 如果中间元素丢失，直接返回
                return null;
            }
            if (result instanceof String) {
                return i + 1 == strs.length ? result.toString() : null; // 证明此时是在base类型的值上操作，
            }
            nextMap = (Map) result;
            i++;
        }
        return result;
    }

    /**
     * Maps keyed "0","1",... (arrays converted by deal) become lists read by index up to size-1,
     * so {"0":"x","1":"y"} gives ["x","y"]. An empty map gives an empty list and other maps are
     * returned unchanged. A value that is neither String nor Map gives null.
     */
    private Object assembleedReturnType(Object obj) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof String) {
            return obj.toString();
        }
        if (obj instanceof Map) {
            if (((Map) obj).get("0") != null) {
                Map indexed = (Map) obj;
                ArrayList<Object> list = new ArrayList<Object>();
                for (int i = 0; i < indexed.size(); i++) {
                    list.add(indexed.get(i + ""));
                }
                return list;
            } else if (((Map) obj).keySet().size() == 0) {
                return new ArrayList<Object>();
            } else {
                return (Map<String, Object>) obj;
            }
        }
        return null;
    }

    /**
     * 此处要得到二级请求！
     */
    private Map<String, Object> getChildMap(String key) {
        // The cache is checked first: a cached child holding the key returns its "data".
        for (Map<String, Object> map : mChildSet) {
            if (map.containsKey(key)) {
                return (Map<String, Object>) ((Map) map.get(key)).get("data");
            }
        }
        Map<String, Object> chileMap = new HashMap<>();
        // On a cache miss, the stored child is loaded and cached. When it does not hold the key,
        // the loaded map itself is returned; it is empty when nothing was stored.
        Map<String, Object> newChildMap = (Map<String, Object>) getChildConfigMapFromPreference(key);
        if (newChildMap != null) {
            chileMap = newChildMap;
            mChildSet.add(chileMap);
            if (chileMap.get(key) == null) {
                return chileMap;
            }
        }
        return (Map<String, Object>) ((Map) chileMap.get(key)).get("data");
    }


    /**
     * Type 0 is an array with ':' anywhere in its text, such as an array of objects; type 1 is any
     * other array; 2 is an object; 3 is any other value. "[1,2]" gives 1, while an array of
     * objects gives 0.
     */
    private int getJsonType(String str) {
        str.trim();
        if (str.startsWith("[")) {
            // 存在index，则认为是jsonobject，需要做key-value；否则是list
            return str.contains(":") ? 0 : 1;
        } else if (str.startsWith("{")) {
            return 2;
        } else {
            return 3;
        }
    }

    private void deal(Object obj, Map map, String key) {
        if (obj != null) {
            int jsonType = getJsonType(obj.toString());
            // A String value is always a leaf, even if its text starts with "[" or "{".
            if (obj instanceof String) {
                jsonType = 3;
            }
            switch (jsonType) {
                case 0:
                    Map<String, Object> mapChild1 = new HashMap<>();
                    dealWithJsonArray((JSONArray) obj, mapChild1);
                    map.put(key, mapChild1);
                    break;
                case 1:
                    Map<String, Object> mapChild2 = new HashMap<>();
                    dealWithList((JSONArray) obj, mapChild2);
                    map.put(key, mapChild2);
                    break;
                case 2:
                    Map<String, Object> mapChild3 = new HashMap<>();
                    dealWithJsonObject((JSONObject) obj, mapChild3);
                    map.put(key, mapChild3);
                    break;
                case 3:
                    // Numbers, booleans and JSON null are stored as their text.
                    map.put(key, obj.toString());
                    break;
            }
        }
    }

    private void dealWithJsonObject(JSONObject jsonObject, Map map) {
        Iterator it = jsonObject.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            try {
                Object property = jsonObject.get(key);
                deal(property, map, key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Elements keep their structure: each one is converted by deal under its index as the key.
     */
    private void dealWithJsonArray(JSONArray jsonArray, Map map) {
        for (int i = 0; i < jsonArray.length(); i++) {
            Object value = jsonArray.opt(i);
            deal(value, map, i + "");
        }
    }

    private void dealWithList(JSONArray jsonArray, Map map) {
        for (int i = 0; i < jsonArray.length(); i++) {
            Object value = jsonArray.opt(i);
            // Each element is turned into text before deal, so it is stored as a String under its
            // index: [1,2] becomes {"0":"1","1":"2"}.
            deal("" + value, map, i + "");
        }
    }

    /**
     * If Gson throws, "" is stored, which getConfigMapFromPreference and isPreferenceHasMap read
     * as no map. Listeners are checked against the previous mConfigMap before it is replaced; the
     * other order would compare the new map with itself.
     */
    final void saveConfigMapToPreference(Map map) {
        MGPreferenceManager preferenceManager = MGPreferenceManager.instance();
        String configMapString = "";
        try {
            configMapString = BaseApi.getInstance().getGson().toJson(map);
        } catch (Exception e) {
        }
        preferenceManager.setString(INIT_CONFIG_MAP, configMapString);
        updateDataChange(mConfigMap, map);
        mConfigMap = map;
    }

    /**
     * Returns an empty map when nothing is stored or the text cannot be parsed.
     */
    public Map getConfigMapFromPreference() {
        Map<String, Object> configMap = new HashMap<>();
        String configMapString = MGPreferenceManager.instance().getString(INIT_CONFIG_MAP);
        if (configMapString != null && configMapString.length() != 0) {
            try {
                configMap = BaseApi.getInstance().getGson().fromJson(configMapString, Map.class);
            } catch (Exception e) {
            }
        }
        return configMap;
    }

    /**
     * Written with commit(), which saves synchronously, to file key+"_config_center" under
     * key+"_data". In mChildSet, only an already cached child holding key is replaced; an uncached
     * one is loaded later by getChildMap.
     */
    final void saveChildConfigTopreference(Map map, String key) {
        Context context = ApplicationContextGetter.instance().get();
        SharedPreferences mSharedPreferences = context.getSharedPreferences(key + "_config_center", Context.MODE_PRIVATE);
        String configMapString = "";
        try {
            configMapString = BaseApi.getInstance().getGson().toJson(map);
        } catch (Exception e) {

        }
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(key + "_data", configMapString);
        editor.commit();

        for (Map<String, Object> map1 : mChildSet) {
            if (map1.containsKey(key)) {
                mChildSet.remove(map1);
                mChildSet.add(map);
                break;
            }
        }
    }

    /**
     * Reads what saveChildConfigTopreference wrote. Returns an empty map when nothing is stored or
     * the text cannot be parsed.
     */
    public Map getChildConfigMapFromPreference(String key) {
        Context context = ApplicationContextGetter.instance().get();
        SharedPreferences mSharedPreferences = context.getSharedPreferences(key + "_config_center", Context.MODE_PRIVATE);
        Map<String, Object> subMap = new HashMap<>();
        String configMapString = mSharedPreferences.getString(key + "_data", "");
        if (configMapString != null && configMapString.length() != 0) {
            try {
                subMap = BaseApi.getInstance().getGson().fromJson(configMapString, Map.class);
            } catch (Exception e) {
            }
        }
        return subMap;
    }

    /**
     * A copy of the top-level config (loaded from the preference if need be), so changes to it
     * can be compared with the kept config by compareMap.
     */
    public Map<String, Object> getConfigMap() {
        if (mConfigMap == null || mConfigMap.isEmpty()) {
            mConfigMap = getConfigMapFromPreference();
        }
        // The HashMap copy is shallow, so nested maps are shared with mConfigMap. Callers should
        // replace nested maps rather than change them, as setIndexMap does.
        return new HashMap<String, Object>(mConfigMap);
    }

    /**
     * Lays the index table (the current version and url of each second-level config) over the
     * config map: its entries replace those of the same name, so compareMap then fetches the
     * second-level configs whose version changed.
     */
    public void setIndexMap(Map<String, Object> configMap, Map<String, Object> indexMap) {
        if (configMap == null || indexMap == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : indexMap.entrySet()) {
            Object value = entry.getValue();
            Object old = configMap.get(entry.getKey());
            // Config second_req {a:{...}, b:{...}} laid under index second_req {a:{ver:"5"}} gives
            // {a:{ver:"5"}, b:{...}}. Only one level is merged, so a is replaced whole, and
            // building a new map leaves the old nested map unchanged.
            if (value instanceof Map && old instanceof Map) {
                Map<String, Object> merged = new HashMap<String, Object>((Map<String, Object>) old);
                merged.putAll((Map<String, Object>) value);
                configMap.put(entry.getKey(), merged);
            } else {
                configMap.put(entry.getKey(), value);
            }
        }
    }

    /**
     * Also false when serialization failed and "" was saved.
     */
    public boolean isPreferenceHasMap() {
        String configMapString = MGPreferenceManager.instance().getString(INIT_CONFIG_MAP);
        if (configMapString != null && configMapString.length() != 0)
            return true;
        else
            return false;
    }
}
