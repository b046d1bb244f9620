package com.brivazo.transformer.edit;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformersdk.label.itf.ImageLabelListener$OnItemClickListener;
import com.brivazo.transformersdk.label.model.LabelData;

class EditImplActivity$37 implements ImageLabelListener$OnItemClickListener {
    final /* synthetic */ EditImplActivity this$0;

    EditImplActivity$37(EditImplActivity this$0) {
        this.this$0 = this$0;
        // references the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public void onClickLabel(LabelData data, String dialogTitle) {
        // A null label is ignored. A label with no position gets a default LabelData.Position, so
        // the dialog opens at that position's default x and y.
        if (data != null) {
            if (data.position == null) {
                data.position = new LabelData.Position();
            }
            this.this$0.showLabelDialog(data.position.x, data.position.y, data);
        }
    }

    /**
     * Brand and location clicks are deliberately ignored here.
     */
    public void clickBrand(String brandName, String id) {
    }

    public void clickLocation(String locationName, String locationId) {
    }
}
