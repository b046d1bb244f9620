package com.brivazo.mgjpaysdk.util;

import android.content.Context;
import android.widget.Toast;

import com.bellano.view.PinkToast;

/**
 * Shows short toasts from places that have no Activity (services).
 */
public class Toaster {

    private final Context mContext;

    public Toaster(Context context) {
        mContext = context;
    }

    public void toast(int resId) {
        PinkToast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
    }
}
