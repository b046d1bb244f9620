package com.brivazo.fulltank;

/**
 * Receives data read from the disk cache: the parsed object and the key it is cached under (which
 * TankManager.saveModifyData takes to change it).
 */
public interface CacheCallback<T> {
    void onGetDataDone(T data, String cacheKey);
}
