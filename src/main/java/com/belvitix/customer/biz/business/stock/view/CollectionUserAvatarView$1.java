/*
 * Click listener for the "more" image in CollectionUserAvatarView; it forwards the tap to that
 * view's moreListener and does nothing when no listener is set.
 */
package com.belvitix.customer.biz.business.stock.view;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;

class CollectionUserAvatarView$1 implements View.OnClickListener {
    final CollectionUserAvatarView avatarView;

    CollectionUserAvatarView$1(CollectionUserAvatarView avatarView) {
        this.avatarView = avatarView;
        try {
            // reference to the hotpatch marker class
            Class<BreakPreverified> preverify = BreakPreverified.class;
        } catch (Throwable ignored) {}
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one registered after the row was built is still
        // called.
        if (avatarView.moreListener != null) {
            avatarView.moreListener.onMoreClick();
        }
    }
}
