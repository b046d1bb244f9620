/*
 * Callbacks reporting touch coordinates, scale changes and image position.
 */
package com.jalvatro.module.im.libs.gestureimage;

public interface GestureImageViewListener {
	void onTouch(float x, float y);
	void onScale(float scale);
	void onPosition(float x, float y);
}
