package com.ixronex.net;

import android.content.Context;

/**
 * Gives the executor requests go through: the process-wide Volley one.
 */
public final class AMExecutorFactory {

    private AMExecutorFactory() {
    }

    public static AMExecutor createExecutor(Context context, AMExecutorConfig config) {
        return AMExecutorVolley.getInstance(context, config);
    }
}
