/*
 * Lazily created singleton whose shareTask fires the share-task request through MGTaskApi and
 * discards the outcome.
 */
package com.brivazo.base.service.task;

import com.bellano.api.UICallback;
import com.bellano.model.MGBaseData;

/**
 * 任务帮助类
 */
public class MGTaskHelper {

    private static MGTaskHelper mInstance;

    /**
     * The instance is created on the first call, under the class lock.
     */
    public static MGTaskHelper getmInstance() {
        if (mInstance == null) {
            synchronized (MGTaskHelper.class) {
                if (mInstance == null) {
                    mInstance = new MGTaskHelper();
                }
            }
        }
        return mInstance;
    }

    public void shareTask() {
        // Both callback methods are empty, so callers get no success or failure feedback.
        MGTaskApi.shareTask(new UICallback<MGBaseData>() {
            @Override
            public void onSuccess(MGBaseData MGBaseData) {
            }

            @Override
            public void onFailure(int statusCode, String msg) {
            }
        });
    }

    private MGTaskHelper() {
    }
}
