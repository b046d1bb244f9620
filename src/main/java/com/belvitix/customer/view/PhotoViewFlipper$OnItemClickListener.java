/*
 * Callback the flipper runs when a single tap on it is recognised.
 */
package com.belvitix.customer.view;

public abstract interface PhotoViewFlipper$OnItemClickListener {
    public abstract void onItemClick();
}
