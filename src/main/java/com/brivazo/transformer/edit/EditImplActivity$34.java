/*
 * Switches the activity into sticker mode when the stage reports a sticker choice: it sets the
 * state to STICKER, shows the sticker chooser and disables undo and redo.
 */
package com.brivazo.transformer.edit;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformersdk.Stage;

class EditImplActivity$34 implements Stage.OnStickerStateChangeListener {
    final /* synthetic */ EditImplActivity this$0;

    EditImplActivity$34(EditImplActivity this$0) {
        this.this$0 = this$0;
        // references the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public void onStickerChoosed(boolean showStickers) {
        // A false flag leaves state and UI untouched.
        if (showStickers) {
            this.this$0.mEditState = EditImplActivity.State.STICKER;
            this.this$0.showStickerChoosePopup();
            this.this$0.disableUndoRedo();
        }
    }
}
