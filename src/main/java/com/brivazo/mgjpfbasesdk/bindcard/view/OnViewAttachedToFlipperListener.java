package com.brivazo.mgjpfbasesdk.bindcard.view;

/**
 * A bind card step; told when the flipper shows it.
 */
public interface OnViewAttachedToFlipperListener {
    void onViewAttached();
}
