/*
 * Turns broadcasts for the edit screen into activity work. A lightly_tag_in_modify broadcast
 * carrying a picked LightlyTagData becomes a handler message whose what depends on the tag's
 * group. A sticker_act broadcast either adds a picked sticker to the sticker popup, creating the
 * popup if needed, or stops the sticker load service, depending on its msg_type.
 */
package com.brivazo.transformer.edit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformer.edit.extra.StickerShowPopup;
import com.brivazo.transformersdk.data.LightlyTagData;
import com.brivazo.transformersdk.data.StickerData;

class EditImplActivity$4 extends BroadcastReceiver {
    final /* synthetic */ EditImplActivity this$0;

    EditImplActivity$4(EditImplActivity this$0) {
        this.this$0 = this$0;
        // references the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                Message message;
                if (action.equals("lightly_tag_in_modify")) {
                    // With no handler, the tag broadcast is dropped.
                    if (this.this$0.mHandler != null) {
                        message = new Message();
                        LightlyTagData data = (LightlyTagData) intent.getParcelableExtra("lightly_tag_data_picked");
                        if (data != null) {
                            // Groups 1, 2 and 3 map to 10001, 10002 and 10003; any other group
                            // leaves what at 0, and the message is still sent with the tag as obj.
                            switch (data.groupId) {
                                case 1:
                                    message.what = 10001;
                                    break;
                                case 2:
                                    message.what = 10002;
                                    break;
                                case 3:
                                    message.what = 10003;
                                    break;
                            }
                            message.obj = data;
                            this.this$0.mHandler.sendMessage(message);
                        }
                    }
                } else if (action.equals("sticker_act")) {
                    // A missing msg_type reads as -1, which matches none of the branches, so the
                    // broadcast is ignored.
                    int msg_type = intent.getIntExtra("msg_type", -1);
                    if (msg_type == 4) {
                        StickerData sticker = (StickerData) intent.getParcelableExtra("sticker_data_picked");
                        if (sticker == null) {
                            return;
                        }
                        // The popup is built on demand with the activity's handler, so a sticker
                        // can be added even when no popup exists yet.
                        if (this.this$0.mStickerShowPopup == null) {
                            this.this$0.mStickerShowPopup = new StickerShowPopup(this.this$0, this.this$0.mHandler);
                        }
                        Log.d("ttt", "示例商城获取到的贴纸：" + sticker.url + "    " + sticker.img);
                        this.this$0.mStickerShowPopup.addSticker(sticker);
                    } else if (msg_type == 2) {
                        // nothing to do for this message type
                    } else if (msg_type == 1) {
                        // msg_type 1 stops the sticker load service; 2 and any other value besides
                        // 4 do nothing.
                        this.this$0.stopStickerLoadService();
                    }
                }
            }
        }
    }
}
