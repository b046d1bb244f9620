/*
 * Holds one EditMannerAdapter cell's views and view type; only type 1, MANNER_NORMAL, looks up the
 * name, image and notify dot views, so for type 0 they stay null.
 */
package com.brivazo.transformer.edit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivazo.transformer.R;

class Holder extends RecyclerView.ViewHolder {

    public TextView mNameView;
    public ImageView mImageView;
    public View mDotView;
    public int mType;

    public Holder(View itemView, int type) {
        super(itemView);
        mType = type;
        if (mType == 1) {
            mNameView = (TextView) itemView.findViewById(R.id.edit_manner_name);
            mImageView = (ImageView) itemView.findViewById(R.id.edit_manner_image);
            mDotView = itemView.findViewById(R.id.image_edit_notify_dot);
        } else if (mType == 0) {

        }
    }
}
