/*
 * Holds the values of every MState alias (called filename here) in one static two-level map. The
 * map goes from alias to a per-alias ConcurrentHashMap of key to value, so all MStateHandle
 * instances see the same data. Each accessor first obtains the per-alias map through check(),
 * which creates it on demand. Nothing is persisted, and init does nothing.
 */
package com.brivazo.mwpsdk.mstate.impl;

import com.brivazo.hotpatch.BreakPreverified;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MStateHandle {
    private final static Logger LOGGER = LoggerFactory.getLogger(MStateHandle.class);
    //一级缓存
    private static final Map<String, ConcurrentHashMap<String, Object>> localContent = new ConcurrentHashMap<>();

    public MStateHandle() {
        // references the hotpatch class so this class is not pre-verified
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public void init(Object mContext) {

    }

    /**
     * Because the map is static, this clears the values of every alias, not only the caller's.
     */
    public void unInit() {
        if (localContent != null) {
            localContent.clear();
        }
    }

    public Object getValue(String filename, String key) {
        Object ret = null;
        // Null arguments return null without reaching ConcurrentHashMap, which rejects null keys.
        if (filename != null && key != null) {
            Map<String, Object> memoryCache = check(filename);
            //try to find in memory cache
            if (memoryCache != null && memoryCache.containsKey(key)) {
                ret = memoryCache.get(key);
                if (ret != null) {
                    return ret;
                }
            }
        } else {
            LOGGER.debug("the filename or key is null. filename={}, key={}", filename, key);
        }
        return ret;
    }

    public void setValue(String filename, String key, String value) {
        // ConcurrentHashMap throws NullPointerException on a null key or value, so such a call is
        // logged and dropped instead.
        if (filename != null && key != null && value != null) {
            Map<String, Object> memoryCache = check(filename);
            //save in memory cache
            if (memoryCache != null) {
                memoryCache.put(key, value);
            }
        } else {
            LOGGER.debug("the filename or key or value is null. filename={}, key={},value={}", filename, key, value);
        }
    }

    public Object removeValue(String filename, String key) {
        Object ret = null;
        if (filename != null && key != null) {
            Map<String, Object> memoryCache = check(filename);
            //remove from memory cache
            if (memoryCache != null) {
                ret = memoryCache.remove(key);
            }
        } else {
            LOGGER.debug("the filename or key  is null. filename={}, key={}", filename, key);
        }
        return ret;
    }

    // get the memory cache of the file, creating it if missing
    private Map<String, Object> check(String filename) {
        // Locking makes the check and the put one step, so two threads asking for a new alias
        // cannot each install a map and lose each other's writes; reads also create an empty map
        // for an unseen alias.
        synchronized (localContent) {
            if (!localContent.containsKey(filename)) {
                localContent.put(filename, new ConcurrentHashMap<String, Object>());
            }
        }
        return localContent.get(filename);
    }

}
