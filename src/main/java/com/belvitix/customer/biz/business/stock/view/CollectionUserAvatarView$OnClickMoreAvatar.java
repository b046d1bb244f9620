/*
 * Callback that CollectionUserAvatarView invokes when its "more" image is tapped.
 */
package com.belvitix.customer.biz.business.stock.view;

public abstract interface CollectionUserAvatarView$OnClickMoreAvatar {
    public abstract void onMoreClick();
}
