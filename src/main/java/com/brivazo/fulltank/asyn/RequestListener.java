package com.brivazo.fulltank.asyn;

/**
 * Told how a task run by Request ended.
 */
public interface RequestListener {
    void onReuslt(Object result, String taskId);

    void onError(String taskId, Exception ex);

    void onCancel(String taskId);
}
