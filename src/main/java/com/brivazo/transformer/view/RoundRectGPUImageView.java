/*
 * Image view that is a plain GPUImageView; its constructors only pass their arguments to the base
 * class.
 */
package com.brivazo.transformer.view;

import android.content.Context;
import android.util.AttributeSet;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class RoundRectGPUImageView extends GPUImageView {

    public RoundRectGPUImageView(Context context) {
        super(context);
    }

    public RoundRectGPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
