/*
 * Converts a label position given as fractions of its parent's size into pixels and applies it
 * through setPointAt. The parent's size is read when run: a fraction of 0.25 in a 1080-pixel-wide
 * parent gives x 270, while a parent not yet measured gives 0.
 */
package com.brivazo.transformersdk.label.view;

import android.widget.RelativeLayout;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.debug.TDebug;

class Label$PointAtPercentRunnable implements Runnable {
    final Label label;
    private float xpc;
    private float ypc;

    public Label$PointAtPercentRunnable(Label label, float xx, float yy) {
        this.label = label;
        // 引用 BreakPreverified 以阻止类预校验
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable e) {}
        xpc = xx;
        ypc = yy;
    }

    @Override
    public void run() {
        // Does nothing unless the label sits directly in a RelativeLayout.
        if (label.getParent() == null || !(label.getParent() instanceof RelativeLayout)) {
            return;
        }
        RelativeLayout parent = (RelativeLayout) label.getParent();
        float pxX = parent.getWidth() * xpc;
        float pxY = parent.getHeight() * ypc;
        TDebug.debug("kkk", "据百分比计算后得到的坐标  pxX:" + pxX + "----pxY:" + pxY + "---父控件的width：" + parent.getWidth() + "--height:"
        +parent.getHeight());
        label.setPointAt(pxX, pxY);
    }
}
