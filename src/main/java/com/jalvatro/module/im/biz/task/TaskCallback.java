package com.jalvatro.module.im.biz.task;

/**
 * Told the result of a background task.
 */
public interface TaskCallback {
    void callback(Object obj);
}
