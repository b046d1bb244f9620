/*
 * Routes taps from the picker's two buttons to its step methods: the increment id calls increase,
 * the decrement id calls decrease, and any other id is ignored.
 */
package com.belvitix.customer.view;

import android.view.View;

import com.belvitix.customer.R;

class MGNumPicker$1 implements View.OnClickListener {
    final MGNumPicker picker;

    MGNumPicker$1(MGNumPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        // Taps are dropped when the picker has no context or resources.
        if((picker.getContext() != null) && (picker.getContext().getResources()!=null)) {
            if (view.getId() == R.id.increment) {
                picker.increase();
            } else if (view.getId() == R.id.decrement) {
                picker.decrease();
            }
        }
    }
}
