/*
 * Callback receiving an ObservableLinearLayout and the object that changed in it.
 */
package com.belvitix.customer.view;

public interface TsObserver {
    void onChanged(ObservableLinearLayout dialogGridView, Object changedObject);
}
