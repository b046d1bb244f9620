/*
 * Callbacks a crop screen uses to fetch its source path, toggle progress feedback, and report a
 * finished bitmap or a close.
 */
package com.brivazo.transformer;

import android.graphics.Bitmap;

public interface OnCropInteractionListener {

    String getImagePathToCrop();

    void onShowProgress();

    void onHideProgress();

    void onCropDone(int resultCode, Bitmap bitmap);

    void onCropClose(int resultCode);
}
