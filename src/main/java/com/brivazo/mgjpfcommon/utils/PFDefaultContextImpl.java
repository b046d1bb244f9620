/*
 * Default context whose progress bar is inflated from a library layout and, when the theme defines
 * the indeterminate-drawable attribute, given that drawable.
 */
package com.brivazo.mgjpfcommon.utils;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import com.brivazo.mgjpfcommon.R;
import com.brivazo.mgjpfcommon.widget.PFCommonProgressBar;

/**
 * 默认PFContext
 */
public class PFDefaultContextImpl extends AbstractPFContext {

    @Override
    protected IPFProgressBar obtainProgress() {
        PFCommonProgressBar progressBar =(PFCommonProgressBar) View.inflate(getContext(), R.layout.mgjpf_common_progressbar, null);
        // 从Theme中读取Drawable
        TypedValue typedValue = new TypedValue();
        // resolveRefs true follows references to the final resource id, and if the attribute is
        // absent the layout's own drawable stays.
        boolean result = getContext().getTheme().resolveAttribute(R.attr.pfcommon_progress_indeterminate_drawable, typedValue, true);
        if (result) {
            Drawable drawable = getContext().getResources().getDrawable(typedValue.resourceId);
            progressBar.setIndeterminateDrawable(drawable);
        }
        return progressBar;
    }
}
