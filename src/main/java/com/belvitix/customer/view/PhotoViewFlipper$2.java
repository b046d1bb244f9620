/*
 * Calls the item click listener when the delayed message with what 1 arrives and singleTapPending
 * is still set. Returning false lets the handler go on to its own handling.
 */
package com.belvitix.customer.view;

import android.os.Handler;
import android.os.Message;

class PhotoViewFlipper$2 implements Handler.Callback {
    final PhotoViewFlipper flipper;

    PhotoViewFlipper$2(PhotoViewFlipper flipper) {
        this.flipper = flipper;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if ((msg.what == 1) && flipper.singleTapPending) {
            if (flipper.itemClickListener != null)
                flipper.itemClickListener.onItemClick();
        }
        return false;
    }
}
