/*
 * Spreads dots outward from a centre position: at elapsed 0 every dot sits at the centre, at
 * elapsed == total each dot reaches its own index, and alpha stays 255.
 */
package com.brivazo.mgjpfbasesdk.widget;

public class CenterSpreadAnimator implements IAnimator {

    private float getCenterX(int dotCount) {
        float centerX;
        // Even counts give n/2, e.g. 4 gives 2.0; odd counts use integer division, e.g. 5 gives 2.
        if (dotCount % 2 == 0) {
            centerX = dotCount / 2f;
        } else {
            centerX = dotCount / 2;
        }
        return centerX;
    }

    @Override
    public float calculateDotOffsetX(int index, int dotCount, int elapsedMillis, int totalMillis) {
        final float centerX = getCenterX(dotCount);
        // The fraction elapsed/total moves each dot from centreX toward its index, e.g. 5 dots,
        // index 0, halfway gives 2 - 2 * 0.5 = 1.0.
        return index == centerX ?	index
                : index < centerX ?
                centerX - (centerX - index) * (elapsedMillis / (float) totalMillis)
                : centerX + (index - centerX) * (elapsedMillis / (float) totalMillis);
    }

    @Override
    public int calculateDotAlpha(int index, int dotCount, int elapsedMillis, int totalMillis) {
        return 255;
    }

}
