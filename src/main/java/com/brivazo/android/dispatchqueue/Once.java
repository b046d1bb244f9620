package com.brivazo.android.dispatchqueue;

/**
 * Runs a block only the first time; callers arriving while it runs wait for it to finish.
 */
public interface Once {
    void once(Runnable runnable);
}
