package com.brivazo.mgjpfbasesdk.widget;

/**
 * How HorizontalTimeLineView moves its dots while an animation plays.
 */
public interface IAnimator {

    /**
     * The x position (in dot slots) of dot index at elapsedMillis of totalMillis.
     */
    float calculateDotOffsetX(int index, int dotCount, int elapsedMillis, int totalMillis);

    /**
     * The alpha (0-255) of dot index at elapsedMillis of totalMillis.
     */
    int calculateDotAlpha(int index, int dotCount, int elapsedMillis, int totalMillis);
}
