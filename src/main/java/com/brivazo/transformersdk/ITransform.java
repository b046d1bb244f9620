/*
 * Package-private contract for views that can scale, rotate, be dragged, flip and switch edit
 * mode.
 */
package com.brivazo.transformersdk;

interface ITransform {

	void scaleTo(float scale);
	void rotateTo(float angle);
	void dragBy(int x, int y);
	void flip();
	void changeEditState(boolean isEdit);

	/**
	 * 拖动View边沿的方向
	 */
	enum DIRECTION {
		RIGHT,
		LEFT,
		UP,
		DOWN
	}
}
