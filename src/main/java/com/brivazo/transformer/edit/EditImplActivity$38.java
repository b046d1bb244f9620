/*
 * Fills the sticker popup from the network: a successful StickerResp is shown and saved through
 * stickerUtil, and on failure the locally stored data is loaded instead.
 */
package com.brivazo.transformer.edit;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformer.edit.sticker.resp.StickerResp;
import com.taltedex.net.volley.HttpCallBackBiz;

class EditImplActivity$38 extends HttpCallBackBiz<StickerResp> {
    final /* synthetic */ EditImplActivity this$0;

    EditImplActivity$38(EditImplActivity this$0) {
        this.this$0 = this$0;
        // references the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public void onSuccess(StickerResp stickerResp) {
        this.this$0.mStickerShowPopup.setData(stickerResp);
        this.this$0.stickerUtil.saveStickerData(this.this$0, stickerResp);
    }

    public void onFail(Exception e) {
        StickerResp resp = this.this$0.stickerUtil.useLocalData(this.this$0);
        // If no local data exists, setData is not called and the popup keeps what it already has.
        if (resp != null) {
            this.this$0.mStickerShowPopup.setData(resp);
        }
    }
}
