/*
 * Callback that stores a fetched ShopContact on MessageActivity and restyles the title view from
 * it.
 */
package com.jalvatro.module.im.ui.activity;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.data.entity.ShopContact;

class ShopContactCallback implements IMValueCallback<ShopContact> {
    final MessageActivity activity;

    ShopContactCallback(MessageActivity messageActivity) {
        this.activity = messageActivity;
        try {
            Class cls = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public void onSuccess(ShopContact result) {
        // mContactInfo is set before initTitleViewStyle, so the styling runs with the new contact
        // in place.
        this.activity.mContactInfo = result;
        this.activity.initTitleViewStyle();
    }

    /**
     * On failure mContactInfo and the title keep their current state.
     */
    public void onFailure(int code, String errorMessage) {
    }
}
