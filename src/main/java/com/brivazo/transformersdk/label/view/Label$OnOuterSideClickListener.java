package com.brivazo.transformersdk.label.view;

/**
 * Receives the Label whose outer side was tapped.
 */
public interface Label$OnOuterSideClickListener {
    public void onOuterClick(Label label);
}
