package com.brivazo.configcenter;

/**
 * Told when the config value under a listened path ("a.b.c") changes, with the new value.
 */
public interface OnDataChangeListener {
    void onDataChange(String key, Object newValue);
}
