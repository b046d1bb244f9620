package com.ixronex.view.wheel.widget;

/**
 * Told each time a WheelView's current item changes, whether by the user's drag or by setCurrentItem.
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
