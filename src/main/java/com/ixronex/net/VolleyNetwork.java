package com.ixronex.net;

import android.content.Context;

import java.io.File;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The process's Volley request queues: the plain one, and the one requests marked useCronet go
 * to. No Cronet library is bundled, so that queue also runs on the platform HTTP stack (the
 * executor reports Cronet as not ready, so requests only reach it when a caller asks directly).
 */
public final class VolleyNetwork {
    private static VolleyNetwork sInstance;

    private final Context context;
    private RequestQueue requestQueue;
    private RequestQueue cronetRequestQueue;

    private VolleyNetwork(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized VolleyNetwork getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VolleyNetwork(context);
        }
        return sInstance;
    }

    /** Created and started on first use. */
    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context, new HurlStack());
        }
        return requestQueue;
    }

    /**
     * The user agent and timeout are set on each request by the executor, so the queue is built
     * once and shared whatever values later calls pass.
     */
    public synchronized RequestQueue getCronetRequestQueue(String userAgent, int timeoutSeconds) {
        if (cronetRequestQueue == null) {
            // its own cache folder, so the two queues' disk caches do not share files
            cronetRequestQueue = new RequestQueue(
                    new DiskBasedCache(new File(context.getCacheDir(), "volley-cronet")),
                    new BasicNetwork(new HurlStack()));
            cronetRequestQueue.start();
        }
        return cronetRequestQueue;
    }
}
