/*
 * Progress bar that implements IPFProgressBar by toggling its own visibility.
 */
package com.brivazo.mgjpfcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.brivazo.mgjpfcommon.utils.IPFProgressBar;

public class PFCommonProgressBar extends ProgressBar implements IPFProgressBar {
    
     public PFCommonProgressBar(Context context) {
         super(context);
     }

     public PFCommonProgressBar(Context context, AttributeSet attrs) {
         super(context, attrs);
     }

     public PFCommonProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
         super(context, attrs, defStyleAttr);
     }

     @Override
     public void showProgress() {
         setVisibility(View.VISIBLE);
     }
 
     @Override
     public void hideProgress() {
         // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
         setVisibility(View.GONE);
     }
 
     @Override
     public boolean isProgressShowing() {
         // Only this view's own flag is checked: INVISIBLE counts as not showing, and a hidden
         // parent is not considered.
         return getVisibility() == View.VISIBLE;
     }
}
