/*
 * Abstract base for edit screens that joins the transformer base with click, crop, paint-finish
 * and stage-click listening, and whose constructor only touches a hotpatch class reference.
 */
package com.brivazo.transformer.edit;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformer.OnCropInteractionListener;
import com.brivazo.transformer.TransformerBase;
import com.brivazo.transformer.edit.paint.PaintImplFragment;
import com.brivazo.transformersdk.Stage;

/**
 * Concrete subclasses must supply the callbacks of all four listener interfaces, since none are
 * implemented here.
 */
public abstract class EditBase extends TransformerBase implements View.OnClickListener,
        OnCropInteractionListener,
        PaintImplFragment.OnPaintFinishListener,
        Stage.OnStageClickListener {

    public EditBase() {
        // Referencing the hotpatch class keeps this class from being preverified
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }

}
