/*
 * Callback through which an ObservableLinearLayout notifies observers, passing an argument.
 */
package com.ixronex.view;

import com.belvitix.customer.view.ObservableLinearLayout;

public interface TsObserver {

    void update(ObservableLinearLayout observable, Object object);

}
