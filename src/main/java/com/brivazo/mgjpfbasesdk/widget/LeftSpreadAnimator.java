/*
 * Each dot moves linearly from 0 to its own index as elapsed goes from 0 to total, e.g. index 3
 * halfway gives 1.5; alpha stays 255.
 */
package com.brivazo.mgjpfbasesdk.widget;

public class LeftSpreadAnimator implements IAnimator {

    @Override
    public float calculateDotOffsetX(int index, int dotCount, int elapsedMillis, int totalMillis) {
        return index * (elapsedMillis / (float)totalMillis);
    }

    @Override
    public int calculateDotAlpha(int index, int dotCount, int elapsedMillis, int totalMillis) {
        return 255;
    }

}
