/*
 * Undo hook a valve registers; cancel() runs when its invocation is canceled.
 */
package com.brivazo.wtpipeline;

public interface Cancelable {
    void cancel();
}
