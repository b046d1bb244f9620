/*
 * Toggles the sticker chooser around a sticker gesture on the stage. When the operation begins,
 * the chooser hides and undo/redo is reset; when it ends, the chooser returns and undo/redo is
 * disabled.
 */
package com.brivazo.transformer.edit;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformersdk.Stage;

class EditImplActivity$35 implements Stage.OnStickerOperationListener {
    final /* synthetic */ EditImplActivity this$0;

    EditImplActivity$35(EditImplActivity this$0) {
        this.this$0 = this$0;
        // references the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public void onStickerOperationBegin() {
        this.this$0.hideStickerChoosePopup();
        this.this$0.resetUndoRedoView();
    }

    public void onStickerOperationEnd() {
        this.this$0.showStickerChoosePopup();
        this.this$0.disableUndoRedo();
    }
}
