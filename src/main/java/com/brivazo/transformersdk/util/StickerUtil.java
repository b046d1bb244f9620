/*
 * Stateless static geometry helpers for touch transforms: the angle at a point between two
 * directions, the direction of one vector, Euclidean distance, rotating a point about a center,
 * and lower and upper scale limits rounded to one decimal. Only getScale calls another method
 * here, and no state is kept.
 */
package com.brivazo.transformersdk.util;

import com.brivazo.hotpatch.BreakPreverified;

public class StickerUtil {

    public StickerUtil() {
        // loads the hotpatch marker class
        try {
            Class<BreakPreverified> markerClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Unsigned angle in degrees, 0 to 180, at (x, y) between the directions to point0 and point1.
     * The distances use the exact offsets. If either point equals (x, y), the divisor is zero
     * and the result is NaN.
     */
    public static float getDegree(float[] point0, float[] point1, int x, int y) {
        float a = (point0[0] - x);
        float b = (point0[1] - y);
        float c = (point1[0] - x);
        float d = (point1[1] - y);
        float a1 = (float) Math.hypot(a, b);
        float a2 = (float) Math.hypot(c, d);
        // Rounding can push the ratio a hair past ±1, where acos returns NaN, so it is clamped;
        // e.g. point0 (1, 0) and point1 (0, 1) at (0, 0) give 0 / 1 = 0, so 90 degrees.
        float cosValue = Math.max(-1f, Math.min(1f, (a * c + b * d) / (a1 * a2)));
        return (float) Math.toDegrees(Math.acos(cosValue));
    }

    public static float getDistanceBetweenTwoPoints(int startX, int startY, int x, int y) {
        return (float) Math.sqrt(Math.pow(startX - x, 2) + Math.pow(startY - y, 2));
    }

    public static float getRotateDegree(int startX, int startY, int x, int y, float offset) {
        // atan2 gives the direction from start to (x, y) in (-180, 180] before the offset; e.g.
        // start (0, 0), target (0, 10) and offset 30 give 90 - 30 = 60.
        return (float) Math.toDegrees(Math.atan2((y - startY), (x - startX))) - offset;
    }

    public static float[] getCoordinateByRotate(int centerX, int centerY, int pointX, int pointY, float rotateDegree) {
        float[] a = new float[2];
        pointX -= centerX;
        pointY -= centerY;
        // Standard 2D rotation of the offset from the center, then shifted back; e.g. center (0,
        // 0), point (10, 0) and 90 degrees give about (0, 10).
        a[0] = (float) (pointX * Math.cos(Math.toRadians(rotateDegree)) - pointY * Math.sin(Math.toRadians(rotateDegree)));
        a[1] = (float) (pointX * Math.sin(Math.toRadians(rotateDegree)) + pointY * Math.cos(Math.toRadians(rotateDegree)));
        a[0] += centerX;
        a[1] += centerY;
        return a;
    }

    public static float getScale(int startX, int startY, int currentX, int currentY, float currentScale) {
        float newDistance = getDistanceBetweenTwoPoints(startX, startY, currentX, currentY);
        // E.g. (0, 0) to (30, 40) is 50, so a currentScale of 2 gives 25.
        return newDistance / currentScale;
    }

    public static float getMinScale(int x1, int x2, int y1, int y2, int w, int h) {
        float minScale = 0;
        if (h > w) {
            minScale = Math.max(((float) x1) / ((float) w), ((float) y1) / ((float) w));
        } else if (h < w) {
            minScale = Math.max(((float) x2) / ((float) h), ((float) y2) / ((float) h));
        } else {
            float a = ((float) x1 + y1) / ((float) w);
            float b = ((float) x2 + y2) / ((float) h);
            minScale = Math.max(a, b);
        }
        // Rounded to one decimal, e.g. 0.26 becomes 0.3.
        return Math.round(minScale * 10) / 10.0f;
    }

    public static float getMaxScale(int w, int h, int stageWidth, int stageHeight) {
        float wScale = ((float) stageWidth) / ((float) w);
        float hScale = ((float) stageHeight) / ((float) h);
        float scale = Math.min(wScale, hScale);
        // Floor keeps the result at or below the exact fit; e.g. 500x1000 on a 1080x1920 stage
        // fits at min(2.16, 1.92) = 1.92 and returns 1.9.
        return (float) Math.floor(scale * 10) / 10;
    }

}
