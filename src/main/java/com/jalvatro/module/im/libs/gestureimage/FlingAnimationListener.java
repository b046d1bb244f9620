/*
 * Callbacks for a fling: per-frame offsets, then completion once it stops.
 */
package com.jalvatro.module.im.libs.gestureimage;

public interface FlingAnimationListener {

    void onMove(float dx, float dy);

    void onComplete();

}
