/*
 * Callbacks for a zoom: scale with focal point, then completion.
 */
package com.jalvatro.module.im.libs.gestureimage;

public interface ZoomAnimationListener {

    void onZoom(float scale, float x, float y);

    void onComplete();

}
