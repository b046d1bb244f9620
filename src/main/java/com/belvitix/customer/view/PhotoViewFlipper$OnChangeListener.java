/*
 * Callback contract for an index change, carrying the previous and the new index.
 */
package com.belvitix.customer.view;

public abstract interface PhotoViewFlipper$OnChangeListener {
    public abstract void onIndexChanged(int oldIndex, int newIndex);
}
