/*
 * Cancel action of the image delete dialog; its onClick leaves the image list and the grid
 * unchanged.
 */
package com.belvitix.customer.biz.social.publishshare.adapter;

import android.content.DialogInterface;

class GridImageAdapter$1$2 implements DialogInterface.OnClickListener {
    final GridImageAdapter$1 parent;

    GridImageAdapter$1$2(GridImageAdapter$1 listener) {
        parent = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
