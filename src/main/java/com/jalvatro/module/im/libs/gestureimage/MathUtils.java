/*
 * Geometry helpers for gestures: the distance and midpoint between the first two pointers of a
 * MotionEvent or between given points, the angle of the line from one point to another, and
 * rotation of a point about an origin. The MotionEvent forms read pointer indices 0 and 1, so the
 * event needs at least two pointers. Square roots, sines and cosines use FloatMath in single
 * precision.
 */
package com.jalvatro.module.im.libs.gestureimage;

import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;

public class MathUtils {
    public MathUtils() {
    }

    public static float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
    }

    public static float distance(PointF point0, PointF point1) {
        float x = point0.x - point1.x;
        float y = point0.y - point1.y;
        return FloatMath.sqrt(x * x + y * y);
    }

    public static float distance(float left, float top, float right, float bottom) {
        float x = left - right;
        float y = top - bottom;
        return FloatMath.sqrt(x * x + y * y);
    }

    public static void midpoint(MotionEvent event, PointF point) {
        float x = event.getX(0);
        float y = event.getY(0);
        midpoint(x, y, event.getX(1), event.getY(1), point);
    }

    public static void midpoint(float x0, float y0, float x1, float y1, PointF point) {
        point.x = (x0 + x1) / 2f;
        point.y = (y0 + y1) / 2f;
    }

    public static float angle(PointF point0, PointF point1) {
        return angle(point0.x, point0.y, point1.x, point1.y);
    }

    /**
     * atan2 gives radians from -π to π; from (0,0) to (0,1) is π/2, which points down on screen.
     */
    public static float angle(float x0, float y0, float x1, float y1) {
        return (float) Math.atan2(y1 - y0, x1 - x0);
    }

    /**
     * Rotates in place about origin by an angle in radians; unlike the other helpers this needs an
     * instance.
     */
    public void rotate(PointF point, PointF origin, float angle) {
        float x = point.x;
        float y = point.y;
        float cX = origin.x;
        float cY = origin.y;
        point.x = FloatMath.cos(angle) * (x - cX) - FloatMath.sin(angle) * (y - cY) + cX;
        point.y = FloatMath.sin(angle) * (x - cX) + FloatMath.cos(angle) * (y - cY) + cY;
    }

}
