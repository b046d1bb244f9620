package com.brivazo.transformer.edit;

import android.content.DialogInterface;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Click handler that takes no action of its own; whatever the dialog does on a button press
 * happens without it.
 */
class EditImplActivity$3 implements DialogInterface.OnClickListener {
    final /* synthetic */ EditImplActivity this$0;

    EditImplActivity$3(EditImplActivity this$0) {
        this.this$0 = this$0;
        // references the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
