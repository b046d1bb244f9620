/*
 * Callback receiving each step's offset of a move animation.
 */
package com.jalvatro.module.im.libs.gestureimage;

public interface MoveAnimationListener {

    void onMove(float dx, float dy);

}
