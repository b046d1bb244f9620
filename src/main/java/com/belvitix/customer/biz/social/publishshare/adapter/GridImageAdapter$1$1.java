/*
 * Confirm action of the image delete dialog: it removes the image at the captured position,
 * redraws the grid and refreshes the stored label flag.
 */
package com.belvitix.customer.biz.social.publishshare.adapter;

import android.content.DialogInterface;

class GridImageAdapter$1$1 implements DialogInterface.OnClickListener {
    final GridImageAdapter$1 parent;

    GridImageAdapter$1$1(GridImageAdapter$1 listener) {
        parent = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.adapter.imageList.remove(parent.position);
        parent.adapter.notifyDataSetChanged();
        parent.adapter.updateLabelState();
    }
}
