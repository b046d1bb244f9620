package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.graphics.PointF;

/**
 * What the background-blur ("virtual") filters let the editor change: the white mask that shows
 * the kept region while it is being moved, the blur strength, and the kept region's size and
 * place.
 */
public interface VirtualBackgroundAction {

    /** 1 shows the kept region with the rest washed white; 0 draws the blurred background. */
    void setDisplayWhiteMask(int displayWhiteMask);

    /** Grows (positive) or shrinks (negative) the kept region. */
    void setExcludeSizeChange(float sizeRatioDelta);

    /** Moves the kept region by this offset, in texture coordinates. */
    void setTranslation(PointF offsetPoint);

    void setBlurSize(float blurSize);
}
