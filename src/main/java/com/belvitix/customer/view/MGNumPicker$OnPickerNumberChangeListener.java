package com.belvitix.customer.view;

import android.view.View;

/**
 * Called only after a button step changes the value, never from setValue. increased gives the
 * direction.
 */
public interface MGNumPicker$OnPickerNumberChangeListener {
    public abstract void onNumberChanged(View view, boolean increased, int value);
}
