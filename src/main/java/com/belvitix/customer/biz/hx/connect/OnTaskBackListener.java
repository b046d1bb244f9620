/*
 * Callbacks a task uses to report completion, ask about retries, and show messages.
 */
package com.belvitix.customer.biz.hx.connect;

public interface OnTaskBackListener {

    void onTaskDone(HxStatusTask task);
    boolean shouldRetry(HxStatusTask task);
    void showMessage(String message);
}
